/*
 * Same two-button handling as the password copy listener, except that the primary button copies
 * the entry's pin and the toast names the pin.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPinListener implements PopupConfirmListener {

    final CreditCardDetail detail;

    CopyPinListener(CreditCardDetail detail)
    {
        this.detail=detail;
    }


    @Override
    public void onPopupPrimary(CustomDialog customDialog) {
        try
        {
            ClipData clip;

            // The timer restart and dismissal come before the copy, so the popup closes even when
            // the clipboard step throws; that failure is only logged.
            detail.appGlobal.startLogoutTimer(detail);

            customDialog.dismiss();

            //copy pin to clipboard
            clip = ClipData.newPlainText(detail.pin, detail.pin);
            detail.clipboardManager.setPrimaryClip(clip);

            Toast.makeText(detail, "Pin copied to clipboard", Toast.LENGTH_SHORT).show();

        }catch (Exception e){
            detail.appGlobal.logMessage("CreditCardDetail: creditCardPasswordClicked: positiveButton on dialog clicked: Exception with: "
                    + e.toString());
        }

    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {

        detail.appGlobal.startLogoutTimer(detail);
        dialog.dismiss();

    }
}
