/*
 * Processes the server reply to an update of an existing other-detail record. With status 200 it
 * writes the pending entry into the local row keyed by the titleIntentKey extra. A successful
 * local update shows a confirmation dialog, whose button closes the screen with RESULT_OK, while a
 * failed one shows nothing. Any other status displays the server's error message.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyOtherEntryResponseListener implements JsonCallback {
    final CreateModifyOtherEntry activity;
    final OtherDetailEntry entry;

    ModifyOtherEntryResponseListener(CreateModifyOtherEntry activity,OtherDetailEntry entry){
        this.activity=activity;
        this.entry=entry;
    }

    @Override
    public void onResponse(JSONObject serverResponse) {
        try{
            JSONObject topMostResponse=serverResponse.getJSONObject("modifyOtherDetailEntryResult");

            if(topMostResponse==null){
                activity.appGlobal.logMessage("CreateModifyNetworkingEntry:modifyOtherDetailOperation: " +
                        "null value got when parsing top most response from server");
                return;
            }

            // statusCode is a string in the reply, so non-numeric text throws and is logged by the
            // catch.
            int responseCode=Integer.valueOf(topMostResponse.getString("statusCode"));
            String errorMessage;

            if(responseCode!=200){
                errorMessage=topMostResponse.getString("errMessage");
                activity.appGlobal.showErrorMessage(errorMessage,activity);
            }else{
                DatabaseCommunication databaseCommunication=new DatabaseCommunication(activity);
                // OtherDetail.performEditOperation puts this extra in the intent. The screen must
                // be opened with it for the local update to find its row.
                String primaryKeyValue=activity.getIntent().getStringExtra("titleIntentKey");

                if(databaseCommunication.updateOtherDetailEntry(entry,primaryKeyValue)){
                    CustomDialog customDialog=new CustomDialog(activity);
                    customDialog.showSingleButtonDialog("Record successfully modified.", "Ok",
                            new ModifySuccessDialogListener(this));
                }
            }
        } catch (Exception e) {
            // A missing result key also lands here, because getJSONObject throws instead of
            // returning null.
            activity.appGlobal.logMessage("CreateModifyOtherEntry: modifyOtherDetailOperation: Exception with: " + e.toString());
        }

    }
}
