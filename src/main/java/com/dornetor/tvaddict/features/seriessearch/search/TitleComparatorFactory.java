/*
 * Dagger factory for TitleComparator. create always returns the same stateless factory, and each
 * get or newInstance call constructs a new comparator.
 */
package com.dornetor.tvaddict.features.seriessearch.search;

import dagger.internal.Factory;

public final class TitleComparatorFactory implements Factory<TitleComparator> {
    private static final TitleComparatorFactory INSTANCE = new TitleComparatorFactory();

    @Override public TitleComparator get() {
        return newInstance();
    }

    public static TitleComparatorFactory create() {
        return INSTANCE;
    }

    public static TitleComparator newInstance() {
        return new TitleComparator();
    }
}
