/*
 * Handles the Ok button of the mobile backup success dialog. It dismisses the popup, finishes the
 * verification screen held by the handler, and passes that screen to appGlobal.onActivityFinished.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class BackupSuccessDismissListener implements PopupCallback{
    final MobileBackupResponseHandler handler;
    BackupSuccessDismissListener(MobileBackupResponseHandler handler){
        this.handler= handler;
    }
    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
        handler.verificationScreen.finish();
        handler.verificationScreen.appGlobal.onActivityFinished(handler.verificationScreen);
    }
}
