/*
 * Ignores its input and hands back the one banner ad Observable given at construction, so a
 * flatMap over refresh signals resubscribes to that same stream on every signal.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import com.dornetor.tvaddict.ads.AdInformation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps every incoming signal to the same banner ad stream.
 */
public final class UpcomingEpisodesSourceFunction implements Function<Object, Observable<AdInformation>> {
    private final Observable<AdInformation> source;

    public UpcomingEpisodesSourceFunction(Observable<AdInformation> source) {
        this.source = source;
    }

    @Override
    public final Observable<AdInformation> apply(Object ignored) throws Exception {
        return source;
    }
}
