/*
 * Handles the Ok tap on the dialog confirming that a verification code was sent for a Drive
 * restore. It closes the dialog and starts LoginVerificationCode. It reaches the settings activity
 * through the response handler and the source-choice listener it was built from, and any failure
 * is logged.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;

import common.CustomDialog;
import common.PopupCallback;

/*
    called once the user taps "ok" on the verification code dialog.
 */
class DriveRestoreCodeDialogListener implements PopupCallback {

   final DriveRestoreSendCodeResponseHandler parent;

    DriveRestoreCodeDialogListener(DriveRestoreSendCodeResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onPopupAction(CustomDialog dlg) {
        try {
            dlg.dismiss();

            /*
                now launch the verification activity for a result.
            */
            Intent logIntent = new Intent(parent.owner.owner.settings, LoginVerificationCode.class);
            // Each verification flow here passes its own "Data" value: 7 for Drive restore, 5 for
            // mobile restore, 4 for mobile backup and 1 for server backup.
            logIntent.putExtra("Data", 7);
            // Only this flow waits for a result, which comes back to the settings activity under
            // request code 102.
            parent.owner.owner.settings.startActivityForResult(logIntent, 102);
            parent.owner.owner.settings.appGlobal.onActivityStarted(parent.owner.owner.settings);
        } catch (Exception e) {
            parent.owner.owner.settings.appGlobal.logMessage("Settings: restoring backup from mobile:verifyVerificationCode:onSuccess: Exception with: " + e.toString());
        }
    }
}
