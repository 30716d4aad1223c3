/*
 * Handles the button of the dialog shown after a delete succeeded on both sides. It dismisses the
 * dialog, sets RESULT_OK on the ComputerDetail screen, finishes it, and reports the finish to
 * appGlobal.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import common.CustomDialog;
import common.PopupCallback;

class DeleteSuccessDialogListener implements PopupCallback {
    final DeleteEntryCallback parentCallback;

    DeleteSuccessDialogListener(DeleteEntryCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        // The screen is reached through the chain parentCallback.parentListener.detail.
        parentCallback.parentListener.detail.setResult(parentCallback.parentListener.detail.RESULT_OK);
        parentCallback.parentListener.detail.finish();
        parentCallback.parentListener.detail.appGlobal.onActivityFinished(parentCallback.parentListener.detail);
    }
}
