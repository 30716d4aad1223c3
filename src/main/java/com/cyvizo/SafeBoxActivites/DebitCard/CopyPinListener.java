/*
 * Handles the buttons of DebitCardDetail's PIN copy confirmation. The primary button copies
 * detail.pin to the clipboard, the secondary only closes the dialog, and both restart the logout
 * timer.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPinListener implements PopupConfirmListener {
    final DebitCardDetail detail;
    CopyPinListener(DebitCardDetail d) {
        detail = d;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        try {
            detail.appGlobal.startLogoutTimer(detail);
            // The dialog is dismissed before the copy, so if the copy throws, the dialog is
            // already closed and the exception is only logged.
            dialog.dismiss();
            // The PIN serves as both the clip label and the clip text.
            ClipData clip = ClipData.newPlainText(detail.pin, detail.pin);
            detail.clipboardManager.setPrimaryClip(clip);
            Toast.makeText(detail, "Pin copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
            detail.appGlobal.logMessage("DebitCardDetail: debitCardPasswordClicked: positiveButton on dialog clicked: Exception with: " + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        detail.appGlobal.startLogoutTimer(detail);
        dialog.dismiss();
    }
}
