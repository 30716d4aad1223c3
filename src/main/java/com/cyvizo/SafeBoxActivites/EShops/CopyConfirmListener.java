/*
 * Handles the two buttons of the clipboard warning dialog that EShopsDetails.passwordClicked
 * opens. The primary button closes the dialog, copies the activity's decrypted password to the
 * system clipboard and shows a toast. The secondary button only closes the dialog. Both buttons
 * call startLogoutTimer first.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyConfirmListener implements PopupConfirmListener {
    final EShopsDetails activity;

    CopyConfirmListener(EShopsDetails eShopsDetails) {
        this.activity = eShopsDetails;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog) {
        try {
            activity.appGlobal.startLogoutTimer(activity);
            customDialog.dismiss();
            // The password serves as both the clip label and the clip text.
            ClipData clip = ClipData.newPlainText(activity.password, activity.password);
            activity.clipboardManager.setPrimaryClip(clip);
            Toast.makeText(activity, "Password copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            activity.appGlobal.logMessage("EShopsDetails: passwordClicked: positiveButton on dialog clicked: Exception with: " + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog) {
        activity.appGlobal.startLogoutTimer(activity);
        customDialog.dismiss();
    }
}
