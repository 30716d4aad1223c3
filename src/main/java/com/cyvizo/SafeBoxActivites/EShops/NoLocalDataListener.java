/*
 * Closes the restore-backup message shown when the local database returns no entry, finishes the
 * details screen without setting a result, and reports the finish to appGlobal.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import common.CustomDialog;
import common.PopupCallback;

class NoLocalDataListener implements PopupCallback {
    final LoadResponseHandler owner;


    NoLocalDataListener(LoadResponseHandler handler) {
        this.owner = handler;
    }
    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        owner.activity.finish();
        owner.activity.appGlobal.onActivityFinished(owner.activity);
    }
}
