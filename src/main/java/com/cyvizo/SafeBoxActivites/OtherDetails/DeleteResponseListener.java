/*
 * Processes the server reply to a delete request sent by DeleteConfirmListener. With status 200 it
 * removes the local row keyed by the titleIntentKey intent extra. A successful local delete shows
 * a confirmation dialog whose button closes the screen. A failed one closes the screen at once and
 * logs. Any other status shows the server's error message and leaves the screen open.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteResponseListener implements JsonCallback {
    final DeleteConfirmListener owner;

    DeleteResponseListener(DeleteConfirmListener owner){
        this.owner=owner;
    }

    @Override
    public void onResponse(JSONObject serverResponse) {
        try{
            JSONObject topMostResponse=serverResponse.getJSONObject("deleteOtherDetailEntryResult");

            if(topMostResponse==null){
                owner.detail.appGlobal.logMessage("OtherDetail:performDeleteOperation: post: onSuccess: " +
                        "null value got when parsing top most response from server");
                return;
            }

            // statusCode is sent as a string and parsed here, so non-numeric text throws and is
            // logged by the catch.
            int responseCode=Integer.valueOf(topMostResponse.getString("statusCode"));

            String errorMessage;
            if(responseCode!=200){
                errorMessage=topMostResponse.getString("errMessage");
                owner.detail.appGlobal.showErrorMessage(errorMessage,owner.detail);
            }else{
                DatabaseCommunication databaseCommunication=new DatabaseCommunication(owner.detail);

                // The same extra that named the record in the server request is the key for the
                // local delete.
                String primaryKeyValue=owner.detail.getIntent().getStringExtra("titleIntentKey");

                if(databaseCommunication.deleteOtherEntry(primaryKeyValue)){
                    CustomDialog customDialog=new CustomDialog(owner.detail);
                    customDialog.showSingleButtonDialog("Record successfully deleted.", "Ok",
                            new DeleteSuccessDialogListener(this));
                }else{
                    // The result is RESULT_OK on this path too, because the server has already
                    // answered 200 to the delete.
                    owner.detail.setResult(Activity.RESULT_OK);
                    owner.detail.finish();
                    owner.detail.appGlobal.onActivityFinished(owner.detail);
                    owner.detail.appGlobal.logMessage("OtherDetail:performDeleteOperation: " +
                            "Failed to delete bank account detail from mobile");
                }
            }
        } catch (Exception e) {
            owner.detail.appGlobal.logMessage("OtherDetail: performDeleteOperation: post:onSuccess: Exception with: " + e.toString());
        }
    }
}
