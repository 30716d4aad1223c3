/*
 * Handles the server reply to an e-forms delete request. On status 200 it removes the local row
 * named by the activity's titleIntentKey extra. A successful local delete shows a success dialog
 * whose listener closes the activity. A failed local delete closes the activity at once with
 * RESULT_OK and logs the failure. The handler holds the confirm-dialog listener only to reach that
 * EFormsDetail activity.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteEFormsResponseHandler implements JsonCallback {

    final DeleteConfirmDialogListener handler;

    DeleteEFormsResponseHandler(DeleteConfirmDialogListener handler){
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        try{
            JSONObject rootResponse = response.getJSONObject("deleteEFormsEntryResult");
            if(rootResponse==null)
                handler.activity.app.logMessage("EFormsDetail:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
            else{
                // The string "200" parses to the success value; any other code shows errMessage
                // and leaves the activity open.
                int status = Integer.valueOf(rootResponse.getString("statusCode"));
                if(status!=200)
                    handler.activity.app.showErrorMessage(rootResponse.getString("errMessage"),handler.activity);
                else{
                    DatabaseCommunication communicator = new DatabaseCommunication(handler.activity);
                    if(communicator.deleteEFormsEntry(handler.activity.getIntent().getStringExtra("titleIntentKey"))){
                        CustomDialog dialogIns = new CustomDialog(handler.activity);
                        dialogIns.showSingleButtonDialog("Record successfully deleted.","Ok", new DeleteSuccessDialogListener(this));
                    }else{
                        // The server deletion already succeeded, so the caller is still told
                        // RESULT_OK even though the local row was not removed.
                        handler.activity.setResult(Activity.RESULT_OK);
                        handler.activity.finish();
                        handler.activity.app.onActivityFinished(handler.activity);
                        handler.activity.app.logMessage("EFormsDetail:performDeleteOperation: Failed to delete bank account detail from mobile");
                    }
                }
            }
        }catch(Exception e){
            handler.activity.app.logMessage("EFormsDetail: performDeleteOperation: post:onSuccess: Exception with: "+ e.toString());
        }
    }
}
