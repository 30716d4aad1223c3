/*
 * Handles the server's reply to a create-web-account request. On status 200 it stores the
 * server-assigned id on the pending account data and saves that data to the local database. If the
 * save succeeds, it shows a success dialog whose button goes to a CreateSuccessCallback. Any other
 * status shows the server's error text instead, so the local save happens only after the server
 * has accepted the record.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateWebAccountCallback implements JsonCallback {
    final CreateModifyWebAccountEntry entryActivity;
    final WebAccountData accountData;

    CreateWebAccountCallback(CreateModifyWebAccountEntry entryActivity, WebAccountData accountData) {
        this.entryActivity = entryActivity;
        this.accountData = accountData;
    }

    @Override
    public void onResponse(JSONObject serverResponse) {
        try {
            //Extract result node from response and check for status code
            JSONObject resultNode = serverResponse.getJSONObject("createWebAccountEntryResult");

            if (resultNode == null) {
                entryActivity.appGlobal.logMessage("CreateModifyWebAccountEntry:createWebAccountOperation: null value got when parsing top most response from server");
                return;
            }

            // statusCode arrives as a string, and a non-numeric value throws into the catch block,
            // which only logs.
            int statusCode = Integer.valueOf(resultNode.getString("statusCode"));
            if (statusCode != 200) {
                String errorMessage = resultNode.getString("errMessage");
                entryActivity.appGlobal.showErrorMessage(errorMessage, entryActivity);
            } else {
                //Success
                String returnedID = resultNode.getString(DbConstants.WebAccountsTable.returnedIdColumn);
                // The id is set before the local insert so that the data passed to it includes the
                // server's id.
                accountData.setReturnedId(returnedID);
                DatabaseCommunication dbOperation = new DatabaseCommunication(entryActivity);
                boolean result = dbOperation.createWebAccountEntry(accountData);
                // A false result from the local insert shows the user nothing.
                if (result) {
                    //Show dialog records save to server and local
                    CustomDialog dialog = new CustomDialog(entryActivity);
                    PopupCallback callback = new CreateSuccessCallback(this);
                    dialog.showSingleButtonDialog("Record successfully created.", "Ok", callback);
                }
            }
        } catch (Exception e) {
            entryActivity.appGlobal.logMessage("CreateModifyWebAccountEntry: createWebAccountOperation: post: onSuccess: Exception with: "+ e.toString());
        }
    }
}
