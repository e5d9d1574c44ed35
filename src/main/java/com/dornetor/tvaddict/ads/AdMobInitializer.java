package com.dornetor.tvaddict.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import f.a.b_2;
import f.a.d0.a_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.x.i_2;

/**
 * The constructor calls MobileAds.initialize immediately, whenever an instance is created.
 */
class AdMobInitializer implements AdInitializer {
    private final Context context;
    private final String adUnitId;
    private c_2<Boolean> initialized = a_2.g(false);

    AdMobInitializer(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        initializeMobileAds(context, adUnitId);
    }

    @Override
    public k_2<Boolean> isInitialized() {
        return initialized;
    }

    @Override
    public b_2 initialize() {
        // The lambda passes only a false value, meaning not yet initialized, and only then
        // schedules another MobileAds.initialize call.
        return initialized
                .a((i_2<Boolean>) initializer -> !initializer)
                .c(initializer -> b_2.b(() -> initializeMobileAds(context, adUnitId)));
    }

    private void initializeMobileAds(Context context, String adUnitId) {
        MobileAds.initialize(context, adUnitId);
    }
}
