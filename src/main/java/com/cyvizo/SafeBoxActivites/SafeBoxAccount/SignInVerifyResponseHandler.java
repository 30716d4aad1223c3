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
                JSONObject repsonseObject = response.getJSONObject("verifySignInVerificationCodeResult");
                int statusCode= Integer.valueOf(repsonseObject.getString("statusCode"));
                if(statusCode == 200)
                {
                    try {
                        String userEmail= repsonseObject.getString("Email");
                        String userPassword= repsonseObject.getString("Password");
                        repsonseObject.getString("RandomString");
                        String randomString= repsonseObject.getString("RandomString");
                        String authToken= randomString.substring(0, 16);
                        String lastError= randomString.substring(16, 32);
                        verificationScreen.appGlobal.setEncryptionKey(authToken);
                        verificationScreen.appGlobal.setInitVector(lastError);
                        verificationScreen.appGlobal.setUserEmail(userEmail);
                        verificationScreen.appGlobal.setUserPassword(userPassword);
                        verificationScreen.appGlobal.storeBoolean("NeedToVerify", false);
                        verificationScreen.appGlobal.storeString("registeredAccount",userEmail);
                        if(verificationScreen.getIntent().getBooleanExtra("FingerPrint", false))
                            verificationScreen.appGlobal.storeString("Password",userPassword);
                        else
                            verificationScreen.appGlobal.storeString("Password","");
                        verificationScreen.appGlobal.storeBoolean("performLogoutOperation", false);
                        Intent intent = new Intent(verificationScreen, MainCategory.class);
                        verificationScreen.startActivity(intent);
                        verificationScreen.appGlobal.onActivityStarted(verificationScreen);
                        verificationScreen.finish();
                    } catch (Exception e) {
                        verificationScreen.appGlobal.logMessage("LoginVerificationCode:performSignInOperation:onSuccess: Exception with: " + e.toString());
                    }
                }
                else
                {
                    verificationScreen.appGlobal.showErrorMessage(repsonseObject.getString("errMessage" ), verificationScreen);
                }
        } catch (Exception e) {
            verificationScreen.appGlobal.logMessage("LoginVerificationCode:performSignInOperation:onSuccess: Exception with: " + e.toString());
        }
    }
}
