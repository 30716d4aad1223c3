/*
 * Runs when the post-delete success dialog is acknowledged. It closes the dialog, finishes the
 * MBanking screen with RESULT_OK so the caller can react, and tells the app the activity ended.
 * The screen is reached through the response handler and its confirm listener.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class DeleteSuccessDismissListener implements PopupCallback
{
    final DeleteEntryResponseHandler parent;

    DeleteSuccessDismissListener(DeleteEntryResponseHandler p)
    {
        parent = p;
    }

    @Override
    public void onPopupAction(CustomDialog dialog)
    {
        dialog.dismiss();
        parent.parent.screen.setResult(Activity.RESULT_OK);
        parent.parent.screen.finish();
        parent.parent.screen.app.onActivityFinished(parent.parent.screen);
    }
}
