/*
 * Closes the Feedback screen when the success dialog's single button is pressed, by finishing the
 * activity held by the post callback and reporting it to appGlobal.
 */
package com.cyvizo.SafeBoxActivites.Feedback;

import common.CustomDialog;
import common.PopupCallback;

class FeedbackExitListener implements PopupCallback {

    final FeedbackPostCallback callback;

    FeedbackExitListener(FeedbackPostCallback callback){

        this.callback = callback;
    }

    @Override
    public void onPopupAction(CustomDialog dlg) {

        this.callback.feedback.finish();

        callback.feedback.appGlobal.onActivityFinished(this.callback.feedback);
    }
}
