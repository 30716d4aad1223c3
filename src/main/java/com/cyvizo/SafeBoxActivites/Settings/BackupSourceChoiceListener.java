/*
 * Handles the three-way choice of where a backup is restored from. Each button closes the dialog
 * and posts a request to the server with the settings activity as context, and each attaches a
 * response handler for its source. The Drive and Mobile buttons both build a verification packet
 * and post it to the same verificationCodeRequest endpoint, differing only in their handler. The
 * SafeBox Server button instead posts the backup data packet to a separate endpoint. The owner
 * link is the only route to the settings activity and its app-wide object.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.PopupListener;

import org.json.JSONObject;

class BackupSourceChoiceListener implements PopupListener {
    final BackupSourceDialogListener owner;

    BackupSourceChoiceListener(BackupSourceDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onThirdButton(CustomDialog dlg) {
        try {
            dlg.dismiss();
            JSONObject verificationPacket = owner.settings.generateVerificationRequestPacket();
            // A null packet leaves nothing to send, so the step is logged and no request is made;
            // the source dialog is already closed.
            if (verificationPacket == null) {
                owner.settings.appGlobal.logMessage("Setting:restoring backup from mobile:verifyVerificationCode:got verification verify packet null");
                return;
            }
            // The reply reaches DriveRestoreSendCodeResponseHandler, which expects status 200
            // inside verificationCodeRequestResult.
            owner.settings.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/verificationCodeRequest", owner.settings, verificationPacket.toString(), new DriveRestoreSendCodeResponseHandler(this));
        } catch (Exception e) {
            owner.settings.appGlobal.logMessage("Settings:RestoringBackUp:Exception with: " + e.toString());
        }
    }

    @Override
    public void onSecondButton(CustomDialog dlg) {
        try {
            dlg.dismiss();
            JSONObject verificationPacket = owner.settings.generateVerificationRequestPacket();
            if (verificationPacket == null) {
                owner.settings.appGlobal.logMessage("Setting:restoring backup from mobile:verifyVerificationCode:got verification verify packet null");
                return;
            }
            owner.settings.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/verificationCodeRequest", owner.settings, verificationPacket.toString(), new MobileRestoreSendCodeResponseHandler(this));
        } catch (Exception e) {
            owner.settings.appGlobal.logMessage("Settings:RestoringBackUp:Exception with: " + e.toString());
        }
    }

    /**
     * The server source sends the backup data packet rather than a verification packet, and its
     * reply is read by ServerRestoreSendCodeResponseHandler, which treats 300 as success.
     */
    @Override
    public void onFirstButton(CustomDialog dlg) {
        dlg.dismiss();

        String backUpPacket = owner.settings.generateBackUpDataPacket();
        /*
            request a verification code for the backup or restore operation.
        */
        owner.settings.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/sendVerificationCodeForBackUpOrRestore", owner.settings, backUpPacket, new ServerRestoreSendCodeResponseHandler(this));
    }
}
