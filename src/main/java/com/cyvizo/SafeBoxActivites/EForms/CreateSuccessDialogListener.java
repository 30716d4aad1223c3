/*
 * Closes CreateModifyEFormsEntry after the user acknowledges the create-success dialog, reporting
 * RESULT_OK to its caller and telling the application that the activity finished.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class CreateSuccessDialogListener implements PopupCallback {
    final CreateEFormsResponseHandler handler;
   CreateSuccessDialogListener(CreateEFormsResponseHandler handler){
       this.handler = handler;
   }
    @Override
    public void onPopupAction(CustomDialog dialog) {
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
        handler.activity.app.onActivityFinished(handler.activity);
    }
}
