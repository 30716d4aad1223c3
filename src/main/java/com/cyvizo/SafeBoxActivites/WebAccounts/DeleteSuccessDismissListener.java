/*
 * Closes the deletion-success dialog, then ends the detail screen with RESULT_OK and reports the
 * finish to the app-wide object.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class DeleteSuccessDismissListener implements PopupCallback {
    final DeleteWebAccountCallback parent;

    DeleteSuccessDismissListener(DeleteWebAccountCallback parent){
        this.parent = parent;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        // The result is set before finish() so that the caller receives it.
        parent.parent.detail.setResult(Activity.RESULT_OK);
        parent.parent.detail.finish();
        parent.parent.detail.appGlobal.onActivityFinished(parent.parent.detail);
    }
}
