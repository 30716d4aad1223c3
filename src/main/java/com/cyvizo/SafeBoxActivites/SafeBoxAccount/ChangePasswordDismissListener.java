/*
 * Dismisses the given popup and does nothing more, so the ChangePassword screen stays in place
 * after the user taps the button.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class ChangePasswordDismissListener implements PopupCallback{
    final ChangePassword changePassword;
    ChangePasswordDismissListener(ChangePassword changePassword){
        this.changePassword= changePassword;
    }

    @Override
    public void onPopupAction(CustomDialog popup) {
        popup.dismiss();
    }
}
