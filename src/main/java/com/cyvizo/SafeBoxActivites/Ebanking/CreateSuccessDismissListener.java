/*
 * Runs when the create success dialog is acted on. It reaches the editing activity through the
 * stored CreateResponseHandler, sets RESULT_OK, finishes the activity and reports the finish to
 * the application.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

//class to handle the action on dismiss of success window
class CreateSuccessDismissListener implements PopupCallback {
    final CreateResponseHandler handler;

    CreateSuccessDismissListener(CreateResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
        handler.activity.app.onActivityFinished(handler.activity);
    }
}
