/*
 * Handles the button of the dialog shown after a successful create. It sets RESULT_OK on the
 * editor screen, finishes it, and reports the finish to appGlobal.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.PopupCallback;

class CreateSuccessDialogListener implements PopupCallback {
    final CreateEntryCallback parent;

    CreateSuccessDialogListener(CreateEntryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        // The editor screen is reached through the entry field of the parent CreateEntryCallback.
        parent.entry.setResult(parent.entry.RESULT_OK);
        parent.entry.finish();
        parent.entry.appGlobal.onActivityFinished(parent.entry);
    }
}
