/*
 * Handles the two buttons of the copy-password confirmation dialog on EFormsDetail. The primary
 * button puts the activity's password on the system clipboard and shows a toast. The secondary
 * button only closes the dialog. Both buttons restart the logout timer first.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyPasswordDialogListener implements PopupConfirmListener {
    final EFormsDetail activity;
    CopyPasswordDialogListener(EFormsDetail activity){
        this.activity = activity;
    }
    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        // Any failure while copying, such as a null clipboard, is only logged, and no toast
        // appears.
        try{
            activity.app.startLogoutTimer(activity);
            dialog.dismiss();
            ClipData clip = ClipData.newPlainText(activity.password, activity.password);
            activity.clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, "Password copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch(Exception e){
            activity.app.logMessage("EFormsDetail: passwordClicked: positiveButton on dialog clicked: Exception with: "+ e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        activity.app.startLogoutTimer(activity);
        dialog.dismiss();
    }
}
