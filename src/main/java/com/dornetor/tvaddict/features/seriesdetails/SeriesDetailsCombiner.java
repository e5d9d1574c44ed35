package com.dornetor.tvaddict.features.seriesdetails;

import io.reactivex.functions.BiFunction;

/**
 * Combines the view-ready signal with the refresh signal,
 * passing on the first of the two values.
 */
public final class SeriesDetailsCombiner implements BiFunction {

    public static final SeriesDetailsCombiner INSTANCE = new SeriesDetailsCombiner();

    private SeriesDetailsCombiner() { }

    @Override
    public final Object apply(Object o, Object o2) throws Exception {
        // Only the first value is passed on. The second source serves purely as a trigger.
        return o;
    }
}
