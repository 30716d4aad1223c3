/*
 * Handles the server reply to a create request for a mail entry. On status 200 it stores the
 * server's returned id in the already encrypted entry and writes that entry to the local database.
 * When that write succeeds it shows a dialog whose button closes the activity through
 * CreateCompleteListener. Non-200 replies show the server's errMessage, and parse errors are only
 * logged.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateResponseHandler implements JsonCallback {

    final CreateModifyMailEntry activity;
    /**
     * Entry passed in already encrypted; only its returned id is changed here before it is saved
     * locally.
     */
    final MailEntry entry;

    CreateResponseHandler(CreateModifyMailEntry context, MailEntry encryptedEntry){
        activity=context;
        entry=encryptedEntry;
    }


    @Override
    public void onResponse(JSONObject createResponse) {

        try {

            JSONObject responseObject = createResponse
                    .getJSONObject("createEMailEntryResult");

            if (responseObject != null) {
                // statusCode arrives as a string and is parsed here, so a non-numeric value throws
                // and ends in the catch, which only logs.
                if (Integer
                        .valueOf(responseObject.getString("statusCode")) == 200) {

                    // id of the new entry as returned by the server
                    String id = responseObject
                            .getString(DbConstants.MailsTable.returnedIdColumn);

                    entry.setReturnedId(id);

                    DatabaseCommunication connector = new DatabaseCommunication(
                            activity);

                    // If the local insert returns false, no dialog is shown and the activity stays
                    // open.
                    if (connector.createMailEntry(entry)) {

                        new CustomDialog(activity).showSingleButtonDialog(
                                "Record successfully created.", "Ok", new CreateCompleteListener(this));
                    }

                } else {
                    activity.appGlobal.showErrorMessage(
                            responseObject.getString("errMessage"), activity);
                }

            } else {
                activity.appGlobal
                        .logMessage("CreateModifyMailEntry:createMailOperation: null value got when parsing top most response from server");
            }

        } catch (Exception ex) {
            activity.appGlobal
                    .logMessage("CreateModifyMailEntry: createMailOperation: post: onSuccess: Exception with: "
                            + ex.toString());
        }
    }
}
