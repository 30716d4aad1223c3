/*
 * Responds to the popup that starts a restore. The primary action replaces it with a source-choice
 * dialog driven by BackupSourceChoiceListener, and the secondary action just closes it.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.PopupConfirmListener;

class BackupSourceDialogListener implements PopupConfirmListener {
    final Settings settings;

    BackupSourceDialogListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onPopupPrimary(CustomDialog dlg) {
        // The confirmation is dismissed first, so only the source-choice dialog remains on screen.
        dlg.dismiss();
        /*
            ask the user for the source of the backup
        */
        new CustomDialog(settings).showThreeButtonDialog(true, "Select the source of backup.", "SafeBox Server", "Mobile", "Google Drive", new BackupSourceChoiceListener(this));
    }

    @Override
    public void onPopupSecondary(CustomDialog dlg) {
        dlg.dismiss();
    }
}
