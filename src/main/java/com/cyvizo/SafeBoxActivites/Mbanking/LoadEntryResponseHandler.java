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
            int s = Integer.valueOf(status);

            if(s != 200)
            {
                String msg = innerResult.getString("errMessage");
                screen.app.showErrorMessage(msg,screen);
                return;
            }

            MBankingEntry tempData = screen.fillServerData(innerResult);

            if(tempData == null)
            {
                screen.app.logMessage("MBanking: post:onSuccess: Failed to parse server data of debit card");

                new CustomDialog(screen).showSingleButtonDialog("Failed to get server data",
                        "Ok", new LoadFailureDismissListener(this));

                return;
            }

            String sName = screen.getIntent().getStringExtra("titleIntentKey");
            DatabaseCommunication db = new DatabaseCommunication(screen);

            MBankingEntry decryptedEntry = db.getMbankingEntry(tempData, sName);

            if(decryptedEntry == null)
            {
                new CustomDialog(screen).showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.",
                        "ok", new RestoreBackupDismissListener(this));

                return;
            }
            screen.fillDecryptedData(decryptedEntry);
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
