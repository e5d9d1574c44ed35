// Stand-in for AdMob (play-services-ads): no ad is ever served; every load reports "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** errorCode is one of AdRequest.ERROR_CODE_*; the stand-in always gives ERROR_CODE_NO_FILL. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
