/*
 * Popup callback for the create-success dialog: its OK action sets RESULT_OK on the create/modify
 * screen held by the response listener and finishes that screen.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.app.Activity;

import common.PopupCallback;
import common.CustomDialog;

class CreateCreditCardOkListener implements PopupCallback {
    CreateCreditCardOkListener(CreateCreditCardResponseListener createCreditCardResponseListener) {this.holder = createCreditCardResponseListener;}

    final CreateCreditCardResponseListener holder;

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        holder.activity.setResult(Activity.RESULT_OK);
        holder.activity.finish();
    }
}
