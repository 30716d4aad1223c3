/*
 * Handles the server's reply to a create-entry request. It unwraps the result object and checks
 * its status. On 200 it stores the server-issued id on the entry and inserts the entry into the
 * local database. It then shows a success dialog whose FinishAfterSaveListener continues the flow.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateEntryResponseHandler implements JsonCallback
{
    final CreateModifyMBankingEntry screen;
    final MBankingEntry data;

    CreateEntryResponseHandler(CreateModifyMBankingEntry parent, MBankingEntry entryData)
    {
        screen = parent;
        data = entryData;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONObject innerResult = response.getJSONObject("createMbankingEntryResult");

            if(innerResult == null)//should not happen
            {
                screen.app.logMessage("CreateModifyEBankingEntry:createMbankingOperation: " +
                        "null value got when parsing top most response from server");
                return;
            }
            // The status arrives as text, and Integer.valueOf throws on non-numeric text. That
            // throw lands in the catch below and is only logged.
            String status = innerResult.getString("statusCode");
            int statusCode = Integer.valueOf(status);

            // Any status other than 200 shows the server's errMessage and writes nothing locally.
            if(statusCode != 200)
            {
                String msg = innerResult.getString("errMessage");
                screen.app.showErrorMessage(msg,screen);
                return;
            }
            // The id is copied onto data before the local insert, so the stored row carries the
            // server's identifier.
            String id = innerResult.getString(DbConstants.MBankingTable.returnedIdColumn);

            data.setReturnedId(id);

            DatabaseCommunication db = new DatabaseCommunication(screen);

            // If the local insert returns false, no dialog is shown and the screen stays open.
            if(db.createMbankingEntry(data))
                new CustomDialog(screen).showSingleButtonDialog("Record successfully created.","Ok",new FinishAfterSaveListener(this));
        }
        catch (Exception e)
        {
            screen.app.logMessage("CreateModifyMBankingEntry: createMbankingOperation: post: onSuccess: " +
                    "Exception with: "+e.toString());
        }
    }
}
