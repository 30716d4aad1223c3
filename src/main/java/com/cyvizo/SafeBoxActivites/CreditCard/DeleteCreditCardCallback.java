/*
 * Handles the server's reply to a credit card delete request. It reads the
 * deleteCreditCardEntryResult object and shows the server's errMessage for any status other than
 * 200. Otherwise it deletes the matching local row, keyed by the detail activity's titleIntentKey
 * intent extra. A successful local delete shows a confirmation popup whose button goes to
 * CreditCardDetailExitListener. A failed one finishes the activity with RESULT_OK and logs the
 * failure.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteCreditCardCallback implements JsonCallback {

    final DeleteConfirmListener parent;


    DeleteCreditCardCallback(DeleteConfirmListener parent)
    {
        this.parent=parent;
    }

    //callback called on response from server
    @Override
    public void onResponse(JSONObject result) {
        try
        {

            JSONObject response = result.getJSONObject("deleteCreditCardEntryResult");
            int statusCode = 0;
            String errMessage = "";
            boolean success;


            if (response == null) {
                parent.detail.appGlobal.logMessage("CrediCardDetail:performDeleteOperation: post: onSuccess: null value got when parsing top most " +
                        "response from server");
                return;
            }

            // statusCode arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException, which the catch block only logs.
            statusCode = Integer.valueOf(response.getString("statusCode"));

            if(statusCode != 200)
            {
                errMessage = response.getString("errMessage");
                parent.detail.appGlobal.showErrorMessage(errMessage, parent.detail);
                return;
            }

            //statuscode for success case

            DatabaseCommunication dbCommunicator = new DatabaseCommunication(parent.detail);
            success = dbCommunicator.deleteCreditCardEntry(parent.detail.getIntent().getStringExtra("titleIntentKey"));

            if(success == true)
            {
                CustomDialog messagePopup = new CustomDialog(parent.detail);
                messagePopup.showSingleButtonDialog("Record successfully deleted.", "Ok", new CreditCardDetailExitListener(DeleteCreditCardCallback.this));
                return;
            }

            // Reached only when the server returned 200 but the local delete returned false; the
            // activity still closes and reports RESULT_OK to its caller.
            parent.detail.setResult(Activity.RESULT_OK);
            parent.detail.finish();
            parent.detail.appGlobal.onActivityFinished(parent.detail);
            parent.detail.appGlobal.logMessage("CreditCardDetail:performDeleteOperation: Failed to delete bank account detail from mobile");

        }catch(Exception e){
            parent.detail.appGlobal.logMessage("CreditCardDetail: performDeleteOperation: post:onSuccess: Exception with: " + e.toString());
        }

    }
}
