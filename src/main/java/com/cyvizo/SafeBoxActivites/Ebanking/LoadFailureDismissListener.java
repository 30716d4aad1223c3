package com.cyvizo.SafeBoxActivites.Ebanking;

import common.CustomDialog;
import common.PopupCallback;

//class to handle the action to be performed when failed to load data
class LoadFailureDismissListener implements PopupCallback {
    final LoadDataResponseHandler handler;

    LoadFailureDismissListener(LoadDataResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        // Closes the detail screen without setting a result, so the caller gets RESULT_CANCELED.
        dialog.dismiss();
        handler.activity.finish();
        handler.activity.appGlobal.onActivityFinished(handler.activity);
    }
}
