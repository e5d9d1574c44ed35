package com.dornetor.tvaddict.api.auth;

import f.a.x.c_2;

/**
 * Combines two token values by keeping the second one.
 */
public final class TokenMerger implements c_2 {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final TokenMerger INSTANCE = new TokenMerger();

    private TokenMerger() {
    }

    @Override
    public final Object a(Object current, Object latest) throws Exception {
        // The first argument is ignored: the result never depends on the earlier value.
        return latest;
    }
}
