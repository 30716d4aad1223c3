/*
 * Handles the popup's single button: it dismisses the popup, finishes the detail screen held by
 * the load callback, then has the application log that the screen finished.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.PopupCallback;

class RestoreBackupDialogListener implements PopupCallback {
    final GetComputerEntryCallback loadCallback;

    RestoreBackupDialogListener(GetComputerEntryCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        loadCallback.detail.finish();
        loadCallback.detail.appGlobal.onActivityFinished(loadCallback.detail);
    }
}
