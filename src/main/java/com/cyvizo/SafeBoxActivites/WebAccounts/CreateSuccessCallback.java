package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

/**
 * when the creation success dialog is confirmed, quits from the current entry screen
 */
class CreateSuccessCallback implements PopupCallback {
    final CreateWebAccountCallback createCallback;

    CreateSuccessCallback(CreateWebAccountCallback createCallback) {
        this.createCallback = createCallback;
    }//end of constructor

    @Override
    public void onPopupAction(CustomDialog popup) {
        //set result to identity caller to read result of insert operation. Then finish the entry
        createCallback.entryActivity.setResult(Activity.RESULT_OK);
        // setResult comes before finish so the caller receives RESULT_OK for the insert.
        createCallback.entryActivity.finish();
        CreateModifyWebAccountEntry entry = createCallback.entryActivity;
        // The finished screen is then reported to the application state.
        entry.appGlobal.onActivityFinished(entry);
    }//end of method
}//end of class
