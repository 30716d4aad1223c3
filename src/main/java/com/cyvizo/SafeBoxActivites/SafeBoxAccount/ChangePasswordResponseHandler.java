/*
 * Handles the server's reply to a password change request. It reads the nested result object; on
 * status 200 it shows the success message with an Ok button whose listener applies the new
 * password, and otherwise it shows the server's error text.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import org.json.JSONObject;

import common.CustomDialog;
import common.JsonCallback;

class ChangePasswordResponseHandler implements JsonCallback{

    /**
     * PasswordChangedListener reads both fields, since it needs the screen to close and the
     * password that was submitted.
     */
    final ChangePassword activity;
    final String newPassword;
    ChangePasswordResponseHandler(ChangePassword activity,String newPassword)
    {
        this.activity=activity;
        this.newPassword=newPassword;
    }

    @Override
    public void onResponse(JSONObject response) {
        final String jsonChangePasswordResultKey="changePasswordResult";
        final String statusCodeKey="statusCode";
        final String errorMessageKey="errMessage";
        final String successMessageKey="successMessage";

        try{
            JSONObject responseObject=response.getJSONObject(jsonChangePasswordResultKey);
            // statusCode arrives as a string. A missing key or a non-numeric value throws and is
            // only logged, so no dialog appears.
            int statusCode=Integer.valueOf(responseObject.getString(statusCodeKey));

            if(statusCode==200) {
                String successMessage=responseObject.getString(successMessageKey);

                new CustomDialog(activity).
                        showSingleButtonDialog(successMessage, "Ok", new PasswordChangedListener(ChangePasswordResponseHandler.this));

            }
            else
            {
                String errorMessage=responseObject.getString(errorMessageKey);
                activity.appGlobal.showErrorMessage(errorMessage,activity);
            }
        }catch(Exception exceptionObject)
        {
            activity.appGlobal.logMessage("ChangePassword:changePasswordClicked:Exception with: "+exceptionObject.toString());
        }
    }
}
