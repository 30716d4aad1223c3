/*
 * Handles the server's reply to an e-shop delete. On status 200 it removes the local copy through
 * DatabaseCommunication, keyed by the "titleIntentKey" extra that EShopsDetails was started with,
 * and then shows a success dialog whose DeleteSuccessListener finishes the screen. Other statuses
 * show errMessage and leave the details screen open.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteResponseHandler implements JsonCallback {
    final DeleteConfirmListener owner;

    DeleteResponseHandler(DeleteConfirmListener handler) {
        this.owner = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject responseData = response.getJSONObject("deleteEShopsEntryResult");
            if (responseData == null) {
                owner.activity.appGlobal.logMessage("EShopsDetails:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
                return;
            }
            int statusCode = Integer.valueOf(responseData.getString("statusCode"));
            if (statusCode != 200) {
                owner.activity.appGlobal.showErrorMessage(responseData.getString("errMessage"), owner.activity);
            } else {
                DatabaseCommunication dbs = new DatabaseCommunication(owner.activity);
                // The same intent extra is sent as the id in the delete packet, so the server
                // removal and the local removal address the same record.
                boolean result = dbs.deleteEShopEntry(owner.activity.getIntent().getStringExtra("titleIntentKey"));
                if (result) {
                    CustomDialog customDialog = new CustomDialog(owner.activity);
                    customDialog.showSingleButtonDialog("Record successfully deleted.", "Ok", new DeleteSuccessListener(this));
                } else {
                    owner.activity.setResult(Activity.RESULT_OK);
                    owner.activity.finish();
                    owner.activity.appGlobal.onActivityFinished(owner.activity);
                    owner.activity.appGlobal.logMessage("EShopsDetails:performDeleteOperation: Failed to delete bank account detail from mobile");
                }
            }
        } catch (Exception e) {
            owner.activity.appGlobal.logMessage("EShopsDetails: performDeleteOperation: post:onSuccess: Exception with: " + e.toString());
        }
    }

}
