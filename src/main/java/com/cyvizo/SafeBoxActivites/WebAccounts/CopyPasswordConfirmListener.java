/*
 * Handles the two buttons of the confirmation dialog shown for a web account's password. The
 * primary button copies the detail screen's password text to the clipboard and shows a short
 * notice; the secondary button only closes the dialog. Both buttons restart the logout timer, so
 * answering the dialog counts as user activity.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPasswordConfirmListener implements PopupConfirmListener{
    final WebAccountDetail detail;

    CopyPasswordConfirmListener(WebAccountDetail detail){
        this.detail = detail;
     }

    /*
    Copies the password to the clipboard.
     */
    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        try {
            // The timer is restarted before the copy, so the activity still counts if the copy
            // throws.
            detail.appGlobal.startLogoutTimer(detail);
            dialog.dismiss();

            //Select and copy to phone clipboard
            ClipData clip = ClipData.newPlainText(detail.passwordText, detail.passwordText);
            // Any exception here is logged and swallowed, and no toast appears.
            detail.clipboardManager.setPrimaryClip(clip);
            Toast.makeText(detail, "Password copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            detail.appGlobal.logMessage("WebAccountDetail: passwordClicked: positiveButton on dialog clicked: Exception with: " + e.toString());
        }
    }

    /*
    Dismisses the dialog without copying.
     */
    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        detail.appGlobal.startLogoutTimer(detail);
        dialog.dismiss();
    }
}
