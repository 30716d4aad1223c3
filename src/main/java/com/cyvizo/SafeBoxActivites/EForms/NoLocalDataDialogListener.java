/*
 * Closes EFormsDetail after the user acknowledges that the device holds no local part of the
 * record, without setting a result.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import common.CustomDialog;
import common.PopupCallback;

class NoLocalDataDialogListener implements PopupCallback {
    final EFormsDetailLoadHandler handler;

    NoLocalDataDialogListener(EFormsDetailLoadHandler handler){
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        handler.activity.finish();
        handler.activity.app.onActivityFinished(handler.activity);
    }
}
