package com.cyvizo.SafeBoxActivites.Networking;

import common.CustomDialog;
import common.DbConstants.EShopsTable;
import common.JsonCallback;
import common.PopupCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateNetworkingResponseCallback implements JsonCallback {
    final NetworkingEntry data;
    final CreateModifyNetworkingEntry entry;

    CreateNetworkingResponseCallback(CreateModifyNetworkingEntry entry, NetworkingEntry data)
    {
        this.entry = entry;
        this.data = data;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {

            jsonObject = jsonObject.getJSONObject("createNetworkingEntryResult");

            if (jsonObject == null) {
                entry.app.logMessage("CreateModifyNetworkingEntry:createNetworkingOperation: null value got when parsing top most response from server");
                return;
            }


            if (!(Integer.valueOf(jsonObject.getString("statusCode")).equals(200)))
                entry.app.showErrorMessage(jsonObject.getString("errMessage"), entry);
            else {

                String returnedId = jsonObject.getString(EShopsTable.returnedIdColumn);

                data.setTitle(returnedId);

                DatabaseCommunication databaseCommunication = new DatabaseCommunication(entry);
                boolean res = databaseCommunication.createNetworkingEntry(data);

                if (res) {
                    CustomDialog customDialog = new CustomDialog(entry);
                    PopupCallback listener = new CreateCloseListener(this);
                    customDialog.showSingleButtonDialog("Record successfully created.", "Ok", listener);
                }

            }
        } catch (Exception e) {
            entry.app.logMessage("CreateModifyNetworkingEntry: createNetworkingOperation: post: onSuccess: Exception with: " + e.toString());
        }


    }

}
