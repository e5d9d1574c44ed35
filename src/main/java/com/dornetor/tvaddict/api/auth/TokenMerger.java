package com.dornetor.tvaddict.api.auth;

import io.reactivex.functions.BiFunction;

/**
 * Combines two token values by keeping the second one.
 */
public final class TokenMerger implements BiFunction {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final TokenMerger INSTANCE = new TokenMerger();

    private TokenMerger() {
    }

    @Override
    public final Object apply(Object current, Object latest) throws Exception {
        // The first argument is ignored: the result never depends on the earlier value.
        return latest;
    }
}
