/*
 * Closes the failed-load popup, ends the credit card detail activity and reports it through
 * onActivityFinished; it is attached when the entry's server data could not be parsed.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import common.CustomDialog;
import common.PopupCallback;

class LoadFailedDismissListener implements PopupCallback {

    final LoadCreditCardCallback parent;


    LoadFailedDismissListener(LoadCreditCardCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {

        customDialog.dismiss();
        parent.detail.finish();
        parent.detail.appGlobal.onActivityFinished(parent.detail);

    }
}
