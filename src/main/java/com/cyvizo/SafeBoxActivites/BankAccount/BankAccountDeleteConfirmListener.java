/*
 * Handles the delete confirmation dialog for a bank account. The primary button builds the delete
 * packet from the detail screen and posts it, chaining a BankAccountDeleteResponseListener back to
 * this object; the secondary button only closes the dialog.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import common.CustomDialog;
import common.PopupConfirmListener;

class BankAccountDeleteConfirmListener implements PopupConfirmListener {
    final BankAccountDetail detail;

    BankAccountDeleteConfirmListener(BankAccountDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPopupPrimary(CustomDialog messagePopup) {
        try {
            // The dialog is dismissed first, so it closes even when the packet is empty or posting
            // throws.
            messagePopup.dismiss();
            String packet = detail.buildDeletePacket();
            // A null or empty packet is logged and no request is sent.
            if (packet == null || packet.length() <= 0) {
                detail.app.logMessage("BankAccountDetail: performDeleteOperation: got deletion bankAccount packet null");
                return;
            }
            // The detail activity is passed along with the packet, and the response listener
            // reaches it later through this object's detail field.
            detail.app.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteBankAccountEntry", detail, packet, new BankAccountDeleteResponseListener(this));
        } catch (Exception err) {
            detail.app.logMessage("BankAccountDetail:performDeleteOperation: Exception with:" + err.toString());
        }
    }

    @Override
    public void onPopupSecondary(CustomDialog messagePopup) {
        messagePopup.dismiss();
    }
}
