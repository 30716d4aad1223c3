package com.cyvizo.SafeBoxActivites.Mbanking;

import common.CustomDialog;
import common.JsonCallback;
import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyEntryResponseHandler implements JsonCallback
{
    final CreateModifyMBankingEntry entry;
    final MBankingEntry data;

    ModifyEntryResponseHandler(CreateModifyMBankingEntry parent, MBankingEntry d)
    {
        entry = parent;
        data = d;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONObject innerResult = response.getJSONObject("modifyMbankingEntryResult");

            if (innerResult == null)//should not happen
            {
                entry.app.logMessage("CreateModifyMBankingEntry:modifyMbankingOperation: " +
                        "null value got when parsing top most response from server");
                return;
            }

            String status = innerResult.getString("statusCode");
            int s = Integer.valueOf(status);

            if (s != 200)
            {
                String msg = innerResult.getString("errMessage");
                entry.app.showErrorMessage(msg, entry);
                return;
            }

            DatabaseCommunication db = new DatabaseCommunication(entry);
            String sName = entry.getIntent().getStringExtra("titleIntentKey");

            if (db.updateMbankingEntry(data, sName))
            {
                new CustomDialog(entry).showSingleButtonDialog
                        ("Record successfully modified.", "Ok", new ModifySuccessDismissListener(this));
            }
        }
        catch (Exception e)
        {
            entry.app.logMessage("CreateModifyMBankingEntry: modifyMbankingOperation: Exception with: "+e.toString());
        }
    }
}
