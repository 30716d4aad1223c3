/*
 * Handles the server's reply to a delete request. A statusCode other than 200 shows the server's
 * errMessage and leaves the detail screen open. On 200 the entry whose id is in the titleIntentKey
 * extra is removed from the local database. Whether or not that works, the screen ends with
 * RESULT_OK: after a success dialog when it worked, or at once with a log line when it failed.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

//class to handle the response to post request when delete entry is made
class DeleteResponseHandler implements JsonCallback {
    final DeleteConfirmListener handler;

    DeleteResponseHandler(DeleteConfirmListener handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try{
            JSONObject jobject = jsonObject.getJSONObject("deleteEBankingEntryResult");
            if (jobject != null){
                // A non-numeric statusCode throws here and ends in the catch with only a log line.
                int status = Integer.valueOf(jobject.getString("statusCode"));
                if (status != 200){//error in request
                    handler.activity.appGlobal.showErrorMessage(jobject.getString("errMessage"),handler.activity);
                }else{//success
                    DatabaseCommunication databaseCommunication = new DatabaseCommunication(handler.activity);
                    // The server copy is already gone by this point, so a failed local delete
                    // still closes the screen with RESULT_OK below, and the caller can refresh its
                    // list either way.
                    if (databaseCommunication.deleteEbankingEntry(handler.activity.getIntent().getStringExtra("titleIntentKey"))){

                        CustomDialog dialog = new CustomDialog(handler.activity);
                        dialog.showSingleButtonDialog("Record successfully deleted.","Ok",new DeleteSuccessDismissListener(this));
                    }
                    else{
                        handler.activity.setResult(Activity.RESULT_OK);
                        handler.activity.finish();
                        handler.activity.appGlobal.onActivityFinished(handler.activity);

                        handler.activity.appGlobal.logMessage("EbankingDetail:performDeleteOperation: Failed to delete bank account detail from mobile");
                    }
                }
            }
            else{
                handler.activity.appGlobal.logMessage("EbankingDetail:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
            }
        }catch (Exception err){
            handler.activity.appGlobal.logMessage("EbankingDetail: performDeleteOperation: post:onSuccess: Exception with: "+err.toString());
        }
    }
}
