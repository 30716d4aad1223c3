/*
 * Handles the two buttons of the warning dialog that Mails.passwordClicked shows before the
 * password is put on the clipboard. Both buttons restart the logout timer and dismiss the dialog.
 * Only the primary button reads the activity's password field, which decryptFields filled, and
 * copies it.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPasswordListener implements PopupConfirmListener {


    final Mails activity;

    CopyPasswordListener(Mails context){
        activity=context;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog) {

        try {
            activity.app.startLogoutTimer(activity);

            dialog.dismiss();

            // The plain password is both the clip label and its text; any exception here is only
            // logged, so the user then sees no toast.
            ClipData clip = ClipData.newPlainText(activity.password, activity.password);
            activity.clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, "Password copied to clipboard",
                    Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {

            activity.app
                    .logMessage("Mails: loginPasswordClicked: positiveButton on dialog clicked: Exception with: "
                            + ex.toString());
        }

    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {

        activity.app.startLogoutTimer(activity);
        dialog.dismiss();
    }
}
