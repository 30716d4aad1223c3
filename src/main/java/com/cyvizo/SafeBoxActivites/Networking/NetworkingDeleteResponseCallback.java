/*
 * Processes the server's reply to deleting a networking entry. After unwrapping
 * "deleteNetworkingEntryResult", a non-200 status shows the server's error message. A 200 status
 * removes the local copy, keyed by the "titleIntentKey" extra the detail screen was started with.
 * A successful local delete shows a confirmation dialog whose listener closes the screen, while a
 * failed one closes the screen at once and logs it.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class NetworkingDeleteResponseCallback implements JsonCallback {
    /**
     * Used to reach the detail activity for the app object, dialogs, the intent and finishing.
     */
    final NetworkingDeleteConfirmListener confirmListener;

    NetworkingDeleteResponseCallback(NetworkingDeleteConfirmListener confirmListener)
    {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            jsonObject = jsonObject.getJSONObject("deleteNetworkingEntryResult");

            if (jsonObject == null) {
                confirmListener.activity.app.logMessage("NetworkingDetail:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
                return;
            }

            if (!(Integer.valueOf(jsonObject.getString("statusCode")).equals(200)))
                confirmListener.activity.app.showErrorMessage(jsonObject.getString("errMessage"), confirmListener.activity);
            else {

                DatabaseCommunication databaseCommunication = new DatabaseCommunication(confirmListener.activity);
                // The local row is found by the intent's "titleIntentKey" extra, so the detail
                // screen must have been started with it.
                boolean res = databaseCommunication.deleteNetworkingEntry(confirmListener.activity.getIntent().getStringExtra("titleIntentKey"));
                if (res) {
                    CustomDialog customDialog = new CustomDialog(confirmListener.activity);
                    PopupCallback listener = new NetworkingDeleteSuccessListener(this);
                    customDialog.showSingleButtonDialog("Record successfully deleted.", "Ok", listener);
                    return;
                } else {
                    // Even when the local delete fails, the caller receives RESULT_OK, the same as
                    // on success, and the failure is only logged.
                    confirmListener.activity.setResult(Activity.RESULT_OK);
                    confirmListener.activity.finish();
                    confirmListener.activity.app.onActivityFinished(confirmListener.activity);
                    confirmListener.activity.app.logMessage("NetworkingDetail:performDeleteOperation: Failed to delete bank account detail from mobile");
                }

            }
        } catch (Exception e) {
            confirmListener.activity.app.logMessage("NetworkingDetail: performDeleteOperation: post:onSuccess: Exception with: " + e.toString());
        }
    }
}
