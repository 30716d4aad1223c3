/*
 * Handles the Ok tap after a server backup verification code has been sent. It closes the dialog
 * and opens LoginVerificationCode with "Data" set to 1 without waiting for a result, and it logs
 * any failure.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class ServerBackUpCodeDialogListener implements PopupCallback {
    final ServerBackUpSendCodeResponseHandler owner;

    ServerBackUpCodeDialogListener(ServerBackUpSendCodeResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPopupAction(CustomDialog dlg) {
        try {
            dlg.dismiss();
            Intent logIntent = new Intent(owner.parent.parent.settings, LoginVerificationCode.class);
            logIntent.putExtra("Data", 1);
            owner.parent.parent.settings.startActivity(logIntent);
            owner.parent.parent.settings.appGlobal.onActivityStarted(owner.parent.parent.settings);
        } catch (Exception e) {
            owner.parent.parent.settings.appGlobal.logMessage("Settings: uploading backup:onSuccess: Exceptin with: " + e.toString());
        }
    }
}
