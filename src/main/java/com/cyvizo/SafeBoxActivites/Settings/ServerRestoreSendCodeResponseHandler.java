/*
 * Parses the server's reply to a server restore request that came from the SafeBox Server button,
 * reading sendVerificationCodeForBackUpOrRestoreResult. Status 300 shows successMessage with an Ok
 * handled by ServerRestoreCodeDialogListener. Any other status shows errMessage, and exceptions
 * are logged.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class ServerRestoreSendCodeResponseHandler implements JsonCallback {
   final BackupSourceChoiceListener owner;

    ServerRestoreSendCodeResponseHandler(BackupSourceChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {

            JSONObject responseJson = response.getJSONObject("sendVerificationCodeForBackUpOrRestoreResult");
            if (responseJson == null) {
                owner.owner.settings.appGlobal.logMessage("Settings:StartPostingData: null value got when parsing top most response from server");
                return;
            }
            int statusCode = Integer.valueOf(responseJson.getString("statusCode")).intValue();
            // Any status other than 300, including 200, shows the server's error message instead
            // of continuing the restore.
            if (statusCode != 300) {
                owner.owner.settings.appGlobal.showErrorMessage(responseJson.getString("errMessage"), owner.owner.settings);
            } else {
                new CustomDialog(owner.owner.settings).showSingleButtonDialog(responseJson.getString("successMessage"), "Ok", new ServerRestoreCodeDialogListener(this));
            }
        } catch (Exception e) {
            owner.owner.settings.appGlobal.logMessage("Settings:restoreBackUpOperatrion:Exception with: " + e.toString());
        }
    }
}
