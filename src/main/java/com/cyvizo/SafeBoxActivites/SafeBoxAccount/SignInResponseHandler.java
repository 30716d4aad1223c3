/*
 * Turns the server's signInResult into the next step of login. Status 200 stores the remembered
 * email and optional password locally, loads the session email, password, key and init vector into
 * appGlobal, records the account and opens MainCategory. Status 300 shows the server's message
 * and, on Ok, moves to code verification through LoginScreenProceedListener. Status 210 shows an
 * update message, and other codes show errMessage.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Intent;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class SignInResponseHandler implements JsonCallback{
    /**
     * The email this sign-in was started with. On success it is saved as "registeredAccount",
     * separately from whatever text the email field holds.
     */
    final String email;
    final LoginScreen loginScreen;
    SignInResponseHandler(LoginScreen loginScreen, String email){
        this.loginScreen= loginScreen;
        this.email= email;
    }
    @Override
    public void onResponse(JSONObject jsonResponse)
    {
        //Handle success result of Signin
        JSONObject responseObject= null;
        try {
            responseObject= jsonResponse.getJSONObject("signInResult");
            int statusCode= Integer.valueOf(responseObject.getString("statusCode"));
            switch (statusCode) {
                case 200:
                    try {
                            if(loginScreen.rememberCheckBox.isChecked())
                            {
                                loginScreen.appGlobal.storeString("Email", loginScreen.emailField.getText().toString());
                            }
                            else
                            {
                                loginScreen.appGlobal.storeString("Email", "");
                            }
                        // The password is kept locally only when the fingerprint box is checked.
                        // Otherwise an empty string replaces any stored password.
                        if(loginScreen.fingerprintCheckBox.isChecked())
                            loginScreen.appGlobal.storeString("Password", loginScreen.passwordField.getText().toString());
                        else
                            loginScreen.appGlobal.storeString("Password", "");
                        loginScreen.appGlobal.setUserEmail(responseObject.getString("Email"));
                        loginScreen.appGlobal.setUserPassword(responseObject.getString("Password"));
                        String randomString = responseObject.getString("RandomString");
                        // RandomString is split by position. For a 32-character value, characters
                        // 0 to 15 become the key and 16 to 31 the init vector, and anything past
                        // 32 is ignored. A shorter value throws, and the inner catch logs it
                        // without opening MainCategory; the email and password stored above are
                        // kept.
                        String encryptionKey = randomString.substring(0, 16);
                        String initVector = randomString.substring(16, 32);
                        loginScreen.appGlobal.setEncryptionKey(encryptionKey);
                        loginScreen.appGlobal.setInitVector(initVector);
                        loginScreen.appGlobal.storeString("registeredAccount", this.email);
                        // This flag is reset to false on each successful sign-in, as
                        // SignInVerifyResponseHandler also does.
                        loginScreen.appGlobal.storeBoolean("performLogoutOperation", false);
                        Intent intent = new Intent(loginScreen, MainCategory.class);
                        loginScreen.startActivity(intent);
                        loginScreen.appGlobal.onActivityStarted(loginScreen);
                        loginScreen.finish();
                    } catch (Exception ex) {
                        loginScreen.appGlobal.logMessage("LoginScreen:submitClicked:post: Exception with: " + ex.toString());
                    }
                    break;
                // Case 300 stores no session data itself. LoginScreenProceedListener saves the
                // email choice and forwards the entered credentials to LoginVerificationCode.
                case 300:
                    new CustomDialog(loginScreen).showSingleButtonDialog(responseObject.getString("successMessage"), "Ok", new LoginScreenProceedListener(this));
                    break;
                case 210:
                    loginScreen.appGlobal.showUpdateMessage(responseObject.getString("errMessage"), loginScreen);
                    break;
                default:
                    loginScreen.appGlobal.showErrorMessage(responseObject.getString("errMessage"), loginScreen);
                    break;
            }
        } catch (Exception e) {
            loginScreen.appGlobal.logMessage("LoginScreen: submitClicked:onSuccess: Exception in handling sucessfull response of signIn with: " + e.toString());
        }


    }
}
