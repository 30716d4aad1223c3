/*
 * Turns the server reply for a single e-forms entry into the data shown by EFormsDetail. A 200
 * status passes the reply to fillServerData. The resulting server entry is then merged with the
 * locally stored part of the same record, found by the titleIntentKey extra, and the merged entry
 * goes to the activity for display. A server entry that cannot be parsed, or a missing local part,
 * each shows a dialog whose listener closes the activity. A non-200 status shows errMessage.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class EFormsDetailLoadHandler implements JsonCallback {
    final EFormsDetail activity;

    EFormsDetailLoadHandler(EFormsDetail activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        try{
            JSONObject rootResponse = response.getJSONObject("getSingleEFormsEntryResult");
            if(rootResponse==null){
                activity.app.logMessage("EFormsDetail:loadData: post: onSuccess: null value got when parsing top most response from server");
            }else{
                // statusCode is parsed from a string, so "200" means success; a non-numeric code
                // throws into the catch and is only logged.
                int status = Integer.valueOf(rootResponse.getString("statusCode"));
                if(status!=200)
                    activity.app.showErrorMessage(rootResponse.getString("errMessage"),activity);
                else{
                    EFormsEntry serverEntry = activity.fillServerData(rootResponse);
                    if(serverEntry==null){
                        activity.app.logMessage("EFormsDetail: post:onSuccess: Failed to parse server data of debit card");
                        CustomDialog dialogIns = new CustomDialog(activity);
                        dialogIns.showSingleButtonDialog("Failed to get server data","Ok",new LoadFailureDialogListener(this));
                    }else{
                        // Combine the server data with the data kept on this device
                        DatabaseCommunication communicator = new DatabaseCommunication(activity);
                        EFormsEntry combinedEntry =communicator.getEFormsEntry(serverEntry,activity.getIntent().getStringExtra("titleIntentKey"));
                        if(combinedEntry==null){
                            CustomDialog dialogIns = new CustomDialog(activity);
                            dialogIns.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.","ok",new NoLocalDataDialogListener(this));
                        }else{
                            // These three calls keep this order: the merged data is loaded into
                            // the activity before removeNullValues runs and before updateUi
                            // refreshes the screen.
                            activity.fillDecryptedData(combinedEntry);
                            activity.removeNullValues();
                            activity.updateUi();
                        }
                    }
                }
            }
        }catch(Exception e){
            activity.app.logMessage("EFormsDetail: loadData: post: onSuccess: Exception with: " + e.toString());
        }
    }
}
