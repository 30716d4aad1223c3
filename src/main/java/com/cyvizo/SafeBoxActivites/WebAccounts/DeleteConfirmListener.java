package com.cyvizo.SafeBoxActivites.WebAccounts;

import common.CustomDialog;
import common.PopupConfirmListener;

/**
 * Confirm handler for the delete dialog. The primary button starts the server deletion, and the
 * secondary button only closes the dialog.
 */
class DeleteConfirmListener implements PopupConfirmListener {
    final WebAccountDetail detail;

    DeleteConfirmListener(WebAccountDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog) {
         /*
        Logic method performs the following steps
        1. Post the deletion packet to the server
        2. On success of server deletion, we delete the local database record
        3. After deletion, exits the navigation and returns back to home
         */
        try {
            detail.appGlobal.startLogoutTimer(detail);
            dialog.dismiss();

            String deletionPacket = detail.buildDeletePacket();
            // A null or empty packet stops here after logging, and no request is sent.
            if(deletionPacket == null || deletionPacket.length() <= 0){
                detail.appGlobal.logMessage("WebAccountDetail: performDeleteOperation: got deletion webAccount packet null");
                return;
            }

            // The callback keeps this listener so it can reach the detail screen once the server
            // replies.
            DeleteWebAccountCallback callback = new DeleteWebAccountCallback(this);
            detail.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteWebAccountEntry", detail, deletionPacket, callback);
        } catch (Exception e) {
            detail.appGlobal.logMessage("WebAccountDetail:performDeleteOperation: Exception with:"+e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        detail.appGlobal.startLogoutTimer(detail);
        dialog.dismiss();
    }
}
