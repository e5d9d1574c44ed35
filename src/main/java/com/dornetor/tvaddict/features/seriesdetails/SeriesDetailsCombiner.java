package com.dornetor.tvaddict.features.seriesdetails;

import f.a.x.c_2;

/**
 * Combines the view-ready signal with the refresh signal,
 * passing on the first of the two values.
 */
public final class SeriesDetailsCombiner implements c_2 {

    public static final SeriesDetailsCombiner INSTANCE = new SeriesDetailsCombiner();

    private SeriesDetailsCombiner() { }

    @Override
    public final Object a(Object o, Object o2) throws Exception {
        // Only the first value is passed on. The second source serves purely as a trigger.
        return o;
    }
}
