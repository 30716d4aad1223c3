/*
 * Handles the three buttons of the backup destination dialog that Settings.CreateBackUpTask shows
 * once the encrypted backup is ready. The first button posts the backup data packet to the
 * send-code-for-backup-or-restore endpoint with a server handler. The second and third buttons
 * request a verification code, with a mobile handler and a Drive handler respectively. Each
 * handler keeps a reference to this listener and reaches the activity through parent, so the chain
 * listener → task → activity must stay intact.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import org.json.JSONObject;

import common.CustomDialog;
import common.PopupListener;

class BackUpDestinationListener implements PopupListener
{
    /**
     * The task that opened the dialog; its settings field is the activity whose appGlobal,
     * httpClient and packet builders every button uses.
     */
    final Settings.CreateBackUpTask parent;

    BackUpDestinationListener( Settings.CreateBackUpTask parent)
    {
        this.parent=parent;
    }

    /**
     * Third button, labelled Google Drive by the caller: requests a verification code, and
     * DriveBackUpSendCodeResponseHandler continues the flow when the reply arrives.
     */
    @Override
    public void onThirdButton(CustomDialog customDialog)
    {
        try
        {
            // Dismissed before the packet is built, so the dialog is gone even if building or
            // posting throws.
            customDialog.dismiss();
            JSONObject verificationPacket=parent.settings.generateVerificationRequestPacket();

            // generateVerificationRequestPacket returns null when building the JSON throws; in
            // that case nothing is posted and only a log line is written.
            if(verificationPacket==null)
            {
                parent.settings.appGlobal.logMessage("verification request code packet got null");
                return;
            }

            parent.settings.appGlobal.
                    httpClient.post("https://192.168.10.25:1234/Service1.svc/verificationCodeRequest"
                                ,parent.settings
                    ,verificationPacket.toString()
                    ,new DriveBackUpSendCodeResponseHandler(this));

        }
        catch (Exception e)
        {
            parent.settings.appGlobal.logMessage("Settings:createBackUp:Mobile:Exception with: "+e.toString());
        }
        customDialog.dismiss();
    }

    /**
     * Second button, labelled Mobile: sends the same request as the third button, but the reply
     * goes to MobileBackUpSendCodeResponseHandler.
     */
    @Override
    public void onSecondButton(CustomDialog customDialog)
    {
        try
        {
            customDialog.dismiss();
            JSONObject verificationPacket=parent.settings.generateVerificationRequestPacket();

            if(verificationPacket==null)
            {
                parent.settings.appGlobal.logMessage("verification request code packet got null");
                return;
            }

            parent.settings.appGlobal.
                    httpClient.post("https://192.168.10.25:1234/Service1.svc/verificationCodeRequest"
                    ,parent.settings
                    ,verificationPacket.toString()
                    ,new MobileBackUpSendCodeResponseHandler(this));

        }
        catch (Exception e)
        {
            parent.settings.appGlobal.logMessage("Settings:createBackUp:Mobile:Exception with: "+e.toString());
        }
        customDialog.dismiss();
    }

    /**
     * First button, labelled SafeBox Server: posts the string from generateBackUpDataPacket, whose
     * VerificationCode and Data fields are still empty, and lets
     * ServerBackUpSendCodeResponseHandler handle the reply.
     */
    @Override
    public void onFirstButton(CustomDialog customDialog)
    {
        try
        {
            customDialog.dismiss();
            String backUpPacket= parent.settings.generateBackUpDataPacket();
            parent.settings.appGlobal.
                    httpClient.post("https://192.168.10.25:1234/Service1.svc/sendVerificationCodeForBackUpOrRestore"
                    ,parent.settings
                    ,backUpPacket
                    ,new ServerBackUpSendCodeResponseHandler(this));
        }
        catch (Exception e)
        {
            parent.settings.appGlobal.logMessage("Settings:startingPostingBackUpData:Exception with: "+e.toString());
        }
    }
}
