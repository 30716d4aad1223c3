/*
 * Acts on the delete confirmation dialog shown by EbankingDetail.confirmDelete. The primary button
 * closes the dialog, builds the delete packet and posts it with a DeleteResponseHandler, which
 * keeps this listener so it can reach the activity. The secondary button only closes the dialog.
 * Both buttons call startLogoutTimer first.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import common.CustomDialog;
import common.PopupConfirmListener;

//class to handle the delete operation of e-banking entry by the user
class DeleteConfirmListener implements PopupConfirmListener {
    final EbankingDetail activity;

    DeleteConfirmListener(EbankingDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        try{
            activity.appGlobal.startLogoutTimer(activity);
            dialog.dismiss();
            String deletePacket = activity.buildDeletePacket();
            // buildDeletePacket returns null on failure. In that case, and for an empty string, no
            // request is sent and only a log line is written.
            if (deletePacket != null && deletePacket.length()>0){
                activity.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteEBankingEntry",activity,deletePacket,new DeleteResponseHandler(this));
            }
            else{
                activity.appGlobal.logMessage("EbankingDetail: performDeleteOperation: got deletion e-banking packet null");
            }
        }catch (Exception err){
            activity.appGlobal.logMessage("EbankingDetail:performDeleteOperation: Exception with:"+err.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        activity.appGlobal.startLogoutTimer(activity);
        dialog.dismiss();
    }
}
