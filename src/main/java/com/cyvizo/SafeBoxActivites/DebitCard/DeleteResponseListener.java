/*
 * Handles the server reply to a delete request sent by DeleteConfirmListener, reaching
 * DebitCardDetail through owner.detail. Any status other than 200 shows the server's errMessage
 * and keeps the screen open. On 200 the entry is also removed from the local database by the id in
 * the detail's intent. If that succeeds, a success dialog appears and DeleteDialogOkListener
 * closes the screen; otherwise the screen closes at once with RESULT_OK and the local failure is
 * only logged.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteResponseListener implements JsonCallback {

    final DeleteConfirmListener owner;

    DeleteResponseListener(DeleteConfirmListener callback){
        owner = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject jsonObjResponse =
                    response.getJSONObject("deleteDebitCardEntryResult");

            if(jsonObjResponse == null){
                owner.detail.appGlobal.logMessage(
                        "DebitCardDetail:performDeleteOperation: post: onSuccess: null value got "
                        +"when parsing top most response from server"
                );
                return;
            }

            // The status arrives as a string; a non-numeric value throws and is caught below,
            // which logs and leaves the screen open.
            int statusCode = Integer.valueOf(jsonObjResponse.getString("statusCode"));
            if(statusCode != 200){
                String message = jsonObjResponse.getString("errMessage");
                owner.detail.appGlobal.showErrorMessage(message,owner.detail);
            }else{
                DatabaseCommunication databaseCommunication =
                        new DatabaseCommunication(owner.detail);
                // Uses the same "titleIntentKey" id that buildDeletePacket sent, so the server
                // delete and the local delete target one entry.
                if(databaseCommunication.deleteDebitCardEntry(owner.detail.getIntent().
                        getStringExtra("titleIntentKey"))) {
                    CustomDialog customDialog = new CustomDialog(owner.detail);

                    String message = "Record successfully deleted.";

                    customDialog.showSingleButtonDialog(message,"Ok",
                            new DeleteDialogOkListener(this));
                }else{
                    // Even when the local delete fails, the screen returns RESULT_OK because the
                    // server reported success.
                    owner.detail.setResult(Activity.RESULT_OK);
                    owner.detail.finish();
                    owner.detail.appGlobal.onActivityFinished(owner.detail);
                    owner.detail.appGlobal.logMessage(
                            "DebitCardDetail:performDeleteOperation: Failed to delete bank account " +
                                    "detail from mobile"
                    );
                }
            }
        }catch (Exception ex){
            owner.detail.appGlobal.logMessage("DebitCardDetail: performDeleteOperation: " +
                    "post:onSuccess: Exception with: " +
                    ex.toString());
        }
    }
}
