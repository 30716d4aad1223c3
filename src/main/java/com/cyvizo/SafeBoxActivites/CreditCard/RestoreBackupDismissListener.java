/*
 * Same close-and-finish steps as the load-failed listener, attached to the popup shown when the
 * device database returns no data for the entry.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import common.CustomDialog;
import common.PopupCallback;

class RestoreBackupDismissListener implements PopupCallback {

    final LoadCreditCardCallback parent;


    RestoreBackupDismissListener(LoadCreditCardCallback parent)
    {
        this.parent=parent;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {


        dialog.dismiss();
        parent.detail.finish();
        parent.detail.appGlobal.onActivityFinished(parent.detail);
    }
}
