/*
 * Once the user confirms the code message for a Drive backup, opens LoginVerificationCode with
 * Data 6 for a result under request code 101. When that screen returns RESULT_OK,
 * Settings.onActivityResult sets the pending request to 200 and starts Google sign-in, which leads
 * on to the Drive folder picker.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class DriveBackUpCodeDialogListener implements PopupCallback
{
    final DriveBackUpSendCodeResponseHandler parent;

    DriveBackUpCodeDialogListener(DriveBackUpSendCodeResponseHandler parent)
    {
        this.parent=parent;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog)
    {
        try
        {
            customDialog.dismiss();
            // parent.parent.parent walks from response handler to destination listener to backup
            // task, which reaches the activity.
            Intent intent=new Intent(parent.parent.parent.settings, LoginVerificationCode.class);
            intent.putExtra("Data",6);
            parent.parent.parent.settings.startActivityForResult(intent,101);
            parent.parent.parent.settings.appGlobal.onActivityStarted(parent.parent.parent.settings);
        }
        catch (Exception e)
        {
            parent.parent.parent.settings.appGlobal.logMessage("Settings: backOperation:onSuccess: Exceptin with: "+e.toString());
        }
    }
}
