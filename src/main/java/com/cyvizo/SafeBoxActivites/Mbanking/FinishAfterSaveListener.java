/*
 * Closes the create or edit screen held by CreateEntryResponseHandler with RESULT_OK, which makes
 * MBanking.onActivityResult reload the entry.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.app.Activity;

import common.CustomDialog;
import common.PopupCallback;

class FinishAfterSaveListener implements PopupCallback {

    final CreateEntryResponseHandler callback;
    FinishAfterSaveListener(CreateEntryResponseHandler callback){this.callback = callback;}

    @Override
    public void onPopupAction(CustomDialog customDialog){
        // RESULT_OK must be set before finish so the caller receives it.
        callback.screen.setResult(Activity.RESULT_OK);
        callback.screen.finish();
        callback.screen.app.onActivityFinished(callback.screen);
    }
}
