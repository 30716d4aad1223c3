package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class BackupOperationCodeDialogListener implements PopupCallback {
    final MobileBackUpResponseHandler owner;

    BackupOperationCodeDialogListener(MobileBackUpResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPopupAction(CustomDialog dlg) {
        try {
            dlg.dismiss();
            Intent logIntent = new Intent(owner.onResponse.parent.settings, LoginVerificationCode.class);
            logIntent.putExtra("Data", 4);
            owner.onResponse.parent.settings.startActivity(logIntent);
            owner.onResponse.parent.settings.appGlobal.onActivityStarted(owner.onResponse.parent.settings);
        } catch (Exception e) {
            owner.onResponse.parent.settings.appGlobal.logError("Settings: backOperation:onSuccess: Exceptin with: " + e.toString());
        }
    }
}
