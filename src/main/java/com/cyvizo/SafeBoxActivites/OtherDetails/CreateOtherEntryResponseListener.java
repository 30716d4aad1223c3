/*
 * Processes the server reply to a request that creates a new other-detail record. With status 200
 * it stores the server-issued id on the pending entry and inserts that entry into the local
 * database through DatabaseCommunication. Only if the insert reports success does it show a
 * confirmation dialog, whose button closes the screen via CreateSuccessDialogListener. Any other
 * status shows the server's error text instead.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateOtherEntryResponseListener implements JsonCallback {
    final CreateModifyOtherEntry activity;
    final OtherDetailEntry entry;

    CreateOtherEntryResponseListener(CreateModifyOtherEntry activity,OtherDetailEntry entry){
        this.activity=activity;
        this.entry=entry;
    }

    @Override
    public void onResponse(JSONObject serverResponse) {
        try{
            JSONObject topMostResponse=serverResponse.getJSONObject("createOtherDetailEntryResult");
            if(topMostResponse==null){
                activity.appGlobal.logMessage("CreateModifyOtherEntry:createOtherDetailOperation: " +
                        "null value got when parsing top most response from server");
                return;
            }

            // The status code arrives as a string, so non-numeric text throws
            // NumberFormatException and is logged by the catch below.
            int responseCode=Integer.valueOf(topMostResponse.getString("statusCode"));
            String errorAndNewIdKey;

            if(responseCode!=200){
                errorAndNewIdKey=topMostResponse.getString("errMessage");
                activity.appGlobal.showErrorMessage(errorAndNewIdKey,activity);

            }else{
                // Depending on the branch, the same variable holds either the error text or the
                // new id. The id is set on the entry before the local insert, which receives that
                // same entry object.
                errorAndNewIdKey=topMostResponse.getString(DbConstants.OtherDetailsTable.returnedIdColumn);

                entry.setReturnedId(errorAndNewIdKey);

                DatabaseCommunication databaseCommunication= new DatabaseCommunication(activity);
                // If the local insert returns false, nothing is shown and the screen stays open.
                if(databaseCommunication.createOtherDetailEntry(entry)){
                    CustomDialog customDialog=new CustomDialog(activity);
                    customDialog.showSingleButtonDialog("Record successfully created.", "Ok",
                            new CreateSuccessDialogListener(this));
                }
            }
        } catch (Exception e) {
            // A missing result key also ends here, because org.json's getJSONObject throws for an
            // absent key rather than returning null.
            activity.appGlobal.logMessage("CreateModifyOtherEntry: createOtherDetailOperation: post: onSuccess: Exception with: " + e.toString());
        }
    }
}
