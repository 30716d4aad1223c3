/*
 * Parses the server's reply to a server backup verification-code request, reading the
 * sendVerificationCodeForBackUpOrRestoreResult object. A statusCode of 300 shows successMessage
 * with an Ok that continues in ServerBackUpCodeDialogListener. Any other status shows errMessage,
 * and exceptions are logged.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class ServerBackUpSendCodeResponseHandler implements JsonCallback {
   final BackUpDestinationListener parent;

    ServerBackUpSendCodeResponseHandler(BackUpDestinationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {

            JSONObject responseJson = response.getJSONObject("sendVerificationCodeForBackUpOrRestoreResult");
            if (responseJson == null) {
                parent.parent.settings.appGlobal.logMessage("Settings:StartPostingData: null value got when parsing top most response from server");
                return;
            }
            int statusCode = Integer.valueOf(responseJson.getString("statusCode")).intValue();
            // This endpoint signals success with 300, not the 200 used for
            // verificationCodeRequest, so a "200" here is shown as an error.
            if (statusCode != 300) {
                parent.parent.settings.appGlobal.showErrorMessage(responseJson.getString("errMessage"), parent.parent.settings);
            } else {
                new CustomDialog(parent.parent.settings).showSingleButtonDialog(responseJson.getString("successMessage"), "Ok", new ServerBackUpCodeDialogListener(this));
            }
        } catch (Exception e) {
            parent.parent.settings.appGlobal.logMessage("Settings:StartPostingData:Exception with: " + e.toString());
        }
    }
}
