/*
 * Ends the create/modify screen after the user acknowledges the modification dialog and reports
 * the finish to the application object. When OtherDetail started the screen, the RESULT_OK makes
 * its onActivityResult reload the entry.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class ModifySuccessDialogListener implements PopupCallback {
    final ModifyOtherEntryResponseListener owner;

    ModifySuccessDialogListener(ModifyOtherEntryResponseListener owner){
        this.owner=owner;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
        owner.activity.appGlobal.onActivityFinished(owner.activity);
    }
}
