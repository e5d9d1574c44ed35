/*
 * Serves StringComparator to Dagger; create returns one shared static factory, while each get
 * builds a new comparator.
 */
package com.dornetor.tvaddict.di;

public final class StringComparatorFactory implements dagger.internal.Factory<StringComparator> {
    private static final StringComparatorFactory instance = new StringComparatorFactory();

    public static StringComparatorFactory create() {
        return instance;
    }

    public static StringComparator newInstance() {
        return new StringComparator();
    }

    @Override
    public StringComparator get() {
        return newInstance();
    }
}
