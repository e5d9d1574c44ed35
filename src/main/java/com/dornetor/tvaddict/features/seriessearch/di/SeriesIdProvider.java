/*
 * Supplies a boxed Integer read from SearchModule.getLimit; get boxes the int from
 * provideSeriesIdPrimitive, which asks the module on every call, so the value reflects the
 * module's limit at that moment.
 */
package com.dornetor.tvaddict.features.seriessearch.di;

import dagger.internal.Factory;

public final class SeriesIdProvider implements Factory<Integer> {
    private final SearchModule module;

    public SeriesIdProvider(SearchModule module) {
        this.module = module;
    }

    @Override public Integer get() {
        return provideSeriesId(module);
    }

    public static SeriesIdProvider create(SearchModule module) {
        return new SeriesIdProvider(module);
    }

    public static int provideSeriesIdPrimitive(SearchModule instance) {
        return instance.getLimit();
    }

    public static Integer provideSeriesId(SearchModule instance) {
        return provideSeriesIdPrimitive(instance);
    }
}
