/*
 * Fills the MBanking screen after its load request. A non-200 status shows the server's
 * errMessage. Otherwise the screen parses the response into an MBankingEntry. The local database
 * combines that entry with its own row for the intent's "titleIntentKey". The result is decrypted
 * into the screen, cleared of nulls and displayed. A parse failure or a null combined entry each
 * show a dialog whose listener closes the screen.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class LoadEntryResponseHandler implements JsonCallback
{
    final MBanking screen;

    LoadEntryResponseHandler(MBanking m)
    {
        screen = m;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONObject innerResult = response.getJSONObject("getSingleMbankingEntryResult");

            if(innerResult == null)//should not happen
            {
                screen.app.logMessage("MBanking:loadData: post: onSuccess: " +
                        "null value got when parsing top most response from server");

                return;
            }
            String status = innerResult.getString("statusCode");
            int statusCode = Integer.valueOf(status);

            if(statusCode != 200)
            {
                String msg = innerResult.getString("errMessage");
                screen.app.showErrorMessage(msg,screen);
                return;
            }

            MBankingEntry serverEntry = screen.fillServerData(innerResult);

            // A null here means the server fields could not be parsed. The dialog's listener then
            // closes the screen.
            if(serverEntry == null)
            {
                screen.app.logMessage("MBanking: post:onSuccess: Failed to parse server data of debit card");

                new CustomDialog(screen).showSingleButtonDialog("Failed to get server data",
                        "Ok", new LoadFailureDismissListener(this));

                return;
            }

            String entryId = screen.getIntent().getStringExtra("titleIntentKey");
            DatabaseCommunication db = new DatabaseCommunication(screen);

            // The server entry and the local id go in together, and the database returns one
            // combined entry.
            MBankingEntry combinedEntry = db.getMbankingEntry(serverEntry, entryId);

            // A null combined entry gets a dialog that asks the user to restore a backup, and then
            // closes the screen.
            if(combinedEntry == null)
            {
                new CustomDialog(screen).showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.",
                        "ok", new RestoreBackupDismissListener(this));

                return;
            }
            // These calls depend on their order: decrypted values are loaded first, nulls are
            // replaced next, and only then is the UI refreshed.
            screen.fillDecryptedData(combinedEntry);
            screen.removeNullValues();
            screen.updateUi();
        }
        catch (Exception e)
        {
            screen.app.logMessage("MBanking: loadData: post: onSuccess: Exception with: " +
                    e.toString());
        }
    }
}
