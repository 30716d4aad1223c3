package common;

import android.app.Activity;

/**
 * This is the callback interface for a popup requiring retry or cancel just like that
 */
class InternetAlertListener implements PopupConfirmListener {
    InternetAlertListener(HttpClient client, Activity activity)
    {
        this.client = client;
        this.activity = activity;
    }

    // Local members
    final HttpClient client;
    final Activity activity;

    // Clicked on retry from user
    @Override public void onPopupPrimary(CustomDialog dialog) {
        client.app.onRequestPopupAnswered(client.activity);
        client.app.logMessage("HttpClient: noInternetAlert: onPositiveClickListener: Retrying to post data on inernet");
        dialog.dismiss();
        // Re-encrypts from the stored request data and does not reuse the encrypted body.
        client.encryptAndPost(
                client.requestData, client.activity, client.requestUrl, client.callback);
    }

    // Clicked on cancel from user
    @Override public void onPopupSecondary(CustomDialog dialog) {
        client.app.onRequestPopupAnswered(client.activity);
        dialog.dismiss();
        // Unlike the retry listener, cancel also finishes the activity passed in here, which may
        // differ from the client's activity.
        activity.finish();
    }
}
