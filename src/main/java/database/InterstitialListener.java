package database;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial ad of a database operation once it has loaded.
 */
class InterstitialListener extends AdListener {

    final DatabaseCommunication communication;

    InterstitialListener(DatabaseCommunication communication) {
        this.communication = communication;
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown as soon as it loads, without waiting for any further user action.
        communication.interstitialAd.show();
    }
}
