/*
 * Handles the server reply to an e-forms modify request. On a 200 status it writes the updated
 * entry over the local row named by the titleIntentKey extra. If that update succeeds, it shows a
 * success dialog handled by EFormsEntryDoneListener. A non-200 status shows the server's
 * errMessage.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyEFormsResponseHandler implements JsonCallback {
    final EFormsEntry entry;
    final CreateModifyEFormsEntry activity;

    ModifyEFormsResponseHandler(CreateModifyEFormsEntry activity, EFormsEntry entry){
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onResponse(JSONObject response) {
        try{
            JSONObject rootResponse = response.getJSONObject("modifyEFormsEntryResult");
            if(rootResponse==null)
                activity.app.logMessage("CreateModifyEFormsEntry:modifyEformsOperation: null value got when parsing top most response from server");
            else{
                // statusCode is a string, so "200" parses to the success case, and a non-numeric
                // value ends in the catch.
                int status = Integer.valueOf(rootResponse.getString("statusCode"));
                if(status!=200)
                    activity.app.showErrorMessage(rootResponse.getString("errMessage"),activity);
                else{
                    DatabaseCommunication communicator = new DatabaseCommunication(activity);
                    // If the local update returns false, nothing is shown and the activity stays
                    // open, even though the server accepted the change.
                    if(communicator.updateEFormsEntry(entry,activity.getIntent().getStringExtra("titleIntentKey"))){
                        CustomDialog dialogIns = new CustomDialog(activity);
                        dialogIns.showSingleButtonDialog("Record successfully modified.","Ok",new EFormsEntryDoneListener(this));
                    }
                }
            }
        }catch(Exception e){
            activity.app.logMessage("CreateModifyEFormsEntry: modifyEformsOperation: Exception with: "+ e.toString());
        }
    }
}
