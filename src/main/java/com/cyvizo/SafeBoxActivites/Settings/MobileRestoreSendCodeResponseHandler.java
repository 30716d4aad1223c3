/*
 * Parses the server's reply to a mobile restore verification-code request. The reply must hold a
 * verificationCodeRequestResult object whose statusCode string parses to 200. Any other status
 * shows the server's errMessage. A 200 shows successMessage in a dialog whose Ok continues in
 * MobileRestoreCodeDialogListener. Parsing failures are caught and logged.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class MobileRestoreSendCodeResponseHandler implements JsonCallback {
   final BackupSourceChoiceListener owner;

    MobileRestoreSendCodeResponseHandler(BackupSourceChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {

            JSONObject responseJson = response.getJSONObject("verificationCodeRequestResult");
            if (responseJson == null) {
                owner.owner.settings.appGlobal.logMessage("Settings:restoring backup from mobile:verifyVerificationCode: null value got when parsing top most response from server");
                return;
            }
            // A status such as "404" parses to 404 and takes the error branch, while "200" is the
            // only value that shows the success dialog.
            int statusCode = Integer.valueOf(responseJson.getString("statusCode")).intValue();
            if (statusCode != 200) {
                owner.owner.settings.appGlobal.showErrorMessage(responseJson.getString("errMessage"), owner.owner.settings);
            } else {
                new CustomDialog(owner.owner.settings).showSingleButtonDialog(responseJson.getString("successMessage"), "Ok", new MobileRestoreCodeDialogListener(this));
            }
        } catch (Exception e) {
            owner.owner.settings.appGlobal.logMessage("Settings:restoring backup from mobile:verifyVerificationCode:onSuccess:Exception with: " + e.toString());
        }
    }
}
