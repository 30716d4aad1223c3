/*
 * Closes the parse-failure dialog, then finishes the detail screen without a result code and
 * reports the finish.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

import common.CustomDialog;
import common.PopupCallback;

class ParseFailureDismissListener implements PopupCallback {
    final GetSingleWebAccountCallback callback;

    ParseFailureDismissListener(GetSingleWebAccountCallback callback){
        this.callback = callback;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        callback.detail.finish();
        callback.detail.appGlobal.onActivityFinished(callback.detail);
    }
}
