/*
 * Handles the server's reply when the credit card detail screen loads its entry. After checking
 * the getSingleCreditCardEntryResult status, it parses the entry with CreditCardDetail.parseEntry
 * and passes it to DatabaseCommunication.getCreditCardEntry with the titleIntentKey intent extra.
 * It then calls decryptFields, removeNullValues and showFields on the activity, in that order. A
 * non-200 status shows the server's errMessage and stops the sequence. A null from parsing or from
 * the database lookup shows a single-button popup whose listener finishes the activity.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class LoadCreditCardCallback implements JsonCallback {

    final CreditCardDetail detail;


    LoadCreditCardCallback(CreditCardDetail detail)
    {
        this.detail=detail;
    }

    //callback called on response from server
    @Override
    public void onResponse(JSONObject result) {

        try
        {

            JSONObject response = result.getJSONObject("getSingleCreditCardEntryResult");
            int statusCode = 0;
            String errMessage = "";
            CreditCardData serverData;

            if (response == null) {
                detail.appGlobal.logMessage("CreditCardDetail:loadData: post: onSuccess: null value got when parsing top most " +
                        "response from server");
                return;
            }

            // A statusCode that is not a number throws here; the catch block only logs it, and the
            // screen stays unfilled.
            statusCode = Integer.valueOf(response.getString("statusCode"));

            if (statusCode != 200) {
                errMessage = response.getString("errMessage");
                detail.appGlobal.showErrorMessage(errMessage, detail);
                return;
            }

            //parsing credit card entry from server response
            serverData = detail.parseEntry(response);

            if(serverData == null)
            {
               detail.appGlobal.logMessage("CreditCardDetail: post:onSuccess: Failed to parse server data of credit card");
                CustomDialog messagePopup = new CustomDialog(detail);
                messagePopup.showSingleButtonDialog("Failed to get server data", "Ok", new LoadFailedDismissListener(LoadCreditCardCallback.this));
                return;
            }

            //fetch records from database
            DatabaseCommunication dbcommunicator = new DatabaseCommunication(detail);
            // The lookup receives the parsed object and may return null; serverData is
            // overwritten, so after this line it holds whatever the lookup returned, not the raw
            // parse.
            serverData = dbcommunicator.getCreditCardEntry(serverData, detail.getIntent().getStringExtra("titleIntentKey"));

            //local data of the entry not available
            if(serverData == null)
            {
                CustomDialog messagePopup = new CustomDialog(detail);
                messagePopup.showSingleButtonDialog("Failed to get data.Restore the backUp " +
                        "if you have changed the mobile.", "ok", new RestoreBackupDismissListener(LoadCreditCardCallback.this));

                return;
            }
            //decrypting fields of credit card entry

            detail.decryptFields(serverData);


            detail.removeNullValues();

            //showing decrypted data on text fields
            detail.showFields();

        }catch(Exception e){
            detail.appGlobal.logMessage("CreditCardDetail: loadData: post: onSuccess: Exception with: " + e.toString());
        }

    }
}
