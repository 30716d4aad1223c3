/*
 * Handles the delete confirmation dialog of OtherDetail. The primary button restarts the logout
 * timer and dismisses the dialog. It then builds the deletion JSON through the activity and posts
 * it, handing the reply to a DeleteResponseListener. The secondary button only restarts the timer
 * and dismisses the dialog.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmListener implements PopupConfirmListener {
    final OtherDetail detail;

    DeleteConfirmListener(OtherDetail detail){
        this.detail=detail;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog) {
        try{
            detail.appGlobal.startLogoutTimer(detail);
            customDialog.dismiss();
            String deletionPacket=detail.buildDeletePacket();
            // buildDeletePacket returns null when building the JSON throws. In that case no
            // request is sent and only a log entry records it.
            if(deletionPacket!=null && deletionPacket.length()>0)
                detail.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteOtherDetailEntry", detail, deletionPacket, new DeleteResponseListener(this));
            else{
                detail.appGlobal.logMessage("OtherDetail: performDeleteOperation: got deletion otherDetail packet null");
            }

        }catch (Exception e) {
            detail.appGlobal.logMessage("OtherDetail:performDeleteOperation: Exception with:" + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog) {
        detail.appGlobal.startLogoutTimer(detail);
        customDialog.dismiss();
    }
}
