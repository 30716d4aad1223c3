/*
 * Handles the reply to the single-entry request sent by EShopsDetails.loadData. On status 200 it
 * parses the server half, asks the local database for the matching entry under the
 * "titleIntentKey" id, and then decrypts, normalizes and displays it. Other statuses show
 * errMessage and leave the screen as it was.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class LoadResponseHandler implements JsonCallback {
    final EShopsDetails activity;

    LoadResponseHandler(EShopsDetails eShopsDetails) {
        this.activity = eShopsDetails;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject responseData = response.getJSONObject("getSingleEShopsEntryResult");
            if (responseData == null) {
                activity.appGlobal.logMessage("EShopsDetails:loadData: post: onSuccess: null value got when parsing top most response from server");
                return;
            }
            // A non-numeric statusCode throws NumberFormatException, which is only logged.
            int statusCode = Integer.valueOf(responseData.getString("statusCode"));
            if (statusCode != 200) {
                activity.appGlobal.showErrorMessage(responseData.getString("errMessage"), activity);
            } else {
                EShopEntry entryData = activity.parseEntry(responseData);
                // parseEntry returns null whenever a column is missing; the dialog's listener then
                // closes the screen.
                if (entryData == null) {
                    activity.appGlobal.logMessage("EShopsDetails: post:onSuccess: Failed to parse server data of debit card");
                    CustomDialog customDialog = new CustomDialog(activity);
                    customDialog.showSingleButtonDialog("Failed to get server data", "Ok", new LoadFailedListener(this));
                } else {
                    DatabaseCommunication dbs = new DatabaseCommunication(activity);
                    // getEShopEntry receives the parsed server entry together with the id. A null
                    // result leads to the restore-backup message, after which NoLocalDataListener
                    // closes the screen.
                    EShopEntry mobileData = dbs.getEShopEntry(entryData, activity.getIntent().getStringExtra("titleIntentKey"));
                    if (mobileData == null) {
                        CustomDialog customDialog = new CustomDialog(activity);
                        customDialog.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.", "ok", new NoLocalDataListener(this));
                    } else {
                        // The order matters. clearNullFields must follow decryptEntry, which can
                        // leave fields null if it fails on the first load, and updateUi reads the
                        // cleaned values.
                        activity.decryptEntry(mobileData);
                        activity.clearNullFields();
                        activity.updateUi();
                    }
                }
            }
        } catch (Exception e) {
            activity.appGlobal.logMessage("EShopsDetails: loadData: post: onSuccess: Exception with: " + e.toString());
        }
    }

}
