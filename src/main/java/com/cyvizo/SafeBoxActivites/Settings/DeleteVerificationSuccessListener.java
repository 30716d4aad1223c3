/*
 * After the user acknowledges the delete-account success message, closes the dialog, opens
 * LoginVerificationCode with the extra Data set to 3, and reports the started activity to
 * appGlobal.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class DeleteVerificationSuccessListener implements PopupCallback
{
    final DeleteAccountResponseHandler parent;

    DeleteVerificationSuccessListener(DeleteAccountResponseHandler parent)
    {
        this.parent=parent;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog)
    {
        try
        {
            customDialog.dismiss();
            Intent intent=new Intent(parent.settings, LoginVerificationCode.class);
            // The listeners in this package pass different Data values to the same screen (2, 3 or
            // 6); 3 is the value used for account deletion.
            intent.putExtra("Data",3);
            parent.settings.startActivity(intent);
            parent.settings.appGlobal.onActivityStarted(parent.settings);
        }
        catch (Exception e)
        {
            parent.settings.appGlobal.logMessage("Settings: deleteOperation:onSuccess: Exceptin with: "+e.toString());
        }
    }
}
