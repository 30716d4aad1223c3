/*
 * Handles the two buttons of the popup that asks whether to copy the login password from an
 * EbankingDetail screen. Both buttons restart the logout timer and close the dialog, but only the
 * primary one puts the password on the clipboard and shows a toast. A failure on that path is
 * logged, not rethrown.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class LoginPasswordCopyListener implements PopupConfirmListener {

    final EbankingDetail detail;

    LoginPasswordCopyListener(EbankingDetail detail){

        this.detail = detail;
    }



    @Override
    public void onPopupPrimary(CustomDialog dlg) {

        try{

            detail.appGlobal.startLogoutTimer(detail);

            dlg.dismiss();

            // The password serves as both the clip's label and its text.
            ClipData clip = ClipData.newPlainText(detail.loginPassword, detail.loginPassword);

            detail.clipboard.setPrimaryClip(clip);

            Toast toast = Toast.makeText(detail, "Login password copied to clipboard", Toast.LENGTH_SHORT);

            toast.show();
        }
        catch(Exception ex){

            detail.appGlobal.logMessage("EbankingDetail: loginPasswordClicked: positiveButton on dialog clicked: Exception with: " + ex.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dlg) {

        detail.appGlobal.startLogoutTimer(detail);

        dlg.dismiss();
    }
}
