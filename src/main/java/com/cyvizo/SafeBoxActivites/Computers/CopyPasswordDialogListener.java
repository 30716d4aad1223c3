/*
 * Handles the two buttons of a confirmation dialog on a ComputerDetail screen. The primary button
 * copies detail.computerPassword to the clipboard as plain text and shows a short toast. The
 * secondary button only closes the dialog. Both buttons restart the logout timer first.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPasswordDialogListener implements PopupConfirmListener {
    final ComputerDetail detail;

    CopyPasswordDialogListener(ComputerDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog) {
        detail.appGlobal.startLogoutTimer(detail);
        customDialog.dismiss();
        String tempData = detail.computerPassword;
        // The password serves as both the clip label and the clip text.
        ClipData clip = ClipData.newPlainText(tempData, tempData);
        detail.clipboard.setPrimaryClip(clip);
        Toast.makeText(detail, "Password copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog) {
        detail.appGlobal.startLogoutTimer(detail);
        customDialog.dismiss();
    }
}
