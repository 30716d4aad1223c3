// Stand-in for com.google.android.gms.ads.MobileAds: SDK start-up; nothing to start since ads never load.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
