/*
 * Callback for the "Record successfully modified." dialog. The RESULT_OK it sets is what
 * EShopsDetails.onActivityResult reacts to by reloading the entry and marking it changed.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class ModifySuccessListener implements PopupCallback {
    final ModifyResponseHandler handler;

    ModifySuccessListener(ModifyResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
    }
}
