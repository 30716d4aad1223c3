package common;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * This is the class which will execute in BG thread and encrypt the json packet which is passed to it.
 * Once encryption is done, it will invoke the callback functions with the new encrypted packet
 */
class EncryptRequestTask extends AsyncTask<Void, Void, JSONObject> {
    /**
     * The endpoint comes before the request text. Swapping the arguments would swap URL and
     * JsonPacket in the packet.
     */
    EncryptRequestTask(HttpClient client, Activity activity, String endPoint, String jsonRequest, EncryptedRequestCallback callback) {
        this.client = client;
        this.activity = activity;
        this.requestData = jsonRequest;
        this.callback = callback;
        this.url = endPoint;
    }

    // Local members
    final Activity      activity;
    final HttpClient    client;
    final String        requestData;
    final EncryptedRequestCallback callback;
    final String        url;
    CustomDialog progressDialog;

    /**
     * Runs off the main thread. Any exception while building or encrypting the packet gives null,
     * which the callback receives as the failure signal.
     */
    @Override protected JSONObject doInBackground(Void... nothing)
    {
        try
        {
            // Build the request packet
            JSONObject jsonObject = new JSONObject();
            // The request goes in as a string, so the request JSON is nested as text rather than
            // as an object.
            jsonObject.put("URL", url);
            jsonObject.put("JsonPacket", requestData);
            // AuthKey travels only inside the encrypted packet.
            jsonObject.put("AuthKey", "YOUR_AUTH_KEY");

            // Encrypt the packet
            String encryptedRequest = client.encodeText(jsonObject.toString());

            // If encryption failed
            if (encryptedRequest == null)
                return null;

            // Encryption is successful.
            JSONObject result = new  JSONObject();
            // The caller posts this as the request body: {"EncryptedRequest": "<Base64 text>"}.
            result.put("EncryptedRequest", encryptedRequest);
            return result;
        }
        catch (Exception e)
        {
            // Failures here are reported only through the null result. encodeText logs its own
            // failures.
            return null;
        }
    }

    /**
     * Runs on the main thread after doInBackground. The dialog opened in onPreExecute is always
     * set by then.
     */
    @Override protected void onPostExecute(JSONObject res)
    {
        progressDialog.dismiss();
        // res is null on every failure, and the callback must handle that.
        callback.accept(res);
    }

    /**
     * Runs on the main thread before the background work starts. The dialog blocks the UI until
     * onPostExecute dismisses it.
     */
    @Override protected void onPreExecute()
    {
        progressDialog = new CustomDialog(activity);
        progressDialog.showBlockingDialog();
    }
}
