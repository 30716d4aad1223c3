/*
 * Closes the verification screen once the user acknowledges the server backup success dialog shown
 * by ServerBackupResponseHandler, then reports that finish to appGlobal.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class BackupCompletionListener implements PopupCallback{
    final ServerBackupResponseHandler handler;
    BackupCompletionListener(ServerBackupResponseHandler handler){
        this.handler= handler;
    }
    @Override
    public void onPopupAction(CustomDialog popup) {
        handler.verificationScreen.finish();
        handler.verificationScreen.appGlobal.onActivityFinished(handler.verificationScreen);
    }
}
