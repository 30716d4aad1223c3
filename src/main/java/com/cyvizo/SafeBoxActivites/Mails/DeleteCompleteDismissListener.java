/*
 * Runs when the user acknowledges the delete-success dialog. It reaches the Mails activity through
 * DeleteResponseHandler and its DeleteConfirmListener, dismisses the dialog, sets RESULT_OK,
 * finishes the activity and notifies the application object.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class DeleteCompleteDismissListener implements PopupCallback {

    final DeleteResponseHandler owner;

    DeleteCompleteDismissListener(DeleteResponseHandler handler){
        owner=handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {

        dialog.dismiss();
        owner.owner.activity.setResult(Activity.RESULT_OK);
        owner.owner.activity.finish();
        owner.owner.activity.app.onActivityFinished(owner.owner.activity);
    }
}
