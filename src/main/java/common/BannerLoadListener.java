/*
 * Reveals the banner that CustomDialog creates hidden: only a successful load sets the AdView
 * visible, so a failed load leaves no empty ad area.
 */
package common;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerLoadListener extends AdListener {

    final CustomDialog dialog;
    final AdView adView;

    BannerLoadListener(CustomDialog dialog, AdView adView) {
        this.dialog = dialog;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
