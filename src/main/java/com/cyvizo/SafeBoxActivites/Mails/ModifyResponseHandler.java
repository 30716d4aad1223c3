/*
 * Handles the server reply to a modify request. On status 200 it updates the local database copy
 * of the entry, matched by the titleIntentKey id from the activity's intent. When that update
 * succeeds it shows a dialog whose button closes the activity through ModifyCompleteListener.
 * Non-200 replies show the server's errMessage, and exceptions are only logged.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import common.JsonCallback;
import common.CustomDialog;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyResponseHandler implements JsonCallback {

    final CreateModifyMailEntry activity;
    /**
     * Encrypted entry passed to updateMailEntry unchanged; unlike the create path, no returned id
     * is set on it.
     */
    final MailEntry entry;

    ModifyResponseHandler(CreateModifyMailEntry context, MailEntry encryptedEntry){
        activity=context;
        entry=encryptedEntry;
    }

    @Override
    public void onResponse(JSONObject modifyResponse) {

        try {

            JSONObject responseObject = modifyResponse
                    .getJSONObject("modifyEMailEntryResult");

            if (responseObject != null) {
                if (Integer.valueOf(responseObject.getString("statusCode")) == 200) {

                    DatabaseCommunication connector = new DatabaseCommunication(
                            activity);
                    // When the local update returns false, no dialog appears and the activity
                    // stays open, even though the server has already accepted the change.
                    if (connector.updateMailEntry(
                            entry,
                            activity.getIntent().getStringExtra(
                                    "titleIntentKey"))) {

                        new CustomDialog(activity).showSingleButtonDialog(
                                "Record successfully modified.", "Ok", new ModifyCompleteListener(this));
                    }

                } else {
                    activity.appGlobal.showErrorMessage(
                            responseObject.getString("errMessage"), activity);
                }
            } else {
                activity.appGlobal
                        .logMessage("CreateModifyMailEntry:modifyMailOperation: null value got when parsing top most response from server");
            }

        } catch (Exception ex) {
            activity.appGlobal
                    .logMessage("CreateModifyMailEntry: modifyMailOperation: Exception with: "
                            + ex.toString());
        }
    }
}
