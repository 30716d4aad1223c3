/*
 * Handles the server's reply when a verification code only needs to be checked. Status 200 sets
 * RESULT_OK on LoginVerificationCode and finishes it, so a caller that started the screen for a
 * result receives RESULT_OK. Any other status shows errMessage and leaves the screen open for
 * another try.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.app.Activity;

import common.JsonCallback;

import org.json.JSONObject;

class VerificationCodeSuccessHandler implements JsonCallback{
    final LoginVerificationCode verificationScreen;
    VerificationCodeSuccessHandler(LoginVerificationCode verificationScreen){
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
                // A non-numeric statusCode throws and is only logged by the catch below.
                if(statusCode != 200)
                {
                    verificationScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage"), verificationScreen);
                }
                else
                {
                    // appGlobal.onActivityFinished is not called on this path, unlike the dismiss
                    // listeners that also finish this screen.
                    verificationScreen.setResult(Activity.RESULT_OK); //User succesfully verified
                    verificationScreen.finish();
                }

        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage("LoginVerificationCode:performBackUpOperationInMobile:verificationCodeVerify: Exception with: " + e.toString());
        }
    }
}
