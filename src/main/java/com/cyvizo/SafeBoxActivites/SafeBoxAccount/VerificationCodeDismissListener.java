/*
 * Handles Ok on a dialog opened over LoginVerificationCode. It dismisses the dialog, finishes that
 * screen and passes it to appGlobal.onActivityFinished.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class VerificationCodeDismissListener implements PopupCallback {
    final LoginVerificationCode verificationScreen;
    VerificationCodeDismissListener(LoginVerificationCode verificationScreen){
        this.verificationScreen= verificationScreen;
    }
    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
        verificationScreen.finish();
        verificationScreen.appGlobal.onActivityFinished(verificationScreen);
    }
}
