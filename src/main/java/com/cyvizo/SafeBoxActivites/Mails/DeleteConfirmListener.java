/*
 * Handles the delete confirmation dialog shown by Mails.performDeleteOperation. Both buttons
 * restart the logout timer and dismiss the dialog. Only the primary button builds the delete
 * packet from the activity and posts it to the deleteEMailEntry service, and DeleteResponseHandler
 * receives the reply.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmListener implements PopupConfirmListener {

    final Mails activity;

    DeleteConfirmListener(Mails context){
        activity=context;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog){

        try {
            activity.app.startLogoutTimer(activity);
            dialog.dismiss();

            String deletionString = activity.getDeletePacket();

            // getDeletePacket returns null when building the JSON fails; a null or empty packet is
            // logged and no request is sent.
            if (deletionString != null && deletionString.length() > 0) {
                // delete operation to start
                activity.app.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteEMailEntry",
                        activity, deletionString, new DeleteResponseHandler(DeleteConfirmListener.this));

            } else {

                activity.app.logMessage("Mails: performDeleteOperation: got deletion mail packet null");
            }

        } catch (Exception ex) {
            activity.app
                    .logMessage("Mails:performDeleteOperation: Exception with:"
                            + ex.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        activity.app.startLogoutTimer(activity);
        dialog.dismiss();
    }


}
