/*
 * Backs a two-button prompt on LoginScreen. The primary button dismisses the stored dialog and
 * asks for storage permission through requestStoragePermission. The secondary button dismisses the
 * dialog and finishes the login screen.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupConfirmListener;

class LoginScreenPromptListener implements PopupConfirmListener{
    final LoginScreen loginScreen;
    final CustomDialog dialog;
    LoginScreenPromptListener(LoginScreen loginScreen, CustomDialog customDialog) {
        this.loginScreen = loginScreen;
        this.dialog = customDialog;
    }
    @Override
    public void onPopupPrimary(CustomDialog popup) {
        dialog.dismiss();
        loginScreen.requestStoragePermission();
    }
    @Override
    public void onPopupSecondary(CustomDialog popup) {
        dialog.dismiss();
        loginScreen.finish();
    }
}
