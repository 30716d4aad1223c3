/*
 * After the user acknowledges the restore code message, dismisses the dialog and opens
 * LoginVerificationCode with Data 2. It uses plain startActivity, so unlike the Drive backup path,
 * Settings receives no activity result from it.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class ServerRestoreCodeDialogListener implements PopupCallback
{
    final ServerRestoreSendCodeResponseHandler parent;

    ServerRestoreCodeDialogListener(ServerRestoreSendCodeResponseHandler parent)
    {
        this.parent=parent;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog)
    {
        try
        {
            customDialog.dismiss();
            // parent.owner.owner.settings climbs two owner links from the response handler to
            // reach the activity.
            Intent intent=new Intent(parent.owner.owner.settings, LoginVerificationCode.class);
            intent.putExtra("Data",2);
            parent.owner.owner.settings.startActivity(intent);
            parent.owner.owner.settings.appGlobal.onActivityStarted(parent.owner.owner.settings);
        }
        catch (Exception e)
        {
            parent.owner.owner.settings.appGlobal.logMessage("Settings: uploading backup:onSuccess: Exceptin with: "+e.toString());
        }
    }
}
