/*
 * Runs when the user taps Ok on the sign-in dialog shown for status 300. It saves or clears the
 * remembered email, then passes the entered email, password and fingerprint choice to
 * LoginVerificationCode and finishes the login screen.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Intent;

import common.CustomDialog;
import common.PopupCallback;

class LoginScreenProceedListener implements PopupCallback {
    final SignInResponseHandler handler;
    LoginScreenProceedListener(SignInResponseHandler handler){
        this.handler= handler;
    }
    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
        // An unchecked remember box stores an empty string under "Email", overwriting any address
        // saved earlier.
        if(handler.loginScreen.rememberCheckBox.isChecked())
        {
            handler.loginScreen.appGlobal.storeString("Email", handler.loginScreen.emailField.getText().toString());
        }
        else
        {
            handler.loginScreen.appGlobal.storeString("Email", "");
        }
        Intent intent;
        // The extras are read from the login fields at tap time, not from
        // SignInResponseHandler.email.
        intent = new Intent(handler.loginScreen, LoginVerificationCode.class);
        intent.putExtra("Email", handler.loginScreen.emailField.getText().toString());
        intent.putExtra("Password", handler.loginScreen.passwordField.getText().toString());
        intent.putExtra("FingerPrint", handler.loginScreen.fingerprintCheckBox.isChecked());
        handler.loginScreen.startActivity(intent);
        handler.loginScreen.appGlobal.onActivityStarted(handler.loginScreen);
        handler.loginScreen.finish();
    }
}
