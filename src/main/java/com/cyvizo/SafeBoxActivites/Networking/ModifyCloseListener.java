/*
 * Popup callback for the success dialog that ModifyResponseHandler shows after an edit is saved;
 * on the button press it returns RESULT_OK, finishes the edit screen and reports the finish to the
 * application.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class ModifyCloseListener implements PopupCallback
{
    final ModifyResponseHandler modifyResponseHandler;

    ModifyCloseListener(ModifyResponseHandler modifyResponseHandler)
    {
        this.modifyResponseHandler = modifyResponseHandler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog)
    {
        modifyResponseHandler.activity.setResult(Activity.RESULT_OK);
        modifyResponseHandler.activity.finish();
        modifyResponseHandler.activity.app.onActivityFinished(modifyResponseHandler.activity);
    }
}
