/*
 * Popup callback that closes the screen held by a CreateNetworkingResponseCallback: it sets
 * RESULT_OK, finishes that screen and reports the finish to the application.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class CreateCloseListener implements PopupCallback
{
    final CreateNetworkingResponseCallback handler;

    CreateCloseListener(CreateNetworkingResponseCallback handler)
    {
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog)
    {
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
        handler.activity.app.onActivityFinished(handler.activity);
    }
}
