/*
 * Closes EFormsDetail with RESULT_OK after the user acknowledges the delete-success dialog. It
 * reaches the activity through the response handler and then that handler's confirm-dialog
 * listener.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class DeleteSuccessDialogListener implements PopupCallback {
    final DeleteEFormsResponseHandler handler;

    DeleteSuccessDialogListener(DeleteEFormsResponseHandler handler){
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        handler.handler.activity.setResult(Activity.RESULT_OK);
        handler.handler.activity.finish();
        handler.handler.activity.app.onActivityFinished(handler.handler.activity);
    }
}
