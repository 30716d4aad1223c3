package com.cyvizo.SafeBoxActivites.Mbanking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class FinishAfterSaveListener implements PopupCallback {

    final CreateEntryResponseHandler callback;
    FinishAfterSaveListener(CreateEntryResponseHandler callback){this.callback = callback;}

    @Override
    public void onPopupAction(CustomDialog customDialog){
        callback.entry.setResult(Activity.RESULT_OK);
        callback.entry.finish();
        callback.entry.app.onActivityFinished(callback.entry);
    }
}
