/*
 * Called when the user taps Ok on the forgot-password success dialog. It finishes the
 * ForgetPassword activity and passes that activity to appGlobal.onActivityFinished.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class ForgetPasswordDoneListener implements PopupCallback{
    final ForgetPasswordResponseHandler responseHandler;
    ForgetPasswordDoneListener(ForgetPasswordResponseHandler responseHandler){
        this.responseHandler= responseHandler;
    }

    @Override
    public void onPopupAction(CustomDialog popup) {
        responseHandler.forgetPassword.finish();
        responseHandler.forgetPassword.appGlobal.onActivityFinished(responseHandler.forgetPassword);
    }
}
