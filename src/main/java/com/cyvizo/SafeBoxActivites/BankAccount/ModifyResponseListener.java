/*
 * Handles the server's reply to modifying a bank account. Only a statusCode of 200 leads to
 * updating the local row keyed by the titleIntentKey extra with the edited account. A successful
 * update shows a popup whose Ok closes the screen. Other codes show the server's errMessage.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import org.json.JSONObject;

class ModifyResponseListener implements JsonCallback {
    final CreateModifyBankAccountEntry entry;
    final BankAccountData account;

    ModifyResponseListener(CreateModifyBankAccountEntry entry, BankAccountData account) {
        this.entry = entry;
        this.account = account;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject responseObj = response.getJSONObject("modifyBankAccountEntryResult");
            if (responseObj == null) {
                entry.app.logMessage("CreateModifyBankAccountEntry:modifyBankAccountOperation: null value got when parsing top most response from server");
                return;
            } else {
                // statusCode is a string parsed to int; a non-numeric value throws and is logged
                // by the catch.
                int statusCode = Integer.valueOf(responseObj.getString("statusCode"));
                if (statusCode != 200) {
                    String errMessage = responseObj.getString("errMessage");
                    entry.app.showErrorMessage(errMessage, entry);
                    return;
                }
            }
            //if we reached here then everything is ok from server and we can update our local database
            DatabaseCommunication dbCom = new DatabaseCommunication(entry);
            // The local update happens only after the server accepted the change; if it returns
            // false, nothing is shown and the screen stays open.
            if (dbCom.updateBankAccountEntry(account, entry.getIntent().getStringExtra("titleIntentKey"))) {
                CustomDialog messagePopup = new CustomDialog(entry);
                messagePopup.showSingleButtonDialog("Record successfully modified.", "Ok", new ModifyDoneListener(this));
            }
        } catch (Exception err) {
            entry.app.logMessage("CreateModifyBankAccountEntry: modifyBankAccountOperation: Exception with: " + err.toString());
        }
    }
}
