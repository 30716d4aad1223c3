/*
 * Handles the JSON reply to a single debit card fetch for DebitCardDetail. It checks the wrapped
 * status code, turns the server fields into DebitCardData, and merges them with the local database
 * entry for the intent's titleIntentKey. It then decrypts the result, normalizes empty values and
 * shows them. Each failure stops the chain: a non-200 status shows the server's errMessage, and
 * parse or lookup failures show a one-button dialog.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import java.net.HttpURLConnection;

import org.json.JSONObject;

class DebitCardLoadCallback implements JsonCallback {
    final DebitCardDetail detail;

    DebitCardLoadCallback(DebitCardDetail d) {
        detail = d;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("getSingleDebitCardEntryResult");
            if (data == null) {
                detail.appGlobal.logMessage("DebitCardDetail:loadData: post: onSuccess: null value got when parsing top most response from server");
                return;
            }

            // statusCode arrives as a string, and only exactly 200 continues. A non-numeric value
            // throws and is only logged by the catch below.
            int statCode = Integer.valueOf(data.getString("statusCode"));
            if (statCode != HttpURLConnection.HTTP_OK) {
                detail.appGlobal.showErrorMessage(data.getString("errMessage"), detail);
                return;
            }

            DebitCardData serverData = detail.fillServerData(data);
            if (serverData == null) {
                detail.appGlobal.logMessage("DebitCardDetail: post:onSuccess: Failed to parse server data of debit card");
                new CustomDialog(detail).showSingleButtonDialog("Failed to get server data", "Ok", new LoadFailedDismissListener(this));
                return;
            }

            DatabaseCommunication dbcom = new DatabaseCommunication(detail);
            // A null result ends the load with a dialog suggesting a backup restore, and the views
            // stay untouched.
            DebitCardData entryData = dbcom.getDebitCardEntry(serverData, detail.getIntent().getStringExtra("titleIntentKey"));
            if (entryData == null) {
                new CustomDialog(detail).showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.", "ok",
                        new RestoreBackupDismissListener(this));
                return;
            }
            // The order matters: values are decrypted first, then null or empty ones are
            // normalized, and only then are the views filled.
            detail.fillDecryptedData(entryData);
            detail.removeNullValues();
            detail.updateUi();
        }
        catch (Exception ex) {
            detail.appGlobal.logMessage("DebitCardDetail: loadData: post: onSuccess: Exception with: " + ex.toString());
        }
    }
}
