/*
 * Runs when the user taps Ok on the record-modified popup: it hands RESULT_OK back to the caller,
 * finishes the edit screen and tells the application it has finished.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class ModifyDoneListener implements PopupCallback {
    final ModifyResponseListener modifyResponse;

    ModifyDoneListener(ModifyResponseListener modifyResponse) {
        this.modifyResponse = modifyResponse;
    }

    @Override
    public void onPopupAction(CustomDialog messagePopup) {
        // The result is set before finish() so the detail screen sees RESULT_OK.
        modifyResponse.entry.setResult(Activity.RESULT_OK);
        //clear the activity stack and now go to main activity
        modifyResponse.entry.finish();
        modifyResponse.entry.app.onActivityFinished(modifyResponse.entry);
    }
}
