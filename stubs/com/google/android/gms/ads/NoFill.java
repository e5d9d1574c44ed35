// Stand-in for AdMob (play-services-ads): no ad is ever served; every load reports "no fill".
// Reports a failed load ("no fill") on the main looper, as the SDK reports load results.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class NoFill {
    private NoFill() {
    }

    static void report(String what, AdRequest request, AdListener listener) {
        Log.d("Ads", what + " loadAd " + request + ": no ad served (stand-in), ERROR_CODE_NO_FILL");
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }
}
