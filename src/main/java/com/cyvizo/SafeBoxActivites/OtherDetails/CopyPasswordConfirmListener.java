/*
 * Handles the two buttons of the warning dialog shown before the password of an OtherDetail screen
 * is copied. Both buttons restart the logout timer and dismiss the dialog. Only the primary button
 * puts the decrypted password held by the activity on the system clipboard and shows a short
 * toast.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPasswordConfirmListener implements PopupConfirmListener {
    final OtherDetail detail;

    CopyPasswordConfirmListener(OtherDetail detail){
        this.detail=detail;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog) {
        try{
            detail.appGlobal.startLogoutTimer(detail);
            customDialog.dismiss();
            ClipData clipData = ClipData.newPlainText(detail.password, detail.password);
            detail.clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(detail, "Password copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            // Any failure in the copy is only logged, so the user then sees no toast.
            detail.appGlobal.logMessage("OtherDetail: passwordClicked: positiveButton on dialog clicked: Exception with: " + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog) {
        detail.appGlobal.startLogoutTimer(detail);
        customDialog.dismiss();
    }
}
