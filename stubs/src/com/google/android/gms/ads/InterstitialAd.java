// Stand-in for com.google.android.gms.ads.InterstitialAd (full-screen ad), written from the app's use.
// Ads never load here: show() has nothing to show, the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // no ad is fetched; adListener is never told of a load
    }

    public void show() {
        // nothing loaded, nothing shown
    }
}
