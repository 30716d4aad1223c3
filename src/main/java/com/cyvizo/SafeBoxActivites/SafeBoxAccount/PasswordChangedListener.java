/*
 * Runs when the user taps Ok on the password-changed dialog. It makes the new password current in
 * ApplicationGlobal, replaces the stored "Password" entry only if a non-empty one already exists,
 * then closes the change-password screen and reports it finished.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class PasswordChangedListener implements PopupCallback{

    final ChangePasswordResponseHandler changePasswordResponse;

    PasswordChangedListener(ChangePasswordResponseHandler changePasswordResponse)
    {
        this.changePasswordResponse=changePasswordResponse;
    }
    @Override
    public void onPopupAction(CustomDialog dialog) {
        changePasswordResponse.activity.appGlobal.setUserPassword(changePasswordResponse.newPassword);
        String savedPassword = changePasswordResponse.activity.appGlobal.getStoredString("Password");
        // If no password was stored before, none is written now.
        if(savedPassword != null && savedPassword.length() > 0)
            changePasswordResponse.activity.appGlobal.storeString("Password", changePasswordResponse.newPassword);

        changePasswordResponse.activity.finish();
        changePasswordResponse.activity.appGlobal.onActivityFinished(changePasswordResponse.activity);
    }

}
