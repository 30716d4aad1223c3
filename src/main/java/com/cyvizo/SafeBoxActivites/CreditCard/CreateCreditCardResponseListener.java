/*
 * Handles the server's reply to creating a credit card entry, then saves the entry in the local
 * database. The statusCode string inside the nested result object is parsed and compared with 200.
 * Any other code shows the server's errMessage. On 200 the returned id is stored in the entry data
 * and the entry is saved locally; only if that save succeeds does a one-button dialog open, and
 * its listener closes the screen with RESULT_OK. Any exception, such as a missing key or a
 * non-numeric status, is only logged.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import common.JsonCallback;
import common.CustomDialog;
import common.DbConstants;

import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateCreditCardResponseListener implements JsonCallback
    {
        CreateCreditCardResponseListener(CreateModifyCreditCardEntry createModifyActivity, CreditCardData creditCardData)
        {
            activity = createModifyActivity;
            entryData = creditCardData;
        }

        final CreateModifyCreditCardEntry activity;
        final CreditCardData entryData;

        @Override
        public void onResponse(JSONObject response)
        {
            try
            {
                JSONObject jsonObject = response.getJSONObject("createCreditCardEntryResult");
                if (jsonObject == null)
                {
                    activity.application.logMessage("CreateModifyCreditCard:createCreditCardOperation: null value got when parsing top most response from server");
                    return;
                }
                // Example: statusCode "404" parses to 404, which is not 200, so the error dialog
                // is shown and nothing is saved locally.
                if (Integer.valueOf(jsonObject.getString("statusCode")) != 200)
                {
                    activity.application.showErrorMessage(jsonObject.getString("errMessage"), activity);
                    return;
                }
                else
                {
                    // The id is set before the local save, so the object handed to
                    // createCreditCardEntry already carries the server's id.
                    String returnedId = jsonObject.getString(DbConstants.CreditCardsTable.returnedIdColumn);
                    entryData.setReturnedId(returnedId);

                    //save the record in the local database
                    DatabaseCommunication dataCom = new DatabaseCommunication(activity);
                    if (dataCom.createCreditCardEntry(entryData))
                    {
                        CustomDialog customDialog= new CustomDialog(activity);
                        customDialog.showSingleButtonDialog("Record successfully created.","Ok", new CreateCreditCardOkListener(CreateCreditCardResponseListener.this));
                    }
                    return;
                }
            }
            catch (Exception e)
            {
                activity.application.logMessage("CreateModifyCreditCard: createCreditCardOperation: post: onSuccess: Exception with: " + e.toString());
                return;
            }
        }
    }
