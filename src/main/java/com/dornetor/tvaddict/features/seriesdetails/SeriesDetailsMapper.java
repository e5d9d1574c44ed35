/*
 * Ignores its input and returns the same Observable every time; with switchMap, each new series
 * request resubscribes to that one source.
 */
package com.dornetor.tvaddict.features.seriesdetails;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps every series request to the given source.
 */
public final class SeriesDetailsMapper implements Function {

    private final Observable source;

    public SeriesDetailsMapper(Observable source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return source;
    }

}
