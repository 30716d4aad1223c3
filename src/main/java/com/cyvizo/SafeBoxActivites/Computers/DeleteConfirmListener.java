/*
 * Handles the delete confirmation dialog of a ComputerDetail screen. The primary button closes the
 * dialog, asks the screen for its delete packet, and posts it to the deleteComputerEntry service
 * method. A DeleteEntryCallback then does the local deletion, and a null or empty packet is only
 * logged. The secondary button just closes the dialog.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmListener implements PopupConfirmListener {
    final ComputerDetail detail;

    DeleteConfirmListener(ComputerDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog) {
        try {
            customDialog.dismiss();
            String deletePacket = detail.buildDeletePacket();
            if(deletePacket!=null && deletePacket.length()>0) {
                detail.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteComputerEntry", detail,
                        deletePacket, new DeleteEntryCallback(DeleteConfirmListener.this));
            }
            else {
                detail.appGlobal.logMessage("ComputerDetail: performDeleteOperation: " +
                        "got deletion bankAccount packet null");
            }
        }
        catch (Exception e) {
            detail.appGlobal.logMessage("ComputerDetail:performDeleteOperation: Exception" +
                    " with:" + e.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog) {
        customDialog.dismiss();
    }
}
