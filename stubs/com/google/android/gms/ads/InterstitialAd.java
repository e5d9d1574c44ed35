// Stand-in for AdMob (play-services-ads): no ad is ever served; every load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // An unset adUnitId just logs null in this stub; the SDK throws IllegalStateException.
        NoFill.report("InterstitialAd " + adUnitId, request, adListener);
    }

    /** Never true: no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.d("Ads", "InterstitialAd " + adUnitId + " show: not loaded");
    }
}
