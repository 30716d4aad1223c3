/*
 * Handles the server's reply to a modify request. On status 200 it overwrites the local copy
 * stored under the "titleIntentKey" id with the entry passed in. If that succeeds, it shows a
 * dialog whose ModifySuccessListener closes CreateModifyEShopEntry with RESULT_OK. Other statuses
 * show errMessage.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyResponseHandler implements JsonCallback {
    final CreateModifyEShopEntry activity;
    final EShopEntry entry;

    ModifyResponseHandler(CreateModifyEShopEntry activity, EShopEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing modifyEShopsEntryResult object makes getJSONObject throw, so the failure
            // reaches the catch and is only logged.
            JSONObject modifyResult = response.getJSONObject("modifyEShopsEntryResult");
            if (modifyResult == null) {
                activity.app.logMessage("CreateModifyEShopEntry:modifyEShopOperation: null value got when parsing top most response from server");
                return;
            }
            int statusCode = Integer.valueOf(modifyResult.getString("statusCode"));
            if (statusCode != 200) {
                activity.app.showErrorMessage(modifyResult.getString("errMessage"), activity);
            } else {
                DatabaseCommunication dcs = new DatabaseCommunication(activity);
                // If the local update returns false, no dialog appears and the edit screen stays
                // open.
                boolean result = dcs.updateEShopEntry(entry, activity.getIntent().getStringExtra("titleIntentKey"));
                if (result) {
                    CustomDialog customDialog = new CustomDialog(activity);
                    customDialog.showSingleButtonDialog("Record successfully modified.", "Ok", new ModifySuccessListener(this));
                }
            }
        } catch (Exception e) {
            activity.app.logMessage("CreateModifyEShopEntry: modifyEShopOperation: Exception with: " + e.toString());
        }
    }
}
