/*
 * Closes CreateModifyMailEntry after a successful modify: the success dialog's button sets
 * RESULT_OK, finishes the activity and notifies the application object.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class ModifyCompleteListener implements PopupCallback {

    final ModifyResponseHandler owner;

    ModifyCompleteListener(ModifyResponseHandler handler){
        owner=handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
        owner.activity.appGlobal.onActivityFinished(owner.activity);
    }
}
