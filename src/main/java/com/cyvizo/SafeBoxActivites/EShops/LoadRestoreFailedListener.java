package com.cyvizo.SafeBoxActivites.EShops;

import common.CustomDialog;
import common.PopupCallback;

class LoadRestoreFailedListener implements PopupCallback {
    final LoadResponseHandler owner;


    LoadRestoreFailedListener(LoadResponseHandler handler) {
        this.owner = handler;
    }
    @Override
    public void onPopupAction(CustomDialog customDialog) {
        customDialog.dismiss();
        owner.activity.finish();
        owner.activity.appGlobal.onActivityFinished(owner.activity);
    }
}
