/*
 * Handles the Ok tap after a mobile backup verification code has been sent. It closes the dialog
 * and opens LoginVerificationCode with "Data" set to 4 without waiting for a result, reaching the
 * settings activity through two parent links.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class MobileBackUpCodeDialogListener implements PopupCallback {
    final MobileBackUpSendCodeResponseHandler owner;

    MobileBackUpCodeDialogListener(MobileBackUpSendCodeResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPopupAction(CustomDialog dlg) {
        try {
            dlg.dismiss();
            Intent logIntent = new Intent(owner.parent.parent.settings, LoginVerificationCode.class);
            logIntent.putExtra("Data", 4);
            owner.parent.parent.settings.startActivity(logIntent);
            // The app-wide object is told the settings activity launched another screen, and any
            // failure while launching is logged.
            owner.parent.parent.settings.appGlobal.onActivityStarted(owner.parent.parent.settings);
        } catch (Exception e) {
            owner.parent.parent.settings.appGlobal.logMessage("Settings: backOperation:onSuccess: Exceptin with: " + e.toString());
        }
    }
}
