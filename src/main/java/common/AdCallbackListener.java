/*
 * Calls the stored action's onAction whenever the listened ad finishes loading; other ad events
 * keep AdListener's default handling.
 */
package common;

import com.google.android.gms.ads.AdListener;

class AdCallbackListener extends AdListener {

    final ApplicationGlobal app;
    final ActionCallback action;

    AdCallbackListener(ApplicationGlobal app, ActionCallback action) {
        this.app = app;
        this.action = action;
    }

    @Override
    public void onAdLoaded() {
        action.onAction();
    }


}
