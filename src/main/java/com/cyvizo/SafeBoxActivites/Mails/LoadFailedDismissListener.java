/*
 * Button handler for the dialog shown when the server's entry cannot be parsed: it dismisses the
 * dialog, finishes Mails with no result set and notifies the application object.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import common.CustomDialog;
import common.PopupCallback;

class LoadFailedDismissListener implements PopupCallback {

    final LoadResponseHandler owner;

    LoadFailedDismissListener(LoadResponseHandler handler){
        owner=handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {

        dialog.dismiss();
        owner.activity.finish();
        owner.activity.app.onActivityFinished(owner.activity);

    }
}
