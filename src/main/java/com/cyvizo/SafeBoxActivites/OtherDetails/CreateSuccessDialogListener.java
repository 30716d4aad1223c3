/*
 * Closes the create/modify screen after the user acknowledges the creation dialog. It returns
 * RESULT_OK to the activity that started the screen and reports the finish to the application
 * object.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class CreateSuccessDialogListener implements PopupCallback {
    final CreateOtherEntryResponseListener owner;

    CreateSuccessDialogListener(CreateOtherEntryResponseListener owner){
        this.owner=owner;
    }
    @Override
    public void onPopupAction(CustomDialog customDialog) {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
        owner.activity.appGlobal.onActivityFinished(owner.activity);
    }
}
