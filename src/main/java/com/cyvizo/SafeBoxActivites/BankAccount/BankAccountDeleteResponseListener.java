/*
 * Handles the server's reply to a bank account delete. Only a statusCode of 200 leads to removing
 * the local database row keyed by the titleIntentKey extra. Any other code shows the server's
 * errMessage and leaves the local row and screen in place. Every exception is caught and logged.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class BankAccountDeleteResponseListener implements JsonCallback {
    final BankAccountDeleteConfirmListener deleteConfirm;

    BankAccountDeleteResponseListener(BankAccountDeleteConfirmListener deleteConfirm) {
        this.deleteConfirm = deleteConfirm;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing or non-object result key makes getJSONObject throw, and the catch below
            // logs it.
            JSONObject responseObj = response.getJSONObject("deleteBankAccountEntryResult");
            if (responseObj == null) {
                deleteConfirm.detail.app.logMessage("BankAccountDetail:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
                return;
            } else {
                // statusCode arrives as a string; a non-numeric value throws
                // NumberFormatException, which is caught and logged.
                int statusCode = Integer.valueOf(responseObj.getString("statusCode"));
                if (statusCode != 200) {
                    String errMessage = responseObj.getString("errMessage");
                    deleteConfirm.detail.app.showErrorMessage(errMessage, deleteConfirm.detail);
                    return;
                }
            }
            //if we reached here then everything is ok from server and we can update our local database
            DatabaseCommunication dbCom = new DatabaseCommunication(deleteConfirm.detail);
            // The local delete runs only after the server confirmed its own delete.
            if (dbCom.deleteBankAccountEntry(deleteConfirm.detail.getIntent().getStringExtra("titleIntentKey"))) {
                //this will close this activity and push parent to main activity
                CustomDialog messagePopup = new CustomDialog(deleteConfirm.detail);
                // The screen stays open until the user taps Ok, when BankAccountDeleteDoneListener
                // finishes it.
                messagePopup.showSingleButtonDialog("Record successfully deleted.", "Ok", new BankAccountDeleteDoneListener(this));
            } else {
                // If the local delete fails, the screen still closes with RESULT_OK, without a
                // popup, and only a log line records the failure.
                deleteConfirm.detail.setResult(Activity.RESULT_OK);
                deleteConfirm.detail.finish();
                deleteConfirm.detail.app.onActivityFinished(deleteConfirm.detail);
                deleteConfirm.detail.app.logMessage("BankAccountDetail:performDeleteOperation: Failed to delete bank account detail from mobile");
            }

        } catch (Exception err) {
            deleteConfirm.detail.app.logMessage("BankAccountDetail: performDeleteOperation: post:onSuccess: Exception with: " + err.toString());
        }
    }
}
