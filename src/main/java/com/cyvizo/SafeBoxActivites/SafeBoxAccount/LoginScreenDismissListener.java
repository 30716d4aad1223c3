/*
 * Popup callback that only dismisses the dialog, so the LoginScreen it was built with stays open.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class LoginScreenDismissListener implements PopupCallback{
    final LoginScreen loginScreen;
    LoginScreenDismissListener(LoginScreen loginScreen){
        this.loginScreen= loginScreen;
    }
    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
    }
}
