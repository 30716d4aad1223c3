/*
 * Handles the server's reply to the verification code entered before a local backup. A statusCode
 * other than 200 shows errMessage. Status 200 asks the verification screen to write the backup to
 * device storage through takeBackUpAtMobile. Either result shows a single-button dialog whose Ok
 * closes the screen: one names the backup folder, the other reports failure.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class MobileBackupResponseHandler implements JsonCallback{
    final LoginVerificationCode verificationScreen;
    MobileBackupResponseHandler(LoginVerificationCode verificationScreen){
        this.verificationScreen= verificationScreen;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
                JSONObject responseObject = response.getJSONObject("verificationCodeVerifyResult");
                if (responseObject== null) {
                    verificationScreen.appGlobal.logMessage("LoginVerificationCode:performBackUpOperationInMobile:verificationCodeVerify: null value got when parsing top most response from server");
                    return;
                }
                // statusCode is a string in the JSON, so it is parsed here. A parsing failure
                // lands in the catch below and is only logged.
                int statusCode= Integer.valueOf(responseObject.getString("statusCode"));
                if(statusCode != 200) {
                    verificationScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage"), verificationScreen);
                }
                else{
                    CustomDialog dialog;
                    // The backup is written only after the server accepts the code, so a wrong
                    // code leaves device storage untouched.
                    if(verificationScreen.takeBackUpAtMobile()){
                        dialog= new CustomDialog(verificationScreen);
                        // The message tells the user which folder the file must be in for a later
                        // restore.
                        dialog.showSingleButtonDialog("Backup file created at: sdCard/Internal memory --> Safebox -->Backup.\nPlace the file at same directory while restoring the backup.", "Ok", new BackupSuccessDismissListener(this));
                    }
                    else {
                        dialog=new CustomDialog(verificationScreen);
                        dialog.showSingleButtonDialog("Failed to create backup. Please try again later.", "Ok", new BackupFailedDismissListener(this));
                    }
                }
        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage("LoginVerificationCode:performBackUpOperationInMobile:verificationCodeVerify: Exception with: " + e.toString());
        }
    }
}
