/*
 * Turns the server reply for one other-detail record into the values the OtherDetail screen
 * displays. It first parses the encrypted server-side fields. It then passes them, with the
 * titleIntentKey extra, to the local database, and the returned entry supplies the local parts
 * that decryption needs. Finally the activity decrypts, blanks empty values and refreshes its
 * views. Failure to parse or to find local data shows a dialog whose button closes the screen.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class LoadDataResponseListener implements JsonCallback {
    final OtherDetail detail;

    LoadDataResponseListener(OtherDetail detail){
        this.detail=detail;
    }

    @Override
    public void onResponse(JSONObject serverResponse) {
        try{
            JSONObject topMostResponse=serverResponse.getJSONObject("getSingleOtherDetailEntryResult");
            if(topMostResponse==null){
                detail.appGlobal.logMessage("OtherDetail:loadData: post: onSuccess: " +
                        "null value got when parsing top most response from server");
                return;
            }

            // The status code is a string in the reply, so non-numeric text throws and lands in
            // the catch.
            int responseCode=Integer.valueOf(topMostResponse.getString("statusCode"));

            String errorMessage;
            if(responseCode!=200){
                errorMessage=topMostResponse.getString("errMessage");
                detail.appGlobal.showErrorMessage(errorMessage,detail);
            }else{
                // parseServerData returns null if any of the four expected columns is absent,
                // since org.json's getString throws for a missing key.
                OtherDetailEntry parsedServerData=detail.parseServerData(topMostResponse);
                if(parsedServerData==null){
                    detail.appGlobal.logMessage("OtherDetail: post:onSuccess: Failed to parse server data of debit card");
                    CustomDialog customDialog=new CustomDialog(detail);
                    customDialog.showSingleButtonDialog("Failed to get server data","Ok",
                            new LoadFailureDialogListener(this));
                }else{
                    DatabaseCommunication databaseCommunication=new DatabaseCommunication(detail);
                    String primaryKeyValue=detail.getIntent().getStringExtra("titleIntentKey");

                    // The dialog text ties a null here to data missing on this device and suggests
                    // restoring a backup.
                    parsedServerData=databaseCommunication.getOtherDetailEntry(parsedServerData,primaryKeyValue);

                    if(parsedServerData==null){
                        CustomDialog customDialog=new CustomDialog(detail);
                        customDialog.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.","ok",
                                new LoadNullDialogListener(this));
                    }else{
                        // Order matters here. decryptData sets the activity's title, userName,
                        // password and note, removeNullValues then normalises them, and updateUi
                        // reads them. Swapping these calls would display stale or un-normalised
                        // values.
                        detail.decryptData(parsedServerData);
                        detail.removeNullValues();
                        detail.updateUi();
                    }
                }
            }
        } catch (Exception e) {
            detail.appGlobal.logMessage("OtherDetail: loadData: post: onSuccess: Exception with: " + e.toString());
        }
    }
}
