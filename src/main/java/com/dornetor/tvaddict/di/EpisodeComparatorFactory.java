/*
 * Serves EpisodeComparator to Dagger: create always returns one shared static factory, while each
 * get or newInstance call builds a separate comparator.
 */
package com.dornetor.tvaddict.di;

public final class EpisodeComparatorFactory implements dagger.internal.Factory<EpisodeComparator> {
    private static final EpisodeComparatorFactory instance = new EpisodeComparatorFactory();

    public static EpisodeComparatorFactory create() {
        return instance;
    }

    public static EpisodeComparator newInstance() {
        return new EpisodeComparator();
    }

    @Override
    public EpisodeComparator get() {
        return newInstance();
    }
}
