/*
 * Handles the reply to Mails.loadData's request for a single entry. On status 200 it parses the
 * server's encrypted fields and asks the local database to merge its stored parts into that entry
 * by the titleIntentKey id. It then has Mails decrypt the fields, blank out empty or "null" values
 * and refresh its views, in that order. A failure at the parse or merge step shows a one-button
 * dialog whose handler closes the activity. Non-200 replies show errMessage, and exceptions are
 * only logged.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class LoadResponseHandler implements JsonCallback {

    final Mails activity;

    LoadResponseHandler(Mails context){
        activity=context;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            JSONObject responseObject = response
                    .getJSONObject("getSingleEmailEntryResult");

            if (responseObject != null) {

                if (Integer.valueOf(responseObject.getString("statusCode")) == 200) {

                    MailEntry encryptedEntry = activity
                            .parseEntry(responseObject);

                    // parseEntry returns null when any expected column is missing, because
                    // JSONObject.getString throws for a missing key.
                    if (encryptedEntry == null) {
                        activity.app.logMessage("Mails: post:onSuccess: Failed to parse server data of debit card");
                        new CustomDialog(activity).showSingleButtonDialog(
                                "Failed to get server data", "Ok", new LoadFailedDismissListener(LoadResponseHandler.this));
                        return;

                    }

                    // combinedEntry is what decryptFields reads for both the server part and the
                    // local part of each field.
                    MailEntry combinedEntry = new DatabaseCommunication(
                            activity)
                            .getMailEntry(
                                    encryptedEntry,
                                    activity.getIntent().getStringExtra(
                                            "titleIntentKey"));

                    if (combinedEntry == null) {
                        new CustomDialog(activity)
                                .showSingleButtonDialog(
                                        "Failed to get data.Restore the backUp if you have changed the mobile.",
                                        "ok", new LoadNullDismissListener(LoadResponseHandler.this));
                        return;
                    }

                    /**
                     * successfully got the data
                     */
                    activity.decryptFields(combinedEntry);
                    // Must follow decryptFields, which overwrites the string fields, and precede
                    // updateUi, which shows them.
                    activity.removeNullValues();
                    activity.updateUi();

                } else {
                    activity.app.showErrorMessage(
                            responseObject.getString("errMessage"), activity);
                }
            } else {
                activity.app
                        .logMessage("Mails:loadData: post: onSuccess: null value got when parsing top most response from server");
            }

        } catch (Exception ex) {
            activity.app
                    .logMessage("Mails: loadData: post: onSuccess: Exception with: "
                            + ex.toString());

        }
    }
}
