/*
 * Acknowledges the post-modify success dialog. It finishes the create/modify screen with RESULT_OK
 * so the opener can react, then notifies the app that the activity finished.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class ModifySuccessDismissListener implements PopupCallback
{
    /**
     * Used only to reach the screen that sent the modify request.
     */
    final ModifyEntryResponseHandler handler;
    ModifySuccessDismissListener(ModifyEntryResponseHandler parent)
    {
        handler = parent;
    }

    @Override
    public void onPopupAction(CustomDialog dialog)
    {
        handler.screen.setResult(Activity.RESULT_OK);
        handler.screen.finish();
        handler.screen.app.onActivityFinished(handler.screen);
    }
}
