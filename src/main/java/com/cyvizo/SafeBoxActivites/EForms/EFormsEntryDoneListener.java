/*
 * Closes the edit screen once the user acknowledges a successful modify. It sets RESULT_OK on the
 * handler's activity, finishes that activity and tells the application it ended.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class EFormsEntryDoneListener implements PopupCallback {
    final ModifyEFormsResponseHandler handler;

    EFormsEntryDoneListener(ModifyEFormsResponseHandler h) {
        handler = h;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
        handler.activity.app.onActivityFinished(handler.activity);
    }
}
