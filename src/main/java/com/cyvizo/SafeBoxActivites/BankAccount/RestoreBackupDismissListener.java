/*
 * Dismisses the dialog it is given, then finishes the detail activity referenced by its
 * BankAccountLoadListener and reports the finish through that activity's application object, in
 * that order.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import common.CustomDialog;
import common.PopupCallback;

class RestoreBackupDismissListener implements PopupCallback {
    final BankAccountLoadListener owner;

    RestoreBackupDismissListener(BankAccountLoadListener listener) {
        super();
        this.owner = listener;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        this.owner.detail.finish();
        this.owner.detail.app.onActivityFinished(this.owner.detail);
    }
}
