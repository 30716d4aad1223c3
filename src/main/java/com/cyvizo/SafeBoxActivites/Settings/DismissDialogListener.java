/*
 * Closes the dialog it is attached to when its single action fires, and does nothing more.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.PopupCallback;

/*
    class that implements dismissal of dialog.
*/
class DismissDialogListener implements PopupCallback {

   final Settings settings;

    DismissDialogListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onPopupAction(CustomDialog dlg) {
        dlg.dismiss();
    }
}
