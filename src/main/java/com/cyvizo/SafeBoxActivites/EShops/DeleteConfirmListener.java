/*
 * Answers the delete confirmation dialog that EShopsDetails.confirmDelete opens. The primary
 * button builds the delete packet and posts it to the deleteEShopsEntry service, with
 * DeleteResponseHandler handling the reply. The secondary button only closes the dialog. Both
 * buttons restart the logout timer first.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmListener implements PopupConfirmListener {
    final EShopsDetails activity;

    DeleteConfirmListener(EShopsDetails eShopsDetails) {
        this.activity = eShopsDetails;
    }
    @Override
    public void onPopupPrimary(CustomDialog customDialog) {
        try {
            activity.appGlobal.startLogoutTimer(activity);
            customDialog.dismiss();
            String deletePacket = activity.buildDeletePacket();
            // buildDeletePacket returns null when building the JSON fails. In that case no request
            // is sent and the failure is only logged.
            if (deletePacket == null || deletePacket.length() <= 0) {
                activity.appGlobal.logMessage("EShopsDetails: performDeleteOperation: got deletion e-shop packet null");
            } else {
                activity.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteEShopsEntry", activity, deletePacket, new DeleteResponseHandler(this));
            }
        } catch (Exception e) {
            activity.appGlobal.logMessage("EShopsDetails:performDeleteOperation: Exception with:" + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog) {
        activity.appGlobal.startLogoutTimer(activity);
        customDialog.dismiss();
    }
}
