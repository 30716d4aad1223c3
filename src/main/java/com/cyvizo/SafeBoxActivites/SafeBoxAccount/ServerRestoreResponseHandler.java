/*
 * Handles the server's reply to a combined code check and restore request, read from
 * verifyVerificationCodeAndrestoreBackUpResult. On status 200 the backup arrives inside the
 * response as the "Data" string and goes straight to a RestoreBackUpTask on the verification
 * screen. Other statuses show errMessage.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.JsonCallback;

import org.json.JSONObject;

class ServerRestoreResponseHandler implements JsonCallback{
    final LoginVerificationCode verificationScreen;
    ServerRestoreResponseHandler(LoginVerificationCode verificationScreen){
        this.verificationScreen= verificationScreen;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
                JSONObject responseObject = response.getJSONObject("verifyVerificationCodeAndrestoreBackUpResult");
                if (responseObject== null) {
                    verificationScreen.appGlobal.logMessage("LoginVerificationCode:perforBackUpResotreOperation: null value got when parsing top most response from server");
                    return;
                }
                // statusCode is parsed from a string. A non-numeric value is caught below and only
                // logged.
                int statusCode= Integer.valueOf(responseObject.getString("statusCode"));
                if(statusCode != 200)
                {
                    verificationScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage"), verificationScreen);
                }
                else
                {
                    // A missing "Data" key makes getString throw, so the task is not started and
                    // the exception is only logged.
                    String jsonData= responseObject.getString("Data");
                    verificationScreen.new RestoreBackUpTask().execute(new String[] { jsonData });
                }

        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage( "LoginVerificationCode:perforBackUpResotreOperation:Exception with: " + e.toString());
        }
    }
}
