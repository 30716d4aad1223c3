package common;

import android.app.Activity;

import org.json.JSONObject;

/**
 * This is the callback that is fired once we receive encrypted result from encryption queue.
 */
class PostResultCallback implements EncryptedRequestCallback {
    PostResultCallback(HttpClient client, Activity activity)
    {
        this.client = client;
        this.activity = activity;
    }

    // Local members
    final HttpClient    client;
    final Activity      activity;

    @Override public void accept(JSONObject encryptedRequestPacket) {
        // Null means encryption failed. The request is never stored or sent, and the user only
        // gets a popup.
        if (encryptedRequestPacket == null) {
            // Failed to encrypt request. Put a failure dialog
            (new CustomDialog(activity))
                .showSingleButtonDialog("Failed to make request.Please contact helpdesk@mail.example", "Ok", new ContactDialogListener(this));
            return;
        }

        // Encryption successful. Store the request body
        client.requestBody = encryptedRequestPacket;

        // On successful encryption, first check if internet is available
        if (!client.isNetworkAvailable(activity))
        {
            // The encrypted body is stored before this check, so it stays set on the client even
            // when nothing is sent.
            client.app.logMessage("HttpClient: post: No internet available, so returning back with popup");
            client.showNoInternetAlert(activity);
            return;
        }

        // Internet available, so execute the task
        (client.new PostTask()).execute();
    }

}
