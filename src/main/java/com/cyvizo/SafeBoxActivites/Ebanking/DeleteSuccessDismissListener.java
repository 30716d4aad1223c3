package com.cyvizo.SafeBoxActivites.Ebanking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

//class to handle the action after the user has deleted the e-banking entry from server and local database
class DeleteSuccessDismissListener implements PopupCallback {
    final DeleteResponseHandler handler;

    DeleteSuccessDismissListener(DeleteResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        // The dialog is dismissed before finish() so its window does not outlive the activity.
        // handler.handler is the DeleteConfirmListener that owns the detail screen.
        dialog.dismiss();
        handler.handler.activity.setResult(Activity.RESULT_OK);
        handler.handler.activity.finish();
        handler.handler.activity.appGlobal.onActivityFinished(handler.handler.activity);
    }
}
