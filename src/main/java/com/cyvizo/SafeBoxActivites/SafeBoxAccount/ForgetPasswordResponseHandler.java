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
        JSONObject repsonseObject= null;
        try {
            repsonseObject = jsonResponse.getJSONObject("forgetPasswordResult");
            int statusCode= Integer.valueOf(repsonseObject.getString("statusCode"));
            switch (statusCode){
                case 200:
                    new CustomDialog(forgetPassword).showSingleButtonDialog(repsonseObject.getString("successMessage"), "Ok", new ForgetPasswordDoneListener(this));
                    break;
                case 210:
                    forgetPassword.appGlobal.showUpdateMessage(repsonseObject.getString("errMessage"), forgetPassword);
                    break;
                default:
                    forgetPassword.appGlobal.showErrorMessage(repsonseObject.getString("errMessage"), forgetPassword);
                    break;
            }
        } catch (Exception e) {
            forgetPassword.appGlobal.logMessage("ForgetPassword:submitClicked:onSuccess: Exception in handling sucessfull response of forget password with: " + e.toString());
        }
    }
}
