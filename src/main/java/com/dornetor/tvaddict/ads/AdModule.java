/*
 * Builds the AdMob initializer and ad source from string resources holding the app id and the
 * banner and interstitial unit ids, plus a fixed list of two test device ids.
 */
package com.dornetor.tvaddict.ads;

import android.content.Context;

import com.dornetor.tvaddictfree2.R;

import java.util.Arrays;

public class AdModule {

    static AdInitializer provideAdInitializer(Context context) {
        return new AdMobInitializer(context, context.getString(R.string.admob_id));
    }

    static AdSource provideAdSource(Context context, AdInitializer adInitializer) {
        return new AdMobSource(adInitializer, context.getString(R.string.admob_banner_id), context.getString(R.string.admob_interstitial_id), Arrays.asList("67DF8C602575F44A7B2666C032FD33F7", "B376172B7BB7E38D2E9E304355C4E62F"));
    }

}
