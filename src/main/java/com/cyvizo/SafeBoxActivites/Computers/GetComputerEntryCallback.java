/*
 * Handles the server reply when a ComputerDetail screen loads one entry. On status 200 the screen
 * parses the server part of the entry. DatabaseCommunication combines it with the local row for
 * the "titleIntentKey" id, and the result is decrypted, cleared of null values, and shown. A
 * failed parse shows a dialog that closes the screen, and a missing local result shows a dialog
 * that advises restoring a backup. Any other status shows the server's errMessage, and exceptions
 * are only logged.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class GetComputerEntryCallback implements JsonCallback {
    final ComputerDetail detail;

    GetComputerEntryCallback(ComputerDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            JSONObject serverObject = result.getJSONObject("getSingleComputerEntryResult");
            if(serverObject != null) {
                Integer statusCode = Integer.valueOf(serverObject.getString("statusCode"));
                if(statusCode == 200) {
                    ComputerEntryData serverComputer = detail.parseServerData(serverObject);
                    if(serverComputer != null) {
                        DatabaseCommunication dbHandler = new DatabaseCommunication(detail);
                        String entryId =  detail.getIntent().getStringExtra("titleIntentKey");
                        // getComputerEntry receives the parsed server data together with the id. A
                        // null result takes the restore-backup branch below.
                        ComputerEntryData computer = dbHandler.getComputerEntry(serverComputer, entryId);

                        if (computer != null) {
                            // Decrypts the merged entry for the screen; removeNullValues and then
                            // updateUi run after it, in that order.
                            detail.decryptFields(computer);
                            detail.removeNullValues();
                            detail.updateUi();
                        }
                        else {
                            CustomDialog errorDialog = new CustomDialog(detail);
                            errorDialog.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed " +
                                            "the mobile.", "ok", new RestoreBackupDialogListener(GetComputerEntryCallback.this));
                        }
                    } else {
                        detail.appGlobal.logMessage("ComputerDetail: post:onSuccess: Failed to parse server data of bankAccount");
                        CustomDialog errorDialog = new CustomDialog(detail);
                        // ServerErrorDialogListener finishes the screen when its button is
                        // pressed.
                        errorDialog.showSingleButtonDialog("Failed to get server data", "Ok", new ServerErrorDialogListener(GetComputerEntryCallback.this));
                    }
                } else {
                    String errMessage = serverObject.getString("errMessage");
                    detail.appGlobal.showErrorMessage(errMessage, detail);
                }
            }
            else {
                detail.appGlobal.logMessage("ComputerDetail:loadData: post: onSuccess: null value got when parsing " +
                        "top most response from server");
            }
        }
        catch (Exception e) {
            detail.appGlobal.logMessage("BankAccountDetail: loadData: post: onSuccess: Exception with: " + e.toString());
        }
    }
}
