package com.dornetor.tvaddict.features.seriesdetails;

import f.a.k_2;
import f.a.x.g_2;

/**
 * Maps every series request to the given source.
 */
public final class SeriesDetailsMapper implements g_2 {

    private final k_2 source;

    public SeriesDetailsMapper(k_2 source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // The request value is ignored. Every request yields this same source instance.
        return source;
    }

}
