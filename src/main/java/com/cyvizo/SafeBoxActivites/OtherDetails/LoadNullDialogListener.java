/*
 * Closes the OtherDetail screen once the user acknowledges that no local data was found for the
 * record. It dismisses the dialog first and reports the finish, and it sets no result code.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import common.CustomDialog;
import common.PopupCallback;

class LoadNullDialogListener implements PopupCallback {
    final LoadDataResponseListener owner;

    LoadNullDialogListener(LoadDataResponseListener owner){
        this.owner=owner;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        owner.detail.finish();
        owner.detail.appGlobal.onActivityFinished(owner.detail);
    }
}
