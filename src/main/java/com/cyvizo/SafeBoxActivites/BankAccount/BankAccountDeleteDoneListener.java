/*
 * Runs when the user taps Ok on the delete success popup: it closes the popup, hands RESULT_OK
 * back to the activity that started the detail screen, finishes that screen and tells the
 * application it has finished.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class BankAccountDeleteDoneListener implements PopupCallback {
    final BankAccountDeleteResponseListener deleteResponse;

    BankAccountDeleteDoneListener(BankAccountDeleteResponseListener deleteResponse) {
        this.deleteResponse = deleteResponse;
    }

    @Override
    public void onPopupAction(CustomDialog messagePopup) {
        messagePopup.dismiss();
        // The result must be set before finish() so the caller receives RESULT_OK.
        deleteResponse.deleteConfirm.detail.setResult(Activity.RESULT_OK);
        deleteResponse.deleteConfirm.detail.finish();
        deleteResponse.deleteConfirm.detail.app.onActivityFinished(deleteResponse.deleteConfirm.detail);
    }
}
