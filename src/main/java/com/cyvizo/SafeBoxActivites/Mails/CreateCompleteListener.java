/*
 * Closes CreateModifyMailEntry after a successful create: the success dialog's single button sets
 * RESULT_OK, finishes the activity and notifies the application object.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class CreateCompleteListener implements PopupCallback {

    final CreateResponseHandler owner;

    CreateCompleteListener(CreateResponseHandler handler){
        owner=handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
        owner.activity.appGlobal.onActivityFinished(owner.activity);
    }
}
