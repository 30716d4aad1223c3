/*
 * Handles the server reply to a modify request. On status 200 it updates, with the new data, the
 * local row identified by the screen's "titleIntentKey" extra. When that update succeeds, it shows
 * a success dialog whose button closes the editor with RESULT_OK. Any other status shows the
 * server's errMessage, and exceptions are only logged.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyEntryCallback implements JsonCallback {
    final CreateModifyComputerEntry entry;
    final ComputerEntryData entryData;

    ModifyEntryCallback(CreateModifyComputerEntry entry, ComputerEntryData entryData) {
        this.entry = entry;
        this.entryData = entryData;
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            JSONObject serverResult = result.getJSONObject("modifyComputerEntryResult");
            if (serverResult != null) {
                // The status arrives as a string and is parsed before the comparison with 200. A
                // non-numeric value ends in the catch.
                Integer statusCode = Integer.valueOf(serverResult.getString("statusCode"));
                if (statusCode == 200) {
                    DatabaseCommunication dbOperation = new DatabaseCommunication(entry);
                    // Unlike a create, no id comes back from the server. The id from the intent
                    // that opened the screen keys the local update.
                    boolean updateSuccess = dbOperation.updateComputerEntry(entryData, entry.getIntent().getStringExtra("titleIntentKey"));
                    // If the local update fails, nothing is shown and the editor stays open.
                    if (updateSuccess) {
                        CustomDialog successDialog = new CustomDialog(entry);
                        successDialog.showSingleButtonDialog("Record successfully modified.",
                                "Ok", new ModifySuccessDialogListener(ModifyEntryCallback.this));
                    }
                } else {
                    String errMessage = serverResult.getString("errMessage");
                    entry.appGlobal.showErrorMessage(errMessage, entry);
                }
            } else {
                entry.appGlobal.logMessage(
                        "CreateModifyComputerEntry:modifyComputerOperation: null value got when parsing" +
                                " top most response from server");
            }
        } catch (Exception e) {
            entry.appGlobal.logMessage(
                    "CreateModifyComputerEntry: modifyComputerOperation: Exception with: "
                            + e.toString());
        }
    }
}
