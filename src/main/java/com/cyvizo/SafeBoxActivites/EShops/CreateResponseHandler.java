/*
 * Processes the server's reply to a create request for an e-shop entry. On status 200 it stores
 * the server-assigned id on the entry, saves the entry locally through DatabaseCommunication and,
 * if that works, shows a dialog whose CreateSuccessListener closes CreateModifyEShopEntry with
 * RESULT_OK. Any other status shows the server's errMessage, and the screen stays open.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateResponseHandler implements JsonCallback {
    final CreateModifyEShopEntry activity;
    final EShopEntry entry;

    CreateResponseHandler(CreateModifyEShopEntry createEntry, EShopEntry entryData) {
        this.activity = createEntry;
        this.entry = entryData;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A reply without the createEShopsEntryResult object makes getJSONObject throw, so the
            // failure ends in the catch below and is only logged.
            JSONObject object = response.getJSONObject("createEShopsEntryResult");
            if (object == null) {
                activity.app.logMessage("CreateModifyEShopEntry:createEShopOperation: null value got when parsing top most response from server");
                return;
            }
            // statusCode arrives as text; a non-numeric value throws NumberFormatException, which
            // is also only logged.
            int statusCode = Integer.valueOf(object.getString("statusCode"));
            if (statusCode != 200) {
                activity.app.showErrorMessage(object.getString("errMessage"), activity);
            } else {
                // the id assigned by the server is kept with the local copy
                String id = object.getString(DbConstants.EShopsTable.returnedIdColumn);
                entry.setReturnedId(id);
                DatabaseCommunication databaseCommunication = new DatabaseCommunication(activity);
                // If the local save returns false, no dialog is shown and the screen stays open.
                boolean result = databaseCommunication.createEShopEntry(entry);
                if (result) {
                    CustomDialog customDialog = new CustomDialog(activity);
                    customDialog.showSingleButtonDialog("Record successfully created.", "Ok", new CreateSuccessListener(this));
                }
            }
        } catch (Exception e) {
            activity.app.logMessage("CreateModifyEShopEntry: createEShopOperation: post: onSuccess: Exception with: " + e.toString());
        }
    }
}
