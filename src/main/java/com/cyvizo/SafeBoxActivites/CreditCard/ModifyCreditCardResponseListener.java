/*
 * Handles the server's reply to modifying a credit card entry, then updates the local copy. A
 * statusCode other than 200 shows the server's errMessage. On 200 the local row is updated with
 * the new data, keyed by the "titleIntentKey" intent extra that the detail screen forwards. Only a
 * successful update brings up the dialog whose OK closes the screen with RESULT_OK; exceptions are
 * logged and leave the screen open.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import common.JsonCallback;
import common.CustomDialog;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyCreditCardResponseListener implements JsonCallback
{
    final CreateModifyCreditCardEntry activity;
    final CreditCardData entryData;

    ModifyCreditCardResponseListener(CreateModifyCreditCardEntry createModifyActivity, CreditCardData creditCardData)
    {
        activity = createModifyActivity;
        entryData = creditCardData;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONObject jsonObject = response.getJSONObject("modifyCreditCardEntryResult");
            if (jsonObject == null)
            {
                activity.application.logMessage("CreateModifyComputerEntry:modifyCreditCardOperation: null value got when parsing top most response from server");
                return;
            }
            if (Integer.valueOf(jsonObject.getString("statusCode")) != 200)
            {
                activity.application.showErrorMessage(jsonObject.getString("errMessage"), activity);
                return;
            }
            else
            {
                //update the local database
                DatabaseCommunication dataCom = new DatabaseCommunication(activity);
                // If the local update returns false, no dialog appears and the screen stays open
                // even though the server accepted the change.
                if (dataCom.updateCreditCardEntry(entryData, activity.getIntent().getStringExtra("titleIntentKey")))
                {
                    CustomDialog customDialog= new CustomDialog(activity);
                    customDialog.showSingleButtonDialog("Record successfully modified.","Ok", new ModifyCreditCardOkListener(ModifyCreditCardResponseListener.this));
                }
                return;
            }
        }
        catch (Exception e)
        {
            activity.application.logMessage("CreateModifyComputerEntry: modifyCreditCardOperation: Exception with: " + e.toString());
            return;
        }
    }
}
