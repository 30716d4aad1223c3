/*
 * Runs when the user taps Ok on the account deletion failure dialog. It finishes the verification
 * screen and reports it to appGlobal, without calling dismiss on the popup.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class DeleteFailedDismissListener implements PopupCallback {
    final DeleteResponseHandler handler;
    DeleteFailedDismissListener(DeleteResponseHandler handler){
        this.handler= handler;
    }
    @Override
    public void onPopupAction(CustomDialog popup) {
        handler.verificationScreen.finish();
        handler.verificationScreen.appGlobal.onActivityFinished(handler.verificationScreen);
    }
}
