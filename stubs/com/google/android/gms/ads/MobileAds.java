// Stand-in for AdMob (play-services-ads): no ad is ever served; every load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        Log.d("Ads", "MobileAds.initialize " + applicationId + " (stand-in, no ads served)");
    }
}
