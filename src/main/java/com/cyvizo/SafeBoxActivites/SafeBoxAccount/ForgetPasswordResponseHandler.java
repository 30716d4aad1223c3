/*
 * Turns the server's forgetPasswordResult into UI. Status 200 shows successMessage in a dialog
 * whose Ok button closes the ForgetPassword screen. Status 210 goes to
 * appGlobal.showUpdateMessage, and every other code goes to showErrorMessage with errMessage.
 * Parsing errors are logged and nothing is shown.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class ForgetPasswordResponseHandler implements JsonCallback{
    final  ForgetPassword forgetPassword;
    ForgetPasswordResponseHandler(ForgetPassword forgetPassword){
        this.forgetPassword= forgetPassword;
    }
    @Override
    public void onResponse(JSONObject jsonResponse) {
        //Handle success result of forgot password
        JSONObject responseObject= null;
        try {
            responseObject = jsonResponse.getJSONObject("forgetPasswordResult");
            int statusCode= Integer.valueOf(responseObject.getString("statusCode"));
            // Example: a statusCode string of "210" parses to 210 and takes the update branch, not
            // the generic error branch.
            switch (statusCode){
                case 200:
                    // The dialog stays up until Ok is tapped. The screen closes only then, through
                    // ForgetPasswordDoneListener.
                    new CustomDialog(forgetPassword).showSingleButtonDialog(responseObject.getString("successMessage"), "Ok", new ForgetPasswordDoneListener(this));
                    break;
                case 210:
                    forgetPassword.appGlobal.showUpdateMessage(responseObject.getString("errMessage"), forgetPassword);
                    break;
                default:
                    forgetPassword.appGlobal.showErrorMessage(responseObject.getString("errMessage"), forgetPassword);
                    break;
            }
        } catch (Exception e) {
            forgetPassword.appGlobal.logMessage("ForgetPassword:submitClicked:onSuccess: Exception in handling sucessfull response of forget password with: " + e.toString());
        }
    }
}
