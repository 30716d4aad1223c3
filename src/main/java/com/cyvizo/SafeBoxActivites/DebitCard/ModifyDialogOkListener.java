/*
 * Closes CreateModifyDebitCardEntry with RESULT_OK after Ok on the modify success dialog, so that
 * DebitCardDetail.onActivityResult reloads the edited entry.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class ModifyDialogOkListener implements PopupCallback {

    /**
     * The activity is reached through the response listener that opened the dialog.
     */
    final ModifyResponseListener responseListener;

    ModifyDialogOkListener(final ModifyResponseListener callback){
        responseListener = callback;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        responseListener.activity.setResult(Activity.RESULT_OK);
        responseListener.activity.finish();
        responseListener.activity.appGlobal.onActivityFinished(responseListener.activity);
    }
}
