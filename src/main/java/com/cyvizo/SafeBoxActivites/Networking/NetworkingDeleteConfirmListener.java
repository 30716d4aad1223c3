/*
 * Answers the delete confirmation on the networking detail screen. Confirming closes the dialog,
 * asks the activity for its delete packet and posts it to the deleteNetworkingEntry service,
 * handing the reply to NetworkingDeleteResponseCallback; cancelling only closes the dialog.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import common.CustomDialog;
import common.PopupConfirmListener;

class NetworkingDeleteConfirmListener implements PopupConfirmListener {
    final NetworkingDetail activity;

    NetworkingDeleteConfirmListener(NetworkingDetail activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog)
    {
        try {
            activity.app.startLogoutTimer(activity);
            customDialog.dismiss();
            String deletionPacket = activity.getDeletePacket();
            // A null or empty packet stops here with a log line, so no request is sent.
            if ((deletionPacket == null) || (deletionPacket.length() <= 0)) {
                activity.app.logMessage("NetworkingDetail: performDeleteOperation: got deletion networking packet null");
                return;
            }
            // Passing this listener lets the reply callback reach the activity through its
            // activity field.
            activity.app.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteNetworkingEntry", activity, deletionPacket, new NetworkingDeleteResponseCallback(this));
        } catch (Exception e) {
            activity.app.logMessage("NetworkingDetail:performDeleteOperation: Exception with:" + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog)
    {
        activity.app.startLogoutTimer(activity);
        customDialog.dismiss();
    }
}
