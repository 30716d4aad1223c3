package com.cyvizo.SafeBoxActivites.WebAccounts;

import common.CustomDialog;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

/**
 * Loads one entry in two steps. The server fields come from the reply, then the local parts are
 * matched from the local database before the screen is filled.
 */
class GetSingleWebAccountCallback implements JsonCallback{
    final WebAccountDetail detail;

    GetSingleWebAccountCallback(WebAccountDetail detail){
        this.detail = detail;
    }

    @Override
    public void onResponse(JSONObject response) {
        /*Logic method receives the data from the server in JSON format and parses it.
        The parsed entry is then looked up in the local database. If that fails, the user is told to restore a backup */
        try {
            //Extract result node from response and check for status code
            JSONObject resultNode = response.getJSONObject("getSingleWebAccountEntryResult");

            if(resultNode == null){
                detail.appGlobal.logMessage("WebAccountDetail:loadData: post: onSuccess: null value got when parsing top most response from server");
                return;
            }

            // A non-200 status shows the server's errMessage and leaves the screen unchanged.
            int statusCode = Integer.valueOf(resultNode.getString("statusCode"));
            if(statusCode != 200){
                //Failure
                String errorMessage = resultNode.getString("errMessage");
                detail.appGlobal.showErrorMessage(errorMessage, detail);
            } else{
                //Success
                WebAccountData webAccount = detail.parseServerEntry(resultNode);
                // A null parse result means the server fields could not be read. The dialog's
                // button closes the screen.
                if(webAccount == null){
                    detail.appGlobal.logMessage("WebAccountDetail: post:onSuccess: Failed to parse server data of debit card");
                    CustomDialog dlg = new CustomDialog(detail);
                    PopupCallback callback = new ParseFailureDismissListener(this);
                    dlg.showSingleButtonDialog("Failed to get server data", "Ok", callback);
                } else {
                    //Get the local parts from the local database by the entry id

                    DatabaseCommunication dbOperation = new DatabaseCommunication(detail);
                    // Both the server-parsed entry and the intent title are passed in. A null
                    // result means there is no matching local record on this device.
                    WebAccountData accountData = dbOperation.getWebAccountEntry(webAccount, detail.getIntent().getStringExtra("titleIntentKey"));
                    if(accountData == null){
                        //Unable to get data - ask the user to restore the backup
                        CustomDialog dlg = new CustomDialog(detail);
                        PopupCallback callback = new RestoreBackupDismissListener(this);
                        dlg.showSingleButtonDialog(
                                "Failed to get data.Restore the backUp if you have changed the mobile.",
                                "ok",
                                callback);
                        return;
                    } else {
                        //Set data - decrypted it and replace the nulls with empty string
                        detail.decryptFields(accountData);
                        detail.replaceNullsWithEmpty();
                        detail.refreshViews();
                    }
                }
            }
        } catch (Exception e) {
            detail.appGlobal.logMessage("WebAccountDetail: loadData: post: onSuccess: Exception with: "+ e.toString());
        }
    }
}
