package com.dornetor.tvaddict.features.episodes;

import f.a.k_2;
import f.a.x.g_2;

// Ignores its argument and always returns the source given at construction.
public final class ReturnArgumentFunction<T> implements g_2<Object, k_2<T>> {

    public ReturnArgumentFunction(final k_2<T> source) {

        this.source = source;
    }

    /**
     * The same source instance comes back for every input, null included.
     */
    @Override public final k_2<T> apply(final Object ignored) throws Exception {
        return source;
    }

    private final k_2<T> source;
}
