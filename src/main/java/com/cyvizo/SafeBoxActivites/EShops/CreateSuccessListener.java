/*
 * Callback for the "Record successfully created." dialog. It sets RESULT_OK for whatever started
 * CreateModifyEShopEntry and finishes that screen, reaching the activity through the handler's
 * field.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class CreateSuccessListener implements PopupCallback {
    final CreateResponseHandler handler;

    CreateSuccessListener(CreateResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
    }

}
