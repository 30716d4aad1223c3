package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

/**
 * Handles the server reply to a delete request. The local row is removed only after the server
 * reports status 200.
 */
class DeleteWebAccountCallback implements JsonCallback {
    final DeleteConfirmListener parent;

    DeleteWebAccountCallback(DeleteConfirmListener parent){
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response) {
        /*
        Logic method performs the following steps
        1. Parses respone JSON from server and check statusCode
        2. On success of server deletion, we delete the local database record
        3. After deletion, exits the navigation and returns back to home
        */
        try {
            //Extract result node from response and check for status code
            JSONObject resultNode = response.getJSONObject("deleteWebAccountEntryResult");

            if(resultNode == null){
                parent.detail.appGlobal.logMessage("WebAccountDetail:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
                return;
            }

            // statusCode arrives as a string. A non-numeric value throws here and is only logged
            // by the catch.
            int statusCode = Integer.valueOf(resultNode.getString("statusCode"));
            if(statusCode != 200){
                //Failure
                String errorMessage = resultNode.getString("errMessage");
                parent.detail.appGlobal.showErrorMessage(errorMessage, parent.detail);
            } else{
                //Success - delete local data
                DatabaseCommunication dbOperation = new DatabaseCommunication(parent.detail);
                // The local row is looked up by the title passed in the launching intent under
                // "titleIntentKey".
                boolean result = dbOperation.deleteWebAccountEntry(parent.detail.getIntent().getStringExtra("titleIntentKey"));
                if(result){
                    CustomDialog dialog = new CustomDialog(parent.detail);
                    PopupCallback callback = new DeleteSuccessDismissListener(this);
                    dialog.showSingleButtonDialog("Record successfully deleted.", "Ok", callback);
                } else {
                    //Close the screen even though the local deletion failed
                    parent.detail.setResult(Activity.RESULT_OK);
                    parent.detail.finish();
                    parent.detail.appGlobal.onActivityFinished(parent.detail);
                    parent.detail.appGlobal.logMessage("WebAccountDetail:performDeleteOperation: Failed to delete bank account detail from mobile");
                }
            }
        } catch (Exception e) {
            parent.detail.appGlobal.logMessage("WebAccountDetail: performDeleteOperation: post:onSuccess: Exception with: "+ e.toString());
        }
    }
}
