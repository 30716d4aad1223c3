/*
 * Popup callback that only dismisses the dialog it is given, so the ChangePassword screen stays
 * open after the tap.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class ChangePasswordDismissAction implements PopupCallback {
    final ChangePassword changePassword;
    ChangePasswordDismissAction(ChangePassword changePassword){
        this.changePassword= changePassword;
    }

    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
    }
}
