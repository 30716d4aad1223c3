/*
 * Handles the server's reply to EbankingDetail.loadData and fills the detail screen. On a
 * statusCode of 200 it runs parseServerData, then DatabaseCommunication.getEbankingEntry for the
 * titleIntentKey id, then decryptFields, removeNullValues and updateUi on the activity, in that
 * order, since each step reads what the step before left there. Any other status shows the
 * server's errMessage, and parse errors are only logged.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

//class to handle the response of fetch data for e-banking entry
class LoadDataResponseHandler implements JsonCallback {
    final EbankingDetail activity;

    LoadDataResponseHandler(EbankingDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try{
            JSONObject jobject = jsonObject.getJSONObject("getSingleEBankingEntryResult");
            if (jobject != null){
                int status = Integer.valueOf(jobject.getString("statusCode"));
                if (status != 200){//error in request
                    activity.appGlobal.showErrorMessage(jobject.getString("errMessage"),activity);
                }else{
                    //fill values to EBankingFormData object
                    EbankingFormData serverData = activity.parseServerData(jobject);

                    // A parse failure shows a message and then closes the screen through
                    // LoadFailureDismissListener, so no half-filled entry is shown.
                    if (serverData == null){
                        activity.appGlobal.logMessage("EbankingDetail: post:onSuccess: Failed to parse server data of debit card");
                        CustomDialog dialog = new CustomDialog(activity);
                        dialog.showSingleButtonDialog("Failed to get server data","Ok",new LoadFailureDismissListener(this));
                        return;
                    }

                    //fetch the data corresponding to the id from database
                    DatabaseCommunication databaseCommunication = new DatabaseCommunication(activity);
                    // The server data is passed in so that the returned object carries both the
                    // server and local parts that decryptFields combines.
                    EbankingFormData encryptedFetchedData = databaseCommunication.getEbankingEntry(serverData, activity.getIntent().getStringExtra("titleIntentKey"));

                    // A null result leaves nothing to decrypt. The dialog suggests restoring a
                    // backup, and RestoreBackupDismissListener then closes the screen; the return
                    // skips the remaining steps.
                    if (encryptedFetchedData == null){
                        CustomDialog dialog = new CustomDialog(activity);
                        dialog.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.","ok",new RestoreBackupDismissListener(this));
                        return;
                    }

                    //decrypt fields
                    activity.decryptFields(encryptedFetchedData);

                    //to remove the null values
                    activity.removeNullValues();//to remove the null values

                    //update ui
                    activity.updateUi();
                }
            }
            else{
                activity.appGlobal.logMessage("EbankingDetail:loadData: post: onSuccess: null value got when parsing top most response from server");
            }
        }catch (Exception err){
            activity.appGlobal.logMessage("EbankingDetail: loadData: post: onSuccess: Exception with: "+err.toString());
        }
    }
}
