package com.dornetor.tvaddict.features.upcomingepisodes;

import com.dornetor.tvaddict.ads.AdInformation;

import f.a.k_2;
import f.a.x.g_2;

/**
 * Maps every incoming signal to the same banner ad stream.
 */
public final class UpcomingEpisodesSourceFunction implements g_2<Object, k_2<AdInformation>> {
    /**
     * Stored once and returned by every apply call.
     */
    private final k_2<AdInformation> source;

    public UpcomingEpisodesSourceFunction(k_2<AdInformation> source) {
        this.source = source;
    }

    @Override
    public final k_2<AdInformation> apply(Object ignored) throws Exception {
        // The input is never read, and the same instance is always returned.
        return source;
    }
}
