/*
 * Handles the server's reply to the verification code entered before restoring a local backup. On
 * status 200 it reads the backup text from device storage and picks one of three outcomes. Null or
 * empty data shows a failure dialog, the marker "fileNotFound" is only logged, and anything else
 * is handed to a RestoreBackUpTask on the verification screen.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class MobileRestoreResponseHandler implements JsonCallback{
    final LoginVerificationCode verificationScreen;
    MobileRestoreResponseHandler(LoginVerificationCode verificationScreen){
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
                int statusCode= Integer.valueOf(responseObject.getString("statusCode"));
            if(statusCode != 200)
            {
                verificationScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage"), verificationScreen);
            }
            else
            {
                String backupData;
                backupData= verificationScreen.readBackUpDataFromMobile();
                // Whitespace-only data counts as empty, because trim() runs before the length
                // check.
                if(backupData == null || backupData.trim().length() <= 0)
                {
                    CustomDialog dialog;
                    dialog = new CustomDialog(verificationScreen);
                    dialog.showSingleButtonDialog("Failed to restore data.Please try again later.", "Ok", new RestoreFailedDismissListener(this));
                }
                else if(backupData.equalsIgnoreCase("fileNotFound"))
                {
                    verificationScreen.appGlobal.logMessage("back up file not found in mobile");
                }
                else
                {
                    // RestoreBackUpTask is an inner class of LoginVerificationCode, so it is
                    // created through the screen instance. The backup text is its single argument.
                    verificationScreen.new RestoreBackUpTask().execute(new String[] { backupData});
                }
            }
        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage("LoginVerificationCode:performBackUpRestoreOperationFromMobile:verifyVerificationCode:onSuccess:Exception with:  " + e.toString());
        }
    }
}
