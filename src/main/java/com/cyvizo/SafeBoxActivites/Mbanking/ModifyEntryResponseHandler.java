/*
 * Handles the server's reply to a modify request from the create/modify screen. A non-200 status
 * shows the server's errMessage and stops. Otherwise the local row named by the intent's
 * "titleIntentKey" is overwritten with the entry captured at request time. A success dialog is
 * then shown, and its listener finishes the screen.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyEntryResponseHandler implements JsonCallback
{
    final CreateModifyMBankingEntry screen;
    /**
     * data is the edited entry captured when the request was sent. It is written locally only
     * after the server returns 200.
     */
    final MBankingEntry data;

    ModifyEntryResponseHandler(CreateModifyMBankingEntry parent, MBankingEntry entryData)
    {
        screen = parent;
        data = entryData;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONObject innerResult = response.getJSONObject("modifyMbankingEntryResult");

            if (innerResult == null)//should not happen
            {
                screen.app.logMessage("CreateModifyMBankingEntry:modifyMbankingOperation: " +
                        "null value got when parsing top most response from server");
                return;
            }

            String status = innerResult.getString("statusCode");
            int statusCode = Integer.valueOf(status);

            if (statusCode != 200)
            {
                String msg = innerResult.getString("errMessage");
                screen.app.showErrorMessage(msg, screen);
                return;
            }

            DatabaseCommunication db = new DatabaseCommunication(screen);
            // The local row to update comes from the extra that opened the screen, not from the
            // response.
            String entryId = screen.getIntent().getStringExtra("titleIntentKey");

            // If the local update returns false, no dialog is shown and the screen stays open.
            if (db.updateMbankingEntry(data, entryId))
            {
                new CustomDialog(screen).showSingleButtonDialog
                        ("Record successfully modified.", "Ok", new ModifySuccessDismissListener(this));
            }
        }
        catch (Exception e)
        {
            screen.app.logMessage("CreateModifyMBankingEntry: modifyMbankingOperation: Exception with: "+e.toString());
        }
    }
}
