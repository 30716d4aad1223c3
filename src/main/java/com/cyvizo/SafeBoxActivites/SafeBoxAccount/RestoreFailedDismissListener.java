package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

/**
 * Handles Ok on the failed restore dialog from MobileRestoreResponseHandler. It dismisses the
 * popup, finishes the verification screen, and reports that finish to appGlobal.
 */
class RestoreFailedDismissListener implements PopupCallback{
    final MobileRestoreResponseHandler handler;
    RestoreFailedDismissListener(MobileRestoreResponseHandler handler){
        this.handler= handler;
    }
    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
        handler.verificationScreen.finish();
        handler.verificationScreen.appGlobal.onActivityFinished(handler.verificationScreen);
    }
}
