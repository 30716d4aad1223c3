/*
 * Handles the server reply to a delete request. On status 200 it deletes the local row whose id is
 * the screen's "titleIntentKey" extra. If that succeeds, it shows a success dialog whose button
 * closes the screen. If it fails, it closes the screen at once with RESULT_OK and logs the
 * failure. Any other status shows the server's errMessage and keeps the screen open, and
 * exceptions are only logged.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteEntryCallback implements JsonCallback {
    /**
     * The detail screen is reached as parentListener.detail.
     */
    final DeleteConfirmListener parentListener;

    DeleteEntryCallback(DeleteConfirmListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            JSONObject serverResult = result.getJSONObject("deleteComputerEntryResult");
            if(serverResult != null) {
                // The status arrives as a string. A non-numeric value throws and the catch logs
                // it.
                Integer statusCode = Integer.valueOf(serverResult.getString("statusCode"));
                if(statusCode == 200) {
                    DatabaseCommunication dbOperation = new DatabaseCommunication(parentListener.detail);
                    String entryId =  parentListener.detail.getIntent().getStringExtra("titleIntentKey");
                    if(dbOperation.deleteComputerEntry(entryId)) {
                        CustomDialog successDialog = new CustomDialog(parentListener.detail);
                        successDialog.showSingleButtonDialog("Record successfully deleted.", "Ok", new DeleteSuccessDialogListener(DeleteEntryCallback.this));
                    }
                    else {
                        // Status 200 means the server side succeeded. So the screen still closes
                        // with RESULT_OK, and the local failure is only logged.
                        parentListener.detail.setResult(parentListener.detail.RESULT_OK);
                        parentListener.detail.finish();
                        parentListener.detail.appGlobal.onActivityFinished(parentListener.detail);
                        parentListener.detail.appGlobal.logMessage("ComputerDetail:performDeleteOperation: " +
                                "Failed to delete bank account detail from mobile");
                    }
                }
                else {
                    String errMessage = serverResult.getString("errMessage");
                    parentListener.detail.appGlobal.showErrorMessage(errMessage, parentListener.detail);
                }
            }
            else {
                parentListener.detail.appGlobal.logMessage("ComputerDetail:performDeleteOperation: post: onSuccess: " +
                        "null value got when parsing top most response from server");
            }
        }
        catch (Exception e) {
            parentListener.detail.appGlobal.logMessage("ComputerDetail: performDeleteOperation: post:onSuccess: Exception with: " + e.toString());
        }
    }
}
