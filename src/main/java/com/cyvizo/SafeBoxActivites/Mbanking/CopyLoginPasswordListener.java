/*
 * Copies the MBanking screen's login password to the system clipboard after the user confirms a
 * popup. Both buttons restart the logout timer and dismiss the dialog. Only the primary button
 * copies and shows a toast.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyLoginPasswordListener implements PopupConfirmListener
{
    final MBanking screen;

    CopyLoginPasswordListener(MBanking m)
    {
        screen = m;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog)
    {
        try
        {
            // The timer restarts before the copy, so the confirmation counts as activity even if
            // the copy throws.
            screen.app.startLogoutTimer(screen);
            dialog.dismiss();

            ClipData clipData = ClipData.newPlainText(screen.
                    loginPassword, screen.loginPassword);

            screen.clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(screen, "Login password copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
           screen.app.logMessage("MBanking: loginPasswordClicked: positiveButton on dialog clicked: " +
                    "Exception with: "+e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog)
    {
        screen.app.startLogoutTimer(screen);
        dialog.dismiss();
    }
}
