/*
 * Runs when the user acknowledges the delete-success dialog. It dismisses the dialog, then reaches
 * the OtherDetail screen through the two owner links. It sets RESULT_OK, finishes that screen and
 * tells the application object it ended.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class DeleteSuccessDialogListener implements PopupCallback {
    final DeleteResponseListener owner;

    DeleteSuccessDialogListener(DeleteResponseListener owner){
        this.owner=owner;
    }
    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        owner.owner.detail.setResult(Activity.RESULT_OK);
        owner.owner.detail.finish();
        owner.owner.detail.appGlobal.onActivityFinished(owner.owner.detail);
    }
}
