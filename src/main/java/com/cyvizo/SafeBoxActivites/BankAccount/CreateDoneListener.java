/*
 * Runs when the user taps Ok on the record-created popup: it hands RESULT_OK back to the caller,
 * finishes the create screen and tells the application it has finished.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class CreateDoneListener implements PopupCallback {
    final CreateResponseListener createResponse;

    CreateDoneListener(CreateResponseListener createResponse) {
        this.createResponse = createResponse;
    }

    @Override
    public void onPopupAction(CustomDialog messagePopup) {
        // The result is set before finish() so the calling activity sees RESULT_OK.
        createResponse.entry.setResult(Activity.RESULT_OK);
        //clear the activity stack and now go to main activity
        createResponse.entry.finish();
        createResponse.entry.app.onActivityFinished(createResponse.entry);
    }
}
