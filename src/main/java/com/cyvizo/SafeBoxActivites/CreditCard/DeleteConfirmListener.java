/*
 * Answers the delete confirmation popup on the credit card detail screen. The primary button
 * builds a delete packet through CreditCardDetail and posts it to the server, and
 * DeleteCreditCardCallback handles the reply. The secondary button only closes the popup. Both
 * buttons restart the logout timer first.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteConfirmListener implements PopupConfirmListener {


    final CreditCardDetail detail;

    DeleteConfirmListener(CreditCardDetail detail)
    {
        this.detail=detail;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog) {

        String deletePacket;

        try
        {
            detail.appGlobal.startLogoutTimer(detail);
            dialog.dismiss();

            deletePacket = detail.buildDeletePacket();
            // A null or empty packet skips the network call and is only logged, so the user sees
            // no feedback in that case.
            if(deletePacket != null && deletePacket.length() > 0 )
            {
                detail.appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/deleteCreditCardEntry", detail,
                        deletePacket,
                        new DeleteCreditCardCallback(DeleteConfirmListener.this));

            }else{
                detail.appGlobal.logMessage("CrediCardDetail: performDeleteOperation: got deletion bankAccount packet null");
            }

        }catch (Exception e){
            detail.appGlobal.logMessage("CreditCardDetail:performDeleteOperation: Exception with:" + e.toString());
        }



    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        detail.appGlobal.startLogoutTimer(detail);
        dialog.dismiss();

    }
}
