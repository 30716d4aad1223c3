package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

class UploadBackUpVerificationListener implements PopupCallback
{
    final RestoreSendCodeResponseHandler parent;

    UploadBackUpVerificationListener(RestoreSendCodeResponseHandler parent)
    {
        this.parent=parent;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog)
    {
        try
        {
            customDialog.dismiss();
            Intent intent=new Intent(parent.owner.parent.parent, LoginVerificationCode.class);
            intent.putExtra("Data",2);
            parent.owner.parent.parent.startActivity(intent);
            parent.owner.parent.parent.appGlobal.onActivityStop(parent.owner.parent.parent);
        }
        catch (Exception e)
        {
            parent.owner.parent.parent.appGlobal.logMessage("Settings: uploading backup:onSuccess: Exceptin with: "+e.toString());
        }
    }
}
