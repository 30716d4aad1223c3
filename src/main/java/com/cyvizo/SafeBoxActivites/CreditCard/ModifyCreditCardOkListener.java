/*
 * Popup callback for the modify-success dialog. Its OK action sets RESULT_OK on the create/modify
 * screen, which the detail screen's onActivityResult takes as a cue to reload, and then finishes
 * that screen.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.app.Activity;

import common.PopupCallback;
import common.CustomDialog;

class ModifyCreditCardOkListener implements PopupCallback {
    ModifyCreditCardOkListener(ModifyCreditCardResponseListener modifyCreditCardResponseListener) {this.holder = modifyCreditCardResponseListener;}

    final ModifyCreditCardResponseListener holder;

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        holder.activity.setResult(Activity.RESULT_OK);
        holder.activity.finish();
    }
}
