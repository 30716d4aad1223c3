/*
 * Handles the server's reply to the sign-in verification code. On status 200 it loads the returned
 * email, password, key and init vector into appGlobal and clears "NeedToVerify" and
 * "performLogoutOperation". It saves the account and, depending on the fingerprint flag from the
 * intent, the password, then opens MainCategory and finishes the screen. Any other status shows
 * errMessage.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Intent;

import common.JsonCallback;

import org.json.JSONObject;

class SignInVerifyResponseHandler implements JsonCallback{
    final LoginVerificationCode verificationScreen;
    SignInVerifyResponseHandler(LoginVerificationCode verificationScreen){
        this.verificationScreen= verificationScreen;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
                JSONObject responseObject = response.getJSONObject("verifySignInVerificationCodeResult");
                int statusCode= Integer.valueOf(responseObject.getString("statusCode"));
                if(statusCode == 200)
                {
                    try {
                        String userEmail= responseObject.getString("Email");
                        String userPassword= responseObject.getString("Password");
                        String randomString= responseObject.getString("RandomString");
                        // Example: for a 32-character RandomString, positions 0 to 15 form the key
                        // and 16 to 31 the init vector. A shorter string throws before any value
                        // is stored, so the user stays on this screen and only a log entry is
                        // written.
                        String encryptionKey= randomString.substring(0, 16);
                        String initVector= randomString.substring(16, 32);
                        verificationScreen.appGlobal.setEncryptionKey(encryptionKey);
                        verificationScreen.appGlobal.setInitVector(initVector);
                        verificationScreen.appGlobal.setUserEmail(userEmail);
                        verificationScreen.appGlobal.setUserPassword(userPassword);
                        verificationScreen.appGlobal.storeBoolean("NeedToVerify", false);
                        verificationScreen.appGlobal.storeString("registeredAccount",userEmail);
                        // The fingerprint choice comes from the "FingerPrint" extra put in by
                        // LoginScreenProceedListener, and defaults to false when absent. Only when
                        // it is true is the password kept locally.
                        if(verificationScreen.getIntent().getBooleanExtra("FingerPrint", false))
                            verificationScreen.appGlobal.storeString("Password",userPassword);
                        else
                            verificationScreen.appGlobal.storeString("Password","");
                        verificationScreen.appGlobal.storeBoolean("performLogoutOperation", false);
                        Intent intent = new Intent(verificationScreen, MainCategory.class);
                        verificationScreen.startActivity(intent);
                        verificationScreen.appGlobal.onActivityStarted(verificationScreen);
                        // Finishing after starting MainCategory removes the verification screen,
                        // so Back does not return to it.
                        verificationScreen.finish();
                    } catch (Exception e) {
                        verificationScreen.appGlobal.logMessage("LoginVerificationCode:performSignInOperation:onSuccess: Exception with: " + e.toString());
                    }
                }
                else
                {
                    verificationScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage" ), verificationScreen);
                }
        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage("LoginVerificationCode:performSignInOperation:onSuccess: Exception with: " + e.toString());
        }
    }
}
