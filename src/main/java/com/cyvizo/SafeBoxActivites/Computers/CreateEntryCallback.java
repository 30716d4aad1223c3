/*
 * Handles the server reply to a create request from CreateModifyComputerEntry. On status 200 it
 * copies the returned id into the entry data and saves that data locally through
 * DatabaseCommunication. If the save succeeds, it shows a success dialog whose button closes the
 * editor. Any other status shows the server's errMessage, and parse errors are only logged.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateEntryCallback implements JsonCallback {
    final CreateModifyComputerEntry entry;
    final ComputerEntryData entryData;

    CreateEntryCallback(CreateModifyComputerEntry entry, ComputerEntryData entryData) {
        this.entry = entry;
        this.entryData = entryData;
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            JSONObject serverResult = result.getJSONObject("createComputerEntryResult");
            if (serverResult != null) {
                // statusCode arrives as a string, so it is parsed before the comparison. A
                // non-numeric value throws and ends in the catch below.
                Integer statusCode = Integer.valueOf(serverResult.getString("statusCode"));
                if (statusCode == 200) {
                    String entryId = serverResult.getString(DbConstants.ComputersTable.returnedIdColumn);
                    // Set before the local save, so the entryData passed to createComputerEntry
                    // already holds the server's id.
                    entryData.setEntryId(entryId);

                    DatabaseCommunication dbOperation = new DatabaseCommunication(entry);
                    boolean saveSuccess = dbOperation.createComputerEntry(entryData);
                    // When the local save fails, nothing is shown and the editor stays open.
                    if (saveSuccess) {
                        CustomDialog successDialog = new CustomDialog(entry);
                        successDialog.showSingleButtonDialog("Record successfully created.",
                                "Ok", new CreateSuccessDialogListener(CreateEntryCallback.this));
                    }
                } else {
                    String errorMessage = serverResult.getString("errMessage");
                    entry.appGlobal.showErrorMessage(errorMessage, entry);
                }
            } else {
                entry.appGlobal.logMessage(
                        "CreateModifyComputerEntry:createComputerOperation: null value got when parsing" +
                                " top most response from server");
            }
        } catch (Exception e) {
            entry.appGlobal.logMessage(
                    "CreateModifyComputerEntry: createComputerOperation: post: " +
                            "onSuccess: Exception with: " + e.toString());
        }
    }
}
