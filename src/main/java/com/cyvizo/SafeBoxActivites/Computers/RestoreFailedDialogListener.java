package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.PopupCallback;

class RestoreFailedDialogListener implements PopupCallback {
    final GetComputerEntryCallback parentScreen;

    RestoreFailedDialogListener(GetComputerEntryCallback parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        parentScreen.detail.finish();
        parentScreen.detail.appGlobal.onActivityFinished(parentScreen.detail);
    }
}
