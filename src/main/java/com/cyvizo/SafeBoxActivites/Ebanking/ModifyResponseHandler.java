/*
 * Handles the server's reply to a modify request from CreateModifyEBankingEntry. On a statusCode
 * of 200 the local row for the titleIntentKey id is updated from the pending entry. If that update
 * succeeds, a success dialog appears whose ModifySuccessDismissListener closes the screen with
 * RESULT_OK, which makes EbankingDetail reload the entry. Other status codes show the server's
 * errMessage, and parse errors are only logged.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

//class to handle the response of post request for modify entry to server
class ModifyResponseHandler implements JsonCallback {
    final CreateModifyEBankingEntry activity;
    final EbankingFormData entry;

    ModifyResponseHandler(CreateModifyEBankingEntry activity, EbankingFormData entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try{
            JSONObject jobject = jsonObject.getJSONObject("modifyEBankingEntryResult");

            if (jobject != null){

                int status = Integer.valueOf(jobject.getString("statusCode"));
                if (status != 200){//error in request
                    activity.app.showErrorMessage(jobject.getString("errMessage"),activity);
                }else{
                    //call database class function to update entry
                    DatabaseCommunication databaseCommunication = new DatabaseCommunication(activity);

                    // Unlike create, no returned id is read; the existing id from the intent
                    // selects the row. A false result leaves the screen open with no message.
                    if (databaseCommunication.updateEbankingEntry(entry, activity.getIntent().getStringExtra("titleIntentKey"))){

                        //show success message
                        CustomDialog dialog = new CustomDialog(activity);
                        dialog.showSingleButtonDialog("Record successfully modified.", "Ok", new ModifySuccessDismissListener(this));
                    }
                }
            }
            else{
                activity.app.logMessage("CreateModifyEBankingEntry:modifyEbankingOperation: null value got when parsing top most response from server");
            }
        }catch (Exception err){
            activity.app.logMessage("CreateModifyEBankingEntry: modifyEbankingOperation: Exception with: "+err.toString());
        }
    }
}
