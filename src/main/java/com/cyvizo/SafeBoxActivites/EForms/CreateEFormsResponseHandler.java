/*
 * Handles the server reply to an e-forms create request for one entry built by
 * CreateModifyEFormsEntry. On a 200 status it copies the server-assigned id into that entry and
 * stores the entry in the local database. Once the insert succeeds, it shows a success dialog
 * whose listener closes the activity. Any other status shows the server's errMessage.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateEFormsResponseHandler implements JsonCallback {

    final EFormsEntry entry;
    final CreateModifyEFormsEntry activity;

    CreateEFormsResponseHandler(CreateModifyEFormsEntry activity,EFormsEntry entry){
        this.activity = activity;
        this.entry = entry;
    }
    @Override
    public void onResponse(JSONObject response) {
        try{
            JSONObject rootResponse = response.getJSONObject("createEFormsEntryResult");
            if(rootResponse==null)
                activity.app.logMessage("CreateModifyEFormsEntry:createEformsOperation: null value got when parsing top most response from server");
            else{
                // statusCode arrives as a string and is parsed, so "200" takes the success path; a
                // non-numeric value throws and ends in the catch below.
                int status = Integer.valueOf(rootResponse.getString("statusCode"));
                if(status != 200){
                    activity.app.showErrorMessage(rootResponse.getString("errMessage"),activity);
                }else{
                    // The server assigns the id of the new entry
                    String returnedId = rootResponse.getString(DbConstants.EFormsTable.returnedIdColumn);
                    // The id is set before the local insert so the stored row carries the server
                    // id.
                    entry.setReturnedId(returnedId);
                    DatabaseCommunication communicator = new DatabaseCommunication(activity);
                    // If the local insert returns false, no dialog appears and the activity stays
                    // open.
                    if(communicator.createEFormsEntry(entry)){
                        CustomDialog dialogIns = new CustomDialog(activity);
                        dialogIns.showSingleButtonDialog("Record successfully created.","Ok",new CreateSuccessDialogListener(this));
                    }
                }
            }
        }catch(Exception e){
            activity.app.logMessage("CreateModifyEFormsEntry:createEformsOperation: post: onSuccess: Exception with: "+ e.toString());
        }
    }
}
