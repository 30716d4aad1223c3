/*
 * Popup callback run after a delete. It dismisses the dialog, reaches the detail screen through
 * the holder's parent, sets RESULT_OK on it, finishes it, and tells the app the activity ended.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.app.Activity;

import common.PopupCallback;
import common.CustomDialog;

class CreditCardDetailExitListener implements PopupCallback
{
    CreditCardDetailExitListener(DeleteCreditCardCallback deleteCreditCardCallback) {
        holder = deleteCreditCardCallback;
    }

    final DeleteCreditCardCallback holder;

    @Override
    public void onPopupAction(CustomDialog customDialog)
    {
        customDialog.dismiss();
        holder.parent.detail.setResult(Activity.RESULT_OK);
        holder.parent.detail.finish();
        holder.parent.detail.appGlobal.onActivityFinished(holder.parent.detail);
    }
}
