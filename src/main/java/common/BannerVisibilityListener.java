/*
 * Once an ad loads, shows the AdView and hides the given view with GONE, so the ad takes that
 * view's place in the layout; before that, neither view's visibility is touched.
 */
package common;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerVisibilityListener extends AdListener {

    final ApplicationGlobal app;
    final AdView adView;
    final View view;

    BannerVisibilityListener(ApplicationGlobal app, AdView adView, View view) {
        this.app = app;
        this.adView = adView;
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }


}
