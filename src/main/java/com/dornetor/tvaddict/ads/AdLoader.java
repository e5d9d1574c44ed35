/*
 * Turns an AdInformation into either a built AdRequest or an InterstitialAd bound to a Context,
 * each delivered as a Single.
 */
package com.dornetor.tvaddict.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.Single;

public interface AdLoader {
    Single<AdRequest> createAdRequest(AdInformation adInformation);

    Single<InterstitialAd> createInterstitial(AdInformation adInformation, Context context);
}
