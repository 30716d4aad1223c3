/*
 * Closes the dialog shown by the settings restore task, then finishes the settings activity and
 * reports that to the app-wide object. The dialog is dismissed before finish so it is not left
 * attached to a closing activity.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.PopupCallback;

class SettingsExitAfterDismissListener implements PopupCallback {

    final Settings.RestoreBackUpTask owner;

    SettingsExitAfterDismissListener(Settings.RestoreBackUpTask owner) {
        this.owner = owner;
    }

    /*
        dismiss the dialog and close the settings page
    */
    @Override
    public void onPopupAction(CustomDialog dlg) {
        dlg.dismiss();
        owner.settings.finish();

        owner.settings.appGlobal.onActivityFinished(this.owner.settings);
    }
}
