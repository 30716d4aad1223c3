/*
 * Handles the two buttons of the delete confirmation opened by DebitCardDetail.performDelete. The
 * primary button dismisses the dialog, builds the body with buildDeletePacket and posts it to the
 * delete endpoint with a DeleteResponseListener. The secondary button only dismisses. Both buttons
 * restart the logout timer.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmListener implements PopupConfirmListener {

    final DebitCardDetail detail;

    DeleteConfirmListener(final DebitCardDetail callback){
        detail = callback;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        try {
            detail.appGlobal.startLogoutTimer(detail);
            dialog.dismiss();
            String packetContent = detail.buildDeletePacket();
            // Null comes from buildDeletePacket's failure path; an empty string is rejected as
            // well, so in either case no request is sent and the event is only logged.
            if(packetContent != null && packetContent.length() > 0) {
                detail.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc" +
                                "/deleteDebitCardEntry",detail,packetContent,
                        new DeleteResponseListener(this));
            }else {
                detail.appGlobal.logMessage(
                        "DebitCardDetail: performDeleteOperation: got deletion bankAccount packet null"
                );
            }
        }catch (Exception ex){
            detail.appGlobal.logMessage("DebitCardDetail:performDeleteOperation: Exception with:" +
                    ex.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        detail.appGlobal.startLogoutTimer(detail);
        dialog.dismiss();
    }
}
