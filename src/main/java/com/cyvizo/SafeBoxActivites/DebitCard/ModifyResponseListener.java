/*
 * Handles the server reply to a modify request from CreateModifyDebitCardEntry. It reads
 * "modifyDebitCardEntryResult" and shows errMessage for any status other than 200. On 200 it
 * updates the local copy through DatabaseCommunication.updateDebitCardEntry. The success dialog
 * appears only if that local update succeeds, and its Ok button closes the activity through
 * ModifyDialogOkListener; otherwise the activity stays open with no message.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyResponseListener implements JsonCallback {

    final DebitCardData entry;
    final CreateModifyDebitCardEntry activity;

    ModifyResponseListener(final CreateModifyDebitCardEntry activity, final DebitCardData entry){
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onResponse(JSONObject response) {
        try{
            JSONObject jsonObjResponse =
                    response.getJSONObject("modifyDebitCardEntryResult");
            if(jsonObjResponse == null){
                activity.appGlobal.logMessage(
                        "CreateModifyDebitCardEntry:modifyDebitCardOperation: null value got when " +
                                "parsing top most response from server"
                );
                return;
            }

            // A non-numeric status string throws here and is only logged by the catch below.
            int statusCode = Integer.valueOf(jsonObjResponse.getString("statusCode"));
            if(statusCode != 200){
                String message = jsonObjResponse.getString("errMessage");
                activity.appGlobal.showErrorMessage(message,activity);
            }else{
                DatabaseCommunication databaseCommunication =
                        new DatabaseCommunication(activity);
                // Unlike the create path, the id comes from the "titleIntentKey" extra that
                // DebitCardDetail.performEdit put on the intent, not from the reply.
                String id = activity.getIntent().getStringExtra("titleIntentKey");

                if(databaseCommunication.updateDebitCardEntry(entry,id)) {
                    CustomDialog customDialog = new CustomDialog(activity);

                    String message = "Record successfully modified.";

                    customDialog.showSingleButtonDialog(message,"Ok",new ModifyDialogOkListener(this));
                }
            }
        }catch (Exception ex){
            activity.appGlobal.logMessage("CreateModifyDebitCardEntry: modifyDebitCardOperation: Exception with: " +
                    ex.toString());
        }
    }
}
