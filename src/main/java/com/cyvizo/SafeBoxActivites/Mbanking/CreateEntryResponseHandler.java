package com.cyvizo.SafeBoxActivites.Mbanking;

import common.CustomDialog;
import common.DbConstants;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class CreateEntryResponseHandler implements JsonCallback
{
    final CreateModifyMBankingEntry entry;
    final MBankingEntry data;

    CreateEntryResponseHandler(CreateModifyMBankingEntry parent, MBankingEntry d)
    {
        entry = parent;
        data = d;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONObject innerResult = response.getJSONObject("createMbankingEntryResult");

            if(innerResult == null)//should not happen
            {
                entry.app.logMessage("CreateModifyEBankingEntry:createMbankingOperation: " +
                        "null value got when parsing top most response from server");
                return;
            }
            String status = innerResult.getString("statusCode");
            int s = Integer.valueOf(status);

            if(s != 200)
            {
                String msg = innerResult.getString("errMessage");
                entry.app.showErrorMessage(msg,entry);
                return;
            }
            String id = innerResult.getString(DbConstants.MBankingTable.returnedIdColumn);

            data.setMobileNumber(id);

            DatabaseCommunication db = new DatabaseCommunication(entry);

            if(db.createMbankingEntry(data))
                new CustomDialog(entry).showSingleButtonDialog("Record successfully created.","Ok",new FinishAfterSaveListener(this));
        }
        catch (Exception e)
        {
            entry.app.logMessage("CreateModifyMBankingEntry: createMbankingOperation: post: onSuccess: " +
                    "Exception with: "+e.toString());
        }
    }
}
