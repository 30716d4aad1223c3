/*
 * Acknowledges the restore-backup dialog shown when no combined entry is available. It dismisses
 * the dialog and finishes the MBanking screen without setting a result, then notifies the app.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import common.CustomDialog;
import common.PopupCallback;

class RestoreBackupDismissListener implements PopupCallback
{
    final LoadEntryResponseHandler parent;

    RestoreBackupDismissListener(LoadEntryResponseHandler p)
    {
        parent = p;
    }

    @Override
    public void onPopupAction(CustomDialog dialog)
    {
        dialog.dismiss();
        parent.screen.finish();
        parent.screen.app.onActivityFinished(parent.screen);
    }
}
