/*
 * Handles the two buttons of a confirmation popup raised from CreditCardDetail: the primary button
 * puts the entry's password on the system clipboard and shows a short toast, and the secondary
 * button only closes the popup. Both buttons restart the logout timer first, so answering the
 * popup counts as user activity.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPasswordListener implements PopupConfirmListener {

    final CreditCardDetail detail;

    CopyPasswordListener(CreditCardDetail detail)
    {
        this.detail=detail;
    }


    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        try
        {
            ClipData clip;

            detail.appGlobal.startLogoutTimer(detail);
            dialog.dismiss();

            //copy password to clipboard
            clip = ClipData.newPlainText(detail.password, detail.password);
            detail.clipboardManager.setPrimaryClip(clip);

            Toast.makeText(detail, "Password copied to clipboard", Toast.LENGTH_SHORT).show();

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
