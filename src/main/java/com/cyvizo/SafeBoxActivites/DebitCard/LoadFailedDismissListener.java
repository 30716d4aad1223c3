/*
 * Dismisses the dialog and closes DebitCardDetail without setting a result, reaching the activity
 * through the DebitCardLoadCallback it is given.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import common.CustomDialog;
import common.PopupCallback;

class LoadFailedDismissListener implements PopupCallback {

    final DebitCardLoadCallback owner;

    LoadFailedDismissListener(DebitCardLoadCallback callback){
        owner = callback;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        owner.detail.finish();
        owner.detail.appGlobal.onActivityFinished(owner.detail);
    }
}
