package com.cyvizo.SafeBoxActivites.Networking;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class NetworkingDeleteResponseCallback implements JsonCallback {
    final NetworkingDeleteConfirmListener deleteResponse;

    NetworkingDeleteResponseCallback(NetworkingDeleteConfirmListener deleteResponse)
    {
        this.deleteResponse = deleteResponse;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            jsonObject = jsonObject.getJSONObject("deleteNetworkingEntryResult");

            if (jsonObject == null) {
                deleteResponse.activity.app.logMessage("NetworkingDetail:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
                return;
            }

            if (!(Integer.valueOf(jsonObject.getString("statusCode")).equals(200)))
                deleteResponse.activity.app.showErrorMessage(jsonObject.getString("errMessage"), deleteResponse.activity);
            else {

                DatabaseCommunication databaseCommunication = new DatabaseCommunication(deleteResponse.activity);
                boolean res = databaseCommunication.deleteNetworkingEntry(deleteResponse.activity.getIntent().getStringExtra("titleIntentKey"));
                if (res) {
                    CustomDialog customDialog = new CustomDialog(deleteResponse.activity);
                    PopupCallback listener = new NetworkingDeleteSuccessListener(this);
                    customDialog.showSingleButtonDialog("Record successfully deleted.", "Ok", listener);
                    return;
                } else {
                    deleteResponse.activity.setResult(Activity.RESULT_OK);
                    deleteResponse.activity.finish();
                    deleteResponse.activity.app.onActivityFinished(deleteResponse.activity);
                    deleteResponse.activity.app.logMessage("NetworkingDetail:performDeleteOperation: Failed to delete bank account detail from mobile");
                }

            }
        } catch (Exception e) {
            deleteResponse.activity.app.logMessage("NetworkingDetail: performDeleteOperation: post:onSuccess: Exception with: " + e.toString());
        }
    }
}
