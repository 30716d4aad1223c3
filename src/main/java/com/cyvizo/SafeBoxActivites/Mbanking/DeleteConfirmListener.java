/*
 * Confirms deletion of the entry shown on the MBanking screen. The primary button takes the delete
 * packet from the screen and posts it to the server, and DeleteEntryResponseHandler handles the
 * reply. The secondary button only restarts the logout timer and closes the dialog.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmListener implements PopupConfirmListener
{
    final MBanking screen;

    DeleteConfirmListener(MBanking m)
    {
        screen = m;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog)
    {
        try
        {
            screen.app.startLogoutTimer(screen);
            dialog.dismiss();

            String data = screen.getDeletePacket();

            // A null or empty packet is logged and no request is sent.
            if (data == null || data.length() <= 0)
            {
                screen.app.logMessage("MBanking: performDeleteOperation: got deletion bankAccount packet null");
                return;
            }

            // Passing this listener lets the reply handler reach the screen through it.
            screen.app.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteMbankingEntry",
                    screen, data, new DeleteEntryResponseHandler(this));
        }
        catch (Exception e)
        {
            screen.app.logMessage("MBanking:performDeleteOperation: Exception with:" + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog)
    {
        screen.app.startLogoutTimer(screen);
        dialog.dismiss();
    }
}
