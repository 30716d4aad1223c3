/*
 * Closes the networking detail screen once the user acknowledges the "Record successfully
 * deleted." dialog. It returns RESULT_OK to the caller and tells the app object the activity
 * finished.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class NetworkingDeleteSuccessListener implements PopupCallback {
    final NetworkingDeleteResponseCallback deleteCallback;

    NetworkingDeleteSuccessListener(NetworkingDeleteResponseCallback deleteCallback)
    {
        this.deleteCallback = deleteCallback;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog)
    {
        customDialog.dismiss();
        // The result is set before finish() so that it is delivered to the calling activity.
        deleteCallback.confirmListener.activity.setResult(Activity.RESULT_OK);
        deleteCallback.confirmListener.activity.finish();
        deleteCallback.confirmListener.activity.app.onActivityFinished(deleteCallback.confirmListener.activity);
    }
}
