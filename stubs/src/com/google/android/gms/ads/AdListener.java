// Stand-in for com.google.android.gms.ads.AdListener: ad events; the app overrides onAdLoaded().
// Ads never load in this stand-in, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
