/*
 * Copies the MBanking screen's transaction password to the clipboard when the user confirms a
 * popup. The secondary button only restarts the logout timer and closes the dialog.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.content.ClipData;
import android.widget.Toast;

import common.CustomDialog;
import common.PopupConfirmListener;

class CopyTransactionPasswordListener implements PopupConfirmListener
{
    final MBanking screen;

    CopyTransactionPasswordListener(MBanking m)
    {
        screen = m;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog)
    {
        try
        {
            // The logout timer restarts and the dialog closes before the clip is built, so both
            // happen even if copying fails.
            screen.app.startLogoutTimer(screen);
            dialog.dismiss();

            ClipData clipData = ClipData.newPlainText
                    (screen.transactionPassword, screen.transactionPassword);

            screen.clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(screen,
                    "Transaction password copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            screen.app.logMessage("MBanking: transactionPasswordClicked: positiveButton " +
                    "on dialog clicked: Exception with: "+e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog)
    {
        screen.app.startLogoutTimer(screen);
        dialog.dismiss();
    }
}
