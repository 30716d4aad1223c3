/*
 * Handles the server's reply to the verification code entered before account deletion, read from
 * verificationCodeVerifyResult. A status other than 200 shows the server's errMessage. Status 200
 * runs the local deleteCompleteAccount on the verification screen. A successful delete logs the
 * user out through appGlobal, while a failed one shows a dialog whose Ok button closes the screen.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class DeleteResponseHandler implements JsonCallback{
    final LoginVerificationCode verificationScreen;
    DeleteResponseHandler(LoginVerificationCode verificationScreen){
        this.verificationScreen= verificationScreen;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
                JSONObject responseObject = response.getJSONObject("verificationCodeVerifyResult");
                if (responseObject== null) {
                    verificationScreen.appGlobal.logMessage("LoginVerificationCode:performDeleteOperation: null value got when parsing top most response from server");
                    return;
                }
                // statusCode arrives as a string and is parsed here. A non-numeric value throws
                // and is only logged by the catch below, so the user sees nothing.
                int statusCode= Integer.valueOf(responseObject.getString("statusCode"));
                if(statusCode != 200){
                    verificationScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage"), verificationScreen);
                }
                else{
                    // Local deletion runs only after the server accepts the code, so a rejected
                    // code never touches local data.
                    if(verificationScreen.deleteCompleteAccount())
                    {
                        verificationScreen.appGlobal.handleLogout(verificationScreen);
                    }
                    else{
                        CustomDialog dialog;
                        dialog=new CustomDialog(verificationScreen);
                        dialog.showSingleButtonDialog("Failed to delete account.Reinstall the application to change account", "Ok", new DeleteFailedDismissListener(this));
                    }
                }

        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage("LoginVerficationCode:performDeleteOperation:onSuccess: Exception with: " + e.toString());
        }
    }
}
