/*
 * Closes the networking detail screen after the user acknowledges the "Failed to get server data"
 * dialog, and reports the finish to the app object; no result is set.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import common.CustomDialog;
import common.PopupCallback;

class NetworkingFailedDataDismissListener implements PopupCallback {
    final NetworkingDetailLoadCallback loader;

    NetworkingFailedDataDismissListener(NetworkingDetailLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onPopupAction(CustomDialog customDialog)
    {
        customDialog.dismiss();
        loader.activity.finish();
        loader.activity.app.onActivityFinished(loader.activity);
    }
}
