package common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sends the requests of the application to the web service: the request is encrypted, posted as
 * {"EncryptedRequest": ...} and the encrypted reply is decrypted and handed to the caller's callback.
 * The system property "safebox.service" (e.g. http://127.0.0.1:8080), when set, replaces scheme, host
 * and port of every request's url.
 */
public class HttpClient {

    /** Key and initial vector of the transport encryption, shared with the web service */
    static final String transportKey = "Sb7Transport#Key";
    /**
     * Both strings must give 16 bytes in UTF-8. The key then selects AES-128 and CBC needs a
     * 16-byte IV. A key of other than 16, 24 or 32 bytes, or an IV of other than 16 bytes, makes
     * cipher.init throw.
     */
    static final String transportIv = "Sb7Transport#Iv0";

    final ApplicationGlobal app;

    // State of the request being sent
    Activity activity;
    String requestData;
    String requestUrl;
    JsonCallback callback;
    /**
     * PostTask reads this when it is constructed, so it must be set before then. A null here
     * throws at that point.
     */
    JSONObject requestBody;

    HttpClient(ApplicationGlobal app) {
        this.app = app;
    }

    /**
     * Posts a request to the web service
     *
     * @param url      :Url of the service's operation
     * @param activity :Screen which sends the request
     * @param json     :Request packet
     * @param callback :Receives the response on the main thread
     */
    public void post(String url, Activity activity, String json, JsonCallback callback) {
        // Only the latest post's values are kept here. A PostTask copies them when it is created.
        this.activity = activity;
        this.requestData = json;
        this.requestUrl = url;
        this.callback = callback;
        app.logMessage("HttpClient: post: " + url);
        encryptAndPost(json, activity, url, callback);
    }

    void encryptAndPost(String data, Activity activity, String url, JsonCallback callback) {
        new EncryptRequestTask(this, activity, url, data, new PostResultCallback(this, activity)).execute();
    }

    /**
     * @return The text encrypted for the transport in Base64, null on failure
     */
    String encodeText(String text) {
        try {
            // The text is read as UTF-8 and the result is Base64 without line breaks, the same
            // form DecryptTask decodes.
            return Base64.encodeToString(createCipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            app.logMessage("HttpClient: encodeText: Exception with: " + e.toString());
            return null;
        }
    }

    Cipher createCipher(int mode) throws Exception {
        // A new Cipher is made on every call, since a Cipher keeps state between init and doFinal.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(transportKey.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(transportIv.getBytes("UTF-8")));
        return cipher;
    }

    boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active at all.
        return network != null && network.isConnected();
    }

    void showNoInternetAlert(Activity activity) {
        new CustomDialog(activity).showTwoButtonsDialog("No internet connection. Please check your connection and retry.",
                "Retry", "Cancel", new InternetAlertListener(this, activity));
    }

    /**
     * @return The url with scheme, host and port of the "safebox.service" setting when it is set
     */
    static String serviceUrl(String url) {
        String service = System.getProperty("safebox.service");
        int path = url.indexOf("/Service1.svc/");
        return service == null || path < 0 ? url : service + url.substring(path);
    }

    /**
     * Posts the encrypted request body and hands the decrypted reply to the request's callback
     */
    class PostTask extends AsyncTask<Void, Void, String> implements StringCallback {
        /**
         * These are copied at construction, so a later post does not change this request's screen,
         * callback, body or url.
         */
        final Activity screen = activity;
        final JsonCallback target = callback;
        final String body = requestBody.toString();
        final String url = serviceUrl(requestUrl);

        @Override
        protected String doInBackground(Void... nothing) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                // Waits 15 s to connect and 30 s to read. A timeout also returns null below.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                // HttpURLConnection throws here for status codes of 400 and above, so an error
                // status takes the null path and shows the connection failure dialog.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            } catch (Exception e) {
                app.logMessage("HttpClient: post: Exception with: " + e.toString());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String encryptedReply) {
            if (encryptedReply == null) {
                new CustomDialog(screen).showSingleButtonDialog("Failed to connect to the server. Please try again later.",
                        "Ok", new ConnectionFailureListener(HttpClient.this));
                return;
            }
            // This task is passed as the StringCallback, so accept receives the decrypted text.
            new DecryptTask(HttpClient.this, encryptedReply, this).execute();
        }

        /** Receives the decrypted reply, null when it could not be decrypted */
        @Override
        public void accept(String reply) {
            JSONObject response;
            try {
                // A null reply from a failed decryption also throws here and ends in the same
                // dialog.
                response = new JSONObject(reply);
            } catch (Exception e) {
                app.logMessage("HttpClient: post: Failed to read the response with: " + e.toString());
                new CustomDialog(screen).showSingleButtonDialog("Failed to read the server's response.",
                        "Ok", new ParsingFailureListener(HttpClient.this));
                return;
            }
            // Reached only after a successful parse. On any failure the user sees a dialog and
            // target is never called.
            target.onResponse(response);
        }
    }
}
