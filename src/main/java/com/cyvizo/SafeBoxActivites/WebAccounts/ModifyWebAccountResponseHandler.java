/*
 * Processes the server reply to a web account modify request. When the status is 200, the same
 * entry data is also written to the local database under the id from the activity's intent. The
 * success dialog, whose button finishes the screen, appears only if that local update succeeds.
 * Any other status shows the server's error message.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyWebAccountResponseHandler implements JsonCallback {
    final CreateModifyWebAccountEntry entryActivity;
    final WebAccountData              entryData;

    ModifyWebAccountResponseHandler(CreateModifyWebAccountEntry entryActivity, WebAccountData entryData) {
        this.entryActivity = entryActivity;
        this.entryData = entryData;
    }//end of constructor

    @Override
    public void onResponse(JSONObject serverResponse) {
        JSONObject actualResponse;
        DatabaseCommunication databaseCommunication;

        try {
            // getJSONObject throws if the result is missing or not an object, and the catch below
            // only logs that failure.
            actualResponse = serverResponse.getJSONObject("modifyWebAccountEntryResult");
            if (actualResponse != null) {//got good response
                // statusCode arrives as a string and is parsed: "200" proceeds and "500" takes the
                // error branch. A non-numeric value throws into the catch, so no dialog appears.
                if (Integer.valueOf(actualResponse.getString("statusCode")) == 200) {//operation successfull
                    databaseCommunication = new DatabaseCommunication(entryActivity);
                    // The local row is chosen by the intent extra titleIntentKey, the same id sent
                    // to the server. If this returns false, nothing is shown and the screen stays
                    // open.
                    if (databaseCommunication.updateWebAccountEntry(entryData,
                                                                    entryActivity.getIntent()
                                                                                 .getStringExtra(
                                                                                         "titleIntentKey"))) {
                        // The callback gets this handler so it can reach entryActivity, set
                        // RESULT_OK and finish it, which makes the detail screen reload the entry.
                        new CustomDialog(entryActivity)
                                .showSingleButtonDialog(
                                        "Record successfully modified.",
                                        "Ok",
                                        new ModifySuccessCallback(this)
                                                       );
                    }//end of if
                } else {
                    // The local database is left unchanged when the server rejects the
                    // modification.
                    entryActivity.appGlobal.showErrorMessage(actualResponse.getString("errMessage"),
                                                             entryActivity
                                                            );
                }//end of if-else
            } else {
                entryActivity.appGlobal.logMessage("CreateModifyWebAccountEntry:modifyWebAccountOperation: null value got" +
                        " when parsing top most response from server");
            }//end of if-else
        } catch (Exception e) {
            entryActivity.appGlobal.logMessage("CreateModifyWebAccountEntry: modifyWebAccountOperation: Exception with: " + e.toString());
        }//end of catch
    }//end of response
}//end of callback
