/*
 * Handles the Ok tap after a verification code for a mobile restore has been sent. It closes the
 * dialog and opens LoginVerificationCode with "Data" set to 5 without waiting for a result, and it
 * logs any failure rather than showing it.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class MobileRestoreCodeDialogListener implements PopupCallback {
    final MobileRestoreSendCodeResponseHandler parent;

   MobileRestoreCodeDialogListener(MobileRestoreSendCodeResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onPopupAction(CustomDialog dlg) {
        try {
            dlg.dismiss();
            Intent logIntent = new Intent(parent.owner.owner.settings, LoginVerificationCode.class);
            logIntent.putExtra("Data", 5);
            parent.owner.owner.settings.startActivity(logIntent);
            // Reports the launch to the app-wide object using the settings activity reached
            // through the handler and the source-choice listener.
            parent.owner.owner.settings.appGlobal.onActivityStarted(parent.owner.owner.settings);
        } catch (Exception e) {
            parent.owner.owner.settings.appGlobal.logMessage("Settings: restoring backup from mobile:verifyVerificationCode:onSuccess: Exception with: " + e.toString());
        }
    }
}
