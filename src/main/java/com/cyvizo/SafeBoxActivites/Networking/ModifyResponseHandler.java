/*
 * Handles the server's reply to a modify request sent by CreateModifyNetworkingEntry. The reply's
 * statusCode decides the path: 200 writes the same entry to the local database under the id from
 * the "titleIntentKey" extra and, if that write succeeds, shows a success dialog whose button
 * closes the screen; any other code shows the server's errMessage and leaves the screen open.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyResponseHandler implements JsonCallback
{
    final CreateModifyNetworkingEntry activity;
    final NetworkingEntry networkingEntry;

    ModifyResponseHandler(CreateModifyNetworkingEntry activity, NetworkingEntry networkingEntry)
    {
        this.activity = activity;
        this.networkingEntry = networkingEntry;
    }

    @Override
    public void onResponse(JSONObject jsonObject)
    {
        try
        {
            JSONObject topMostObject = jsonObject.getJSONObject("modifyNetworkingEntryResult");

            if(topMostObject != null)
            {
                // statusCode arrives as a string; a non-numeric value throws here and is only
                // logged by the catch below.
                int statusCode = Integer.valueOf(topMostObject.getString("statusCode"));

                if(statusCode == 200)
                {
                    DatabaseCommunication dbCommunication = new DatabaseCommunication(activity);

                    // If the local update returns false no dialog appears and the screen stays
                    // open, with nothing logged.
                    if (dbCommunication.updateNetworkingEntry(networkingEntry, activity.getIntent().getStringExtra("titleIntentKey")))
                    {
                        CustomDialog customDialog = new CustomDialog(activity);
                        customDialog.showSingleButtonDialog("Record successfully modified.", "Ok", new ModifyCloseListener(this));
                    }
                }
                else
                {
                    String errMessage = topMostObject.getString("errMessage");

                    activity.app.showErrorMessage(errMessage, activity);
                }
            }
            else
            {
                activity.app.logMessage("CreateModifyNetworkingEntry:modifyNetworkingOperation: null value got when parsing top " +
                        "most response from server");
            }
        }
        catch(Exception e)
        {
            activity.app.logMessage("CreateModifyNetworkingEntry: modifyNetworkingOperation: Exception with: " + e.toString());
        }
    }
}
