/*
 * Handles the server's reply to a combined code check and backup request, read from
 * verifyVerificationCodeAndTakeBackUpResult. Status 200 shows the server's successMessage in a
 * dialog whose Ok closes the verification screen. Any other status shows errMessage and leaves the
 * screen open.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class ServerBackupResponseHandler implements JsonCallback{
    final LoginVerificationCode verificationScreen;
    ServerBackupResponseHandler(LoginVerificationCode verificationScreen){
        this.verificationScreen= verificationScreen;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
                JSONObject responseObject = response.getJSONObject("verifyVerificationCodeAndTakeBackUpResult");
                if (responseObject== null) {
                    verificationScreen.appGlobal.logMessage("LoginVerificationCode:performBackUpOperation: null value got when parsing top most response from server");
                    return;
                }
                // No local backup step follows success. The success dialog only reports the
                // server's message.
                int statusCode = Integer.valueOf(responseObject.getString("statusCode"));
                if(statusCode != 200)
                {
                    verificationScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage"), verificationScreen);
                }
                else
                {
                    CustomDialog dialog;
                    dialog= new CustomDialog(verificationScreen);
                    // BackupCompletionListener finishes the screen without calling dismiss on this
                    // dialog.
                    dialog.showSingleButtonDialog(responseObject.getString("successMessage"), "Ok", new BackupCompletionListener(this));
                }

        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage("Settings:StartPostingData:Exception with: " + e.toString());
        }
    }
}
