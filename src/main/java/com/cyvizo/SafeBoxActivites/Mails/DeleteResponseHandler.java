/*
 * Handles the server reply to a delete request. On status 200 the entry is removed from the local
 * database by the id that Mails received under titleIntentKey. A successful local delete shows a
 * dialog whose button finishes the activity, while a failed one finishes it at once with RESULT_OK
 * and a log line. Non-200 replies show the server's errMessage and leave the screen open.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteResponseHandler implements JsonCallback {

    /**
     * Kept to reach the Mails activity as owner.activity, and passed on so the completion dialog
     * can reach it the same way.
     */
    final DeleteConfirmListener owner;

    DeleteResponseHandler(DeleteConfirmListener listener){
        owner=listener;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            JSONObject responseObject = response
                    .getJSONObject("deleteEMailEntryResult");

            if (responseObject != null) {

                if (Integer.valueOf(responseObject.getString("statusCode")) == 200) {

                    DatabaseCommunication connector = new DatabaseCommunication(
                            owner.activity);
                    if (connector.deleteEmailEntry(owner.activity.getIntent()
                            .getStringExtra("titleIntentKey"))) {

                        new CustomDialog(owner.activity).showSingleButtonDialog(
                                "Record successfully deleted.", "Ok", new DeleteCompleteDismissListener(DeleteResponseHandler.this));
                    } else {

                        // The server has already deleted the entry, so the screen closes with
                        // RESULT_OK even when the local delete returns false.
                        owner.activity.setResult(Activity.RESULT_OK);
                        owner.activity.finish();
                        owner.activity.app.onActivityFinished(owner.activity);
                        owner.activity.app.logMessage("Mails:performDeleteOperation: Failed to delete bank account detail from mobile");
                    }

                } else {
                    owner.activity.app.showErrorMessage(
                            responseObject.getString("errMessage"),
                            owner.activity);
                }

            } else {
                owner.activity.app
                        .logMessage("Mails:performDeleteOperation: post: onSuccess: null value got when parsing top most response from server");
            }
        } catch (Exception ex) {
            owner.activity.app
                    .logMessage("Mails: performDeleteOperation: post:onSuccess: Exception with: "
                            + ex.toString());

        }
    }
}
