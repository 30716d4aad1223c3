/*
 * Handles the server's reply to creating a networking entry by unwrapping the
 * "createNetworkingEntryResult" object. A non-200 status shows the server's error message. A 200
 * status stores the server-returned id on the pending entry, writes that entry to the local
 * database, and on success shows a confirmation dialog whose button is handled by
 * CreateCloseListener. Any exception is only logged.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import common.CustomDialog;
import common.DbConstants.NetworkingTable;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateNetworkingResponseCallback implements JsonCallback {
    /**
     * Entry built from the form before posting; it receives the returned id and is then saved
     * locally.
     */
    final NetworkingEntry data;
    final CreateModifyNetworkingEntry activity;

    CreateNetworkingResponseCallback(CreateModifyNetworkingEntry activity, NetworkingEntry data)
    {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {

            jsonObject = jsonObject.getJSONObject("createNetworkingEntryResult");

            if (jsonObject == null) {
                activity.app.logMessage("CreateModifyNetworkingEntry:createNetworkingOperation: null value got when parsing top most response from server");
                return;
            }


            // statusCode arrives as a string, and Integer.valueOf throws on a non-numeric value,
            // which ends in the catch and is only logged.
            if (!(Integer.valueOf(jsonObject.getString("statusCode")).equals(200)))
                activity.app.showErrorMessage(jsonObject.getString("errMessage"), activity);
            else {

                String returnedId = jsonObject.getString(NetworkingTable.returnedIdColumn);

                data.setReturnedId(returnedId);

                DatabaseCommunication databaseCommunication = new DatabaseCommunication(activity);
                // If the local insert reports false, no dialog is shown and the screen stays open.
                boolean res = databaseCommunication.createNetworkingEntry(data);

                if (res) {
                    CustomDialog customDialog = new CustomDialog(activity);
                    PopupCallback listener = new CreateCloseListener(this);
                    customDialog.showSingleButtonDialog("Record successfully created.", "Ok", listener);
                }

            }
        } catch (Exception e) {
            activity.app.logMessage("CreateModifyNetworkingEntry: createNetworkingOperation: post: onSuccess: Exception with: " + e.toString());
        }


    }

}
