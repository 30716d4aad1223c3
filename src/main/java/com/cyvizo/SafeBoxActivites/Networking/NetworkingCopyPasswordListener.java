/*
 * Answers the confirm dialog shown for the password on the networking detail screen, restarting
 * the logout timer first in both cases. The primary button copies the activity's passwordValue to
 * the system clipboard and shows a short toast, while the secondary only closes the dialog.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class NetworkingCopyPasswordListener implements PopupConfirmListener {
    final NetworkingDetail activity;

    NetworkingCopyPasswordListener(NetworkingDetail activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog)
    {
        try {
            activity.app.startLogoutTimer(activity);
            customDialog.dismiss();
            // The same string is used as both the clip label and the clip text.
            ClipData clip = ClipData.newPlainText(activity.passwordValue, activity.passwordValue);
            activity.clipboardManager.setPrimaryClip(clip);
            Toast.makeText(activity, "Password copied to clipboard", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            activity.app.logMessage("NetworkingDetail: passwordClicked: positiveButton on dialog clicked: Exception with: " + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog)
    {
        activity.app.startLogoutTimer(activity);
        customDialog.dismiss();
    }
}
