/*
 * Handles the delete confirmation dialog on EFormsDetail. Confirming builds the activity's delete
 * packet and posts it to the server with a DeleteEFormsResponseHandler. Cancelling just closes the
 * dialog. Both buttons restart the logout timer.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmDialogListener implements PopupConfirmListener {

    final EFormsDetail activity;
    DeleteConfirmDialogListener(EFormsDetail activity){
        this.activity = activity;
    }
    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        try{
            activity.app.startLogoutTimer(activity);
            dialog.dismiss();
            String packet = activity.getDeletePacket();
            // A null or empty packet stops here with only a log entry, and no request is sent.
            if(packet==null||packet.length()<=0)
                activity.app.logMessage("EFormsDetail: performDeleteOperation: got deletion eforrms packet null");
            else
                activity.app.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteEFormsEntry",activity,packet,new DeleteEFormsResponseHandler(this));
        }catch(Exception e){
            activity.app.logMessage("EFormsDetail:performDeleteOperation: Exception with:"+ e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        activity.app.startLogoutTimer(activity);
        dialog.dismiss();
    }
}
