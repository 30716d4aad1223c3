/*
 * Reacts to the Yes/No delete-account confirmation. Yes dismisses the dialog and starts the
 * deletion request on the Settings activity, reached through parent.parent. No only dismisses the
 * dialog.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import common.CustomDialog;
import common.PopupConfirmListener;

class DeleteAccountConfirmListener implements PopupConfirmListener
{
    final SettingItemClickListener parent;

    DeleteAccountConfirmListener(SettingItemClickListener parent)
    {
        this.parent=parent;
    }

    @Override
    public void onPopupPrimary(CustomDialog customDialog)
    {
        customDialog.dismiss();
        parent.parent.deleteAccountOperation();
    }

    @Override
    public void onPopupSecondary(CustomDialog customDialog)
    {
        customDialog.dismiss();
    }
}
