/*
 * Handles the server's reply to creating a bank account. On a 200 status it takes the id the
 * server assigned, stores it in the account's returnedId, then inserts the record into the local
 * database and shows a success popup. Other codes show the server's errMessage.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateResponseListener implements JsonCallback {
    final CreateModifyBankAccountEntry entry;
    final BankAccountData account;

    CreateResponseListener(CreateModifyBankAccountEntry entry, BankAccountData account) {
        this.entry = entry;
        this.account = account;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject responseObject = response.getJSONObject("createBankAccountEntryResult");
            if (responseObject == null) {
                entry.app.logMessage("CreateModifyBankAccountEntry:createBankAccountOperation: null value got when parsing top most response from server");
                return;
            } else {
                // statusCode is a string parsed to int; a non-numeric value throws and is logged
                // by the catch.
                int statusCode = Integer.valueOf(responseObject.getString("statusCode"));
                if (statusCode != 200) {
                    String errMessage = responseObject.getString("errMessage");
                    entry.app.showErrorMessage(errMessage, entry);
                    return;
                }
            }
            //means server has successfully added te entry
            String id = responseObject.getString(DbConstants.BankAccountTable.returnedIdColumn);
            // This must happen before the local insert so the stored row carries the server's id.
            account.setReturnedId(id);
            DatabaseCommunication comm = new DatabaseCommunication(entry);
            // If the local insert returns false, nothing is shown or logged and the create screen
            // stays open.
            if (comm.createBankAccountEntry(account)) {
                CustomDialog messagePopup = new CustomDialog(entry);
                messagePopup.showSingleButtonDialog("Record successfully created.", "Ok", new CreateDoneListener(this));
            }
        } catch (Exception err) {
            entry.app.logMessage("CreateModifyBankAccountEntry: createBankAccountOperation: post: onSuccess: Exception with: " + err.toString());
        }
    }
}
