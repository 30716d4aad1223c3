/*
 * Handles the server reply to a create request from CreateModifyDebitCardEntry. It reads the
 * "createDebitCardEntryResult" object and shows the server's errMessage for any status other than
 * 200. On 200 it stores the returned id on the entry and saves the entry locally through
 * DatabaseCommunication. A success dialog appears only after that local save succeeds, and its Ok
 * button closes the activity through CreateDialogOkListener; if the save fails, no message is
 * shown and the activity stays open.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateResponseListener implements JsonCallback {

    final DebitCardData entry;
    final CreateModifyDebitCardEntry activity;

    CreateResponseListener(final CreateModifyDebitCardEntry activity, final DebitCardData entry){
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onResponse(JSONObject response) {
        try{
            JSONObject jsonObjResponse = response.getJSONObject("createDebitCardEntryResult");
            if(jsonObjResponse == null){
                activity.appGlobal.logMessage(
                        "CreateModifyDebitCardEntry:createDebitCardOperation: null value got when " +
                                "parsing top most response from server"
                );
                return;
            }

            // The status arrives as a string, so a non-numeric value throws and ends in the catch
            // below, which only logs.
            int statusCode = Integer.valueOf(jsonObjResponse.getString("statusCode"));
            if(statusCode != 200){
                String message = jsonObjResponse.getString("errMessage");
                activity.appGlobal.showErrorMessage(message,activity);
            }else{
                String id = jsonObjResponse.getString(DbConstants.DebitCardsTable.returnedIdColumn);

                // The id is set before the local insert, which receives this same entry object.
                entry.setReturnedId(id);

                DatabaseCommunication databaseCommunication =
                        new DatabaseCommunication(activity);
                if(databaseCommunication.createDebitCardEntry(entry)) {
                    CustomDialog customDialog = new CustomDialog(activity);

                    String message = "Record successfully created.";

                    customDialog.showSingleButtonDialog(message,"Ok",new CreateDialogOkListener(this));
                }
            }
        }catch (Exception ex){
            activity.appGlobal.logMessage("CreateModifyDebitCardEntry: createDebitCardOperation: post: onSuccess: Exception with: " +
                    ex.toString());
        }
    }
}
