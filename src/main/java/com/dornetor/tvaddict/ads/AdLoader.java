package com.dornetor.tvaddict.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import f.a.q;

/**
 * Builds ad requests and interstitials from an AdInformation.
 */
public interface AdLoader {
    q<AdRequest> createAdRequest(AdInformation adInformation);

    q<InterstitialAd> createInterstitial(AdInformation adInformation, Context context);
}
