package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

/**
 * when modifaction is successfull, quits from the modification screen
 */
class ModifySuccessCallback implements PopupCallback {
    final ModifyWebAccountResponseHandler modifyCallback;

    ModifySuccessCallback(ModifyWebAccountResponseHandler modifyCallback) {
         this.modifyCallback = modifyCallback;
    }//end of method

    @Override
    public void onPopupAction(CustomDialog popup) {
        //set result to identity caller to read result of edit operation. Then finish the entry
        modifyCallback.entryActivity.setResult(Activity.RESULT_OK);
        // setResult must precede finish; WebAccountDetail.onActivityResult reloads the entry only
        // when it receives RESULT_OK.
        modifyCallback.entryActivity.finish();
        CreateModifyWebAccountEntry entryActivity = modifyCallback.entryActivity;
        // The finished screen is reported to the application state after finishing.
        entryActivity.appGlobal.onActivityFinished(entryActivity);
    }//end of popup action result
}//end of class
