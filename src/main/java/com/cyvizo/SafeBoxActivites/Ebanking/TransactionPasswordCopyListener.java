/*
 * Handles the two buttons of the popup that asks whether to copy the transaction password from an
 * EbankingDetail screen. Either button restarts the logout timer and dismisses the dialog. Only
 * the primary button places the password on the clipboard and confirms with a short toast, and any
 * exception there is only logged.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class TransactionPasswordCopyListener implements PopupConfirmListener {


    final EbankingDetail detail;

    TransactionPasswordCopyListener(EbankingDetail detail){

        this.detail = detail;
    }



    @Override
    public void onPopupPrimary(CustomDialog dlg) {

        try{

            detail.appGlobal.startLogoutTimer(detail);

            dlg.dismiss();

            // The transaction password is passed as both the clip's label and its content.
            ClipData clip = ClipData.newPlainText(detail.transactionPassword, detail.transactionPassword);

            detail.clipboard.setPrimaryClip(clip);

            Toast toast = Toast.makeText(detail, "Transaction password copied to clipboard", Toast.LENGTH_SHORT);

            toast.show();
        }
        catch(Exception ex){

            detail.appGlobal.logMessage("EbankingDetail: transactionPasswordClicked: positiveButton on dialog clicked: Exception with: " + ex.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dlg) {

        detail.appGlobal.startLogoutTimer(detail);

        dlg.dismiss();
    }
}
