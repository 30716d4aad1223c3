/*
 * Handles the server's reply to a create request from CreateModifyEBankingEntry. The reply must
 * hold a createEBankingEntryResult object. A statusCode other than 200 shows its errMessage. A 200
 * copies the server's returned id into the pending entry, stores that entry through
 * DatabaseCommunication and, if the store succeeds, shows a success dialog whose
 * CreateSuccessDismissListener closes the screen with RESULT_OK. Parse errors, such as a missing
 * key or a non-numeric statusCode, land in the catch block and are only logged.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

//class to handle the response of post request when entry is to be created to the server
class CreateResponseHandler implements JsonCallback {
    final CreateModifyEBankingEntry activity;
    final EbankingFormData entry;

    CreateResponseHandler(CreateModifyEBankingEntry activity, EbankingFormData entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try{
            JSONObject jobject = jsonObject.getJSONObject("createEBankingEntryResult");


            if (jobject != null){
                // statusCode arrives as a string: "200" parses to 200 and takes the success
                // branch, "404" shows the error message, and a non-number throws into the catch.
                int status = Integer.valueOf(jobject.getString("statusCode"));
                if (status != 200){//error in request
                    activity.app.showErrorMessage(jobject.getString("errMessage"),activity);
                }else{//success
                    //get the returned id from the server
                    String returnedId = jobject.getString(DbConstants.EBankingTable.returnedIdColumn);
                    // The id is set before the local insert so the entry handed to
                    // createEbankingEntry already carries the server's id.
                    entry.setReturnedId(returnedId);

                    //call database class function to create entry
                    DatabaseCommunication databaseCommunication = new DatabaseCommunication(activity);

                    // When the local store returns false no dialog is shown, nothing is logged and
                    // the screen stays open.
                    if (databaseCommunication.createEbankingEntry(entry)){

                        //show success message
                        CustomDialog dialog = new CustomDialog(activity);
                        dialog.showSingleButtonDialog("Record successfully created.", "Ok", new CreateSuccessDismissListener(this));
                    }

                }
            }
            else{
                activity.app.logMessage("CreateModifyEBankingEntry:createEbankingOperation: null value got when parsing top most response from server");
            }
        }catch (Exception err){
            activity.app.logMessage("CreateModifyEBankingEntry: createEbankingOperation: post: onSuccess: Exception with: "+err.toString());
        }
    }
}
