/*
 * Handles the button of the dialog shown after a successful modify. It sets RESULT_OK on the
 * editor screen, reached through the parent ModifyEntryCallback, finishes it, and reports the
 * finish to appGlobal.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.PopupCallback;

class ModifySuccessDialogListener implements PopupCallback {
    final ModifyEntryCallback parent;

    ModifySuccessDialogListener(ModifyEntryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        parent.entry.setResult(parent.entry.RESULT_OK);
        parent.entry.finish();
        parent.entry.appGlobal.onActivityFinished(parent.entry);
    }
}
