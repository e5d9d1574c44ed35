/*
 * Dagger Factory for SeriesMapMerger with one shared factory instance. get and newInstance build a
 * new merger on every call instead of caching one.
 */
package com.dornetor.tvaddict.features.home.series.injection;

import dagger.internal.Factory;

public final class SeriesMapMergerFactory implements Factory<SeriesMapMerger> {
    private static final SeriesMapMergerFactory INSTANCE = new SeriesMapMergerFactory();

    public static SeriesMapMergerFactory getInstance() {
        return INSTANCE;
    }

    public static SeriesMapMerger newInstance() {
        return new SeriesMapMerger();
    }

    @Override
    public SeriesMapMerger get() {
        return newInstance();
    }
}
