package com.dornetor.tvaddict.features.episodes;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// Ignores its argument and always returns the source given at construction.
public final class ReturnArgumentFunction<T> implements Function<Object, Observable<T>> {

    public ReturnArgumentFunction(final Observable<T> source) {

        this.source = source;
    }

    /**
     * The same source instance comes back for every input, null included.
     */
    @Override public final Observable<T> apply(final Object ignored) throws Exception {
        return source;
    }

    private final Observable<T> source;
}
