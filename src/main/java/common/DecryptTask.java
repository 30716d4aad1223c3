package common;

import android.os.AsyncTask;
import android.util.Base64;

import javax.crypto.Cipher;

/**
 * Decrypts the encrypted string. Returns null if the result was failure
 */
class DecryptTask extends AsyncTask<Void, Void, String> {
    DecryptTask(HttpClient client, String encryptedString, StringCallback callback) {
        this.client = client;
        this.encrypted = encryptedString;
        this.callback = callback;
    }

    // Local members
    final HttpClient      client;
    final String          encrypted;
    final StringCallback  callback;

    /**
     * This is set in onPreExecute and dismissed in onPostExecute. Both run on the main thread, so
     * it is always set by the time it is dismissed.
     */
    CustomDialog progressDialog;

    /**
     * Every failure path returns null instead of throwing, so the callback always runs exactly
     * once.
     */
    @Override protected String doInBackground(Void... nothing)
    {
        try
        {
            // Do  basic checks on null
            if (encrypted == null)
                return null;

            // We already have a non-null encrypted string. So decode it
            Cipher cipher = client.createCipher(Cipher.DECRYPT_MODE);
            // The input must be Base64 without line breaks. A decode or cipher failure is caught
            // below.
            byte[] originalData = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));

            // Data decrypted. Return it
            return new String(originalData);
        }
        catch (Exception ex)
        {
            client.app.logMessage("HttpClient:Decrypt:doInBackground: Exception with: " + ex.toString());
            // The exception is only logged. The callback receives null as the failure signal.
            return null;
        }
    }

    // Hand the decrypted data to the callback
    @Override protected void onPostExecute(String data)
    {
        // This is called in main thread
        progressDialog.dismiss();

        // This runs once the dialog is dismissed. data is null on every failure, including a null
        // input string.
        this.callback.accept(data);
    }

    // Show a blocking dialog while decrypting
    @Override protected void onPreExecute()
    {
        // The dialog uses the client's activity as its context, not one passed to this task.
        progressDialog = new CustomDialog(client.activity);
        // The dialog is shown before doInBackground starts, so the UI stays blocked for the whole
        // decryption.
        progressDialog.showBlockingDialog();
    }
}
