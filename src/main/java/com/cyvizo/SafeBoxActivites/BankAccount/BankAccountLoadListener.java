/*
 * Handles the server's reply when a single bank account is loaded. After a 200 status it parses
 * the server fields, asks the local database for the matching entry by the titleIntentKey extra,
 * then decrypts, cleans and shows it. A parse failure or a missing local entry each show a
 * one-button popup instead, with its own dismiss listener. Any other status shows the server's
 * errMessage.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class BankAccountLoadListener implements JsonCallback {
    final BankAccountDetail detail;

    BankAccountLoadListener(BankAccountDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject responseObject = response.getJSONObject("getSingleBankAccountEntryResult");
            if (responseObject == null) {
                detail.app.logMessage("BankAccountDetail:loadData: post: onSuccess: null value got when parsing top most response from server");
                return;
            } else {
                // statusCode is a string parsed to int; a non-numeric value throws and ends in the
                // catch below.
                int statusCode = Integer.valueOf(responseObject.getString("statusCode"));
                if (statusCode != 200) {
                    String errMessage = responseObject.getString("errMessage");
                    detail.app.showErrorMessage(errMessage, detail);
                    return;
                }
            }
            //we got some valid response from server now parse it
            BankAccountData accountEntry = detail.parseServerData(responseObject);
            if (accountEntry == null) {
                detail.app.logMessage("BankAccountDetail: post:onSuccess: Failed to parse server data of bankAccount");
                CustomDialog messagePopup = new CustomDialog(detail);
                messagePopup.showSingleButtonDialog("Failed to get server data", "Ok", new LoadFailedDismissListener(this));
                return;
            }
            //we got the data now fill mobile data and finally show it
            DatabaseCommunication dbCommunicator = new DatabaseCommunication(detail);
            // The lookup takes both the parsed server entry and the title key; a null result means
            // no matching local data, and the user is told to restore a backup.
            BankAccountData localEntry = dbCommunicator.getBankAccountEntry(accountEntry, detail.getIntent().getStringExtra("titleIntentKey"));
            if (localEntry == null) {
                CustomDialog messagePopup = new CustomDialog(detail);
                messagePopup.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.", "ok", new RestoreBackupDismissListener(this));
            } else {
                // Order matters: fields are decrypted first, null values are then cleaned from the
                // decrypted results, and only then are the views filled.
                detail.decryptBankAccount(localEntry);
                //remove null values
                detail.removeNullValues();
                //update Ui
                detail.updateUi();
            }
        } catch (Exception err) {
            detail.app.logMessage("BankAccountDetail: loadData: post: onSuccess: Exception with: " + err.toString());
        }
    }
}
