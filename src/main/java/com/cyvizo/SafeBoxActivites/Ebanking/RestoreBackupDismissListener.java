/*
 * Closes the detail screen after the restore-backup message. It dismisses the dialog and finishes
 * without setting a result, so the caller gets the default, then reports the finish to the
 * application.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import common.CustomDialog;
import common.PopupCallback;

//class to handle the click operation on restoreBackup dialog pressed
class RestoreBackupDismissListener implements PopupCallback {
    final LoadDataResponseHandler handler;

    RestoreBackupDismissListener(LoadDataResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        handler.activity.finish();
        handler.activity.appGlobal.onActivityFinished(handler.activity);
    }
}
