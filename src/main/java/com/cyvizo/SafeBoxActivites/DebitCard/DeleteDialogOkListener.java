/*
 * Closes DebitCardDetail with RESULT_OK after the user acknowledges the delete success dialog,
 * reaching the activity through DeleteResponseListener's owner.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class DeleteDialogOkListener implements PopupCallback {

    final DeleteResponseListener responseListener;

    DeleteDialogOkListener(DeleteResponseListener callback){
        responseListener = callback;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        // Dismisses the dialog first, a step the create and modify Ok listeners leave out, before
        // finishing.
        dialog.dismiss();
        responseListener.owner.detail.setResult(Activity.RESULT_OK);
        responseListener.owner.detail.finish();
        responseListener.owner.detail.appGlobal.onActivityFinished(responseListener.owner.detail);
    }
}
