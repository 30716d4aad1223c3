/*
 * Popup callback that closes the dialog passed to onPopupAction when its button is pressed; the
 * constructor's terms callback is only stored.
 */
package com.cyvizo.SafeBoxActivites.TermsAndConditions;

import common.CustomDialog;
import common.PopupCallback;

/**
 * dismisses the terms callback dialog
 */
class DismissDialogCallback implements PopupCallback {
    final TermsLoadCallback termsCallback;

    DismissDialogCallback(TermsLoadCallback callback) {
        this.termsCallback = callback;
    }

    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
    }
}
