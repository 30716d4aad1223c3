/*
 * Takes the same steps as LoadFailedDismissListener: dismiss the dialog, finish DebitCardDetail
 * with no result set, and tell appGlobal it finished.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import common.CustomDialog;
import common.PopupCallback;

class RestoreBackupDismissListener implements PopupCallback {

    final DebitCardLoadCallback owner;

    RestoreBackupDismissListener(DebitCardLoadCallback callback){
        owner = callback;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        owner.detail.finish();
        owner.detail.appGlobal.onActivityFinished(owner.detail);
    }
}
