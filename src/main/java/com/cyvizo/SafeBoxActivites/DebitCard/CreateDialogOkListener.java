/*
 * Closes CreateModifyDebitCardEntry with RESULT_OK once the user taps Ok on the create success
 * dialog, then tells appGlobal that the activity has finished.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class CreateDialogOkListener implements PopupCallback {

    /**
     * The activity is reached through the response listener that opened the dialog.
     */
    final CreateResponseListener responseListener;

    CreateDialogOkListener(final CreateResponseListener callback){
        responseListener = callback;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        responseListener.activity.setResult(Activity.RESULT_OK);
        responseListener.activity.finish();
        responseListener.activity.appGlobal.onActivityFinished(responseListener.activity);
    }
}
