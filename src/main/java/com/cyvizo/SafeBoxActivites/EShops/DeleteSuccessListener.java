/*
 * Closes the success dialog after a delete, finishes EShopsDetails with RESULT_OK and reports the
 * finish to appGlobal. The activity is reached through owner.owner: first the
 * DeleteResponseHandler, then its DeleteConfirmListener.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class DeleteSuccessListener implements PopupCallback {
    final DeleteResponseHandler owner;

    DeleteSuccessListener(DeleteResponseHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        owner.owner.activity.setResult(Activity.RESULT_OK);
        owner.owner.activity.finish();
        owner.owner.activity.appGlobal.onActivityFinished(owner.owner.activity);
    }
}
