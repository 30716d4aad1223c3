/*
 * Handles the server's reply to a delete request. A non-200 status shows the server's errMessage
 * and stops. Otherwise the local row named by the screen's "titleIntentKey" extra is deleted. On
 * local success a dialog waits for the user before closing the screen; on local failure the screen
 * closes at once.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.app.Activity;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class DeleteEntryResponseHandler implements JsonCallback
{
    /**
     * The handler reaches the screen only through this listener, as parent.screen.
     */
    final DeleteConfirmListener parent;

    DeleteEntryResponseHandler(DeleteConfirmListener p)
    {
        parent = p;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONObject innerResult = response.getJSONObject("deleteMbankingEntryResult");

            if(innerResult == null)//should not happen
            {
                parent.screen.app.logMessage("MBanking:performDeleteOperation: post: onSuccess: " +
                        "null value got when parsing top most response from server");

                return;
            }
            String status = innerResult.getString("statusCode");
            int statusCode = Integer.valueOf(status);

            if(statusCode != 200)
            {
                String msg = innerResult.getString("errMessage");
                parent.screen.app.showErrorMessage(msg,parent.screen);
                return;
            }

            DatabaseCommunication db = new DatabaseCommunication(parent.screen);
            // The local row is keyed by the extra that opened the screen, not by anything in the
            // response.
            String entryId = parent.screen.getIntent().getStringExtra("titleIntentKey");

            if(db.deleteMbankingEntry(entryId))
            {
                new CustomDialog(parent.screen).showSingleButtonDialog("Record successfully deleted.",
                        "Ok", new DeleteSuccessDismissListener(this));
            }

            else
            {
                // Even when the local delete fails, the screen returns RESULT_OK like the success
                // path does, so the caller reacts the same way. The failure is only logged.
                parent.screen.setResult(Activity.RESULT_OK);
                parent.screen.finish();
                parent.screen.app.onActivityFinished(parent.screen);
                parent.screen.app.logMessage("MBanking:performDeleteOperation: Failed to delete bank account detail from mobile");
            }
        }

        catch (Exception e)
        {
            parent.screen.app.logMessage("MBanking: performDeleteOperation: post:onSuccess: Exception with: " +
                    e.toString());
        }
    }
}
