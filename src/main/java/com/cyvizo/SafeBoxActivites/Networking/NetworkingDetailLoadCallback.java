/*
 * Processes the server's reply when the networking detail screen loads one entry. After unwrapping
 * "getSingleNetworkingEntryResult", a non-200 status shows the server's error. Otherwise the
 * activity parses the server half of the entry, the local database completes it using the
 * "titleIntentKey" extra, and the activity decrypts, clears null values and refreshes its views,
 * in that order. A parse failure or missing local data instead shows a one-button dialog whose
 * listener closes the screen.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import common.CustomDialog;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class NetworkingDetailLoadCallback implements JsonCallback {
    final NetworkingDetail activity;

    NetworkingDetailLoadCallback(NetworkingDetail activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {

            jsonObject = jsonObject.getJSONObject("getSingleNetworkingEntryResult");

            if (jsonObject == null) {
                activity.app.logMessage("NetworkingDetail:loadData: post: onSuccess: null value got when parsing top most response from server");
                return;
            }

            if (!(Integer.valueOf(jsonObject.getString("statusCode")).equals(200)))
                activity.app.showErrorMessage(jsonObject.getString("errMessage"), activity);
            else {
                // A null result from parseServerData is logged and answered with a dialog that
                // closes the screen.
                NetworkingEntry data = activity.parseServerData(jsonObject);
                if (data == null) {
                    activity.app.logMessage("NetworkingDetail: post:onSuccess: Failed to parse server data of debit card");
                    CustomDialog customDialog = new CustomDialog(activity);
                    PopupCallback listener = new NetworkingFailedDataDismissListener(this);
                    customDialog.showSingleButtonDialog("Failed to get server data", "Ok", listener);
                } else {

                    DatabaseCommunication databaseCommunication = new DatabaseCommunication(activity);
                    // The server-parsed entry is passed in and a completed entry comes back; a
                    // null from it stops the load with a dialog suggesting a backup restore.
                    data = databaseCommunication.getNetworkingEntry(data,activity.getIntent().getStringExtra("titleIntentKey"));

                    if (data == null) {
                        CustomDialog customDialog = new CustomDialog(activity);
                        PopupCallback listener = new NetworkingRestoreDismissListener(this);
                        customDialog.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.", "ok", listener);
                        return;
                    }

                    // These three activity calls run only when both the server part and the local
                    // part were obtained.
                    activity.fillDecryptedData(data);
                    activity.removeNullValues();
                    activity.updateUi();
                }


            }
        } catch (Exception e) {
            activity.app.logMessage("NetworkingDetail: loadData: post: onSuccess: Exception with: " + e.toString());
        }

    }

}
