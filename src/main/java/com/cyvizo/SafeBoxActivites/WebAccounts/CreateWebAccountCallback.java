package com.cyvizo.SafeBoxActivites.WebAccounts;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateWebAccountCallback implements JsonCallback {
    final com.cyvizo.SafeBoxActivites.WebAccounts.CreateModifyWebAccountEntry entry;
    final WebAccountData accountData;

    CreateWebAccountCallback(com.cyvizo.SafeBoxActivites.WebAccounts.CreateModifyWebAccountEntry entry, WebAccountData accountData) {
        this.entry = entry;
        this.accountData = accountData;
    }

    @Override
    public void onResponse(JSONObject serverResponse) {
        try {
            //Extract result node from response and check for status code
            JSONObject resultNode = serverResponse.getJSONObject("createWebAccountEntryResult");

            if (resultNode == null) {
                entry.appGlobal.logMessage("CreateModifyWebAccountEntry:createWebAccountOperation: null value got when parsing top most response from server");
                return;
            }

            int statusCode = Integer.valueOf(resultNode.getString("statusCode"));
            if (statusCode != 200) {
                String errorMessage = resultNode.getString("errMessage");
                entry.appGlobal.showErrorMessage(errorMessage, entry);
            } else {
                //Success
                String returnedID = resultNode.getString(DbConstants.WebAccountsTable.returnedIdColumn);
                accountData.setEmail(returnedID);
                DatabaseCommunication dbOperation = new DatabaseCommunication(entry);
                boolean result = dbOperation.createWebAccountEntry(accountData);
                if (result) {
                    //Show dialog records save to server and local
                    CustomDialog dialog = new CustomDialog(entry);
                    PopupCallback callback = new CreateSuccessCallback(this);
                    dialog.showSingleButtonDialog("Record successfully created.", "Ok", callback);
                }
            }
        } catch (Exception e) {
            entry.appGlobal.logMessage("CreateModifyWebAccountEntry: createWebAccountOperation: post: onSuccess: Exception with: "+ e.toString());
        }
    }
}
