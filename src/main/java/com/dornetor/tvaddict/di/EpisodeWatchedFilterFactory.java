/*
 * Serves EpisodeWatchedFilter to Dagger through one shared static factory that create returns;
 * each get or newInstance call still constructs a new filter.
 */
package com.dornetor.tvaddict.di;

public final class EpisodeWatchedFilterFactory implements dagger.internal.Factory<EpisodeWatchedFilter> {
    private static final EpisodeWatchedFilterFactory instance = new EpisodeWatchedFilterFactory();

    public static EpisodeWatchedFilterFactory create() {
        return instance;
    }

    public static EpisodeWatchedFilter newInstance() {
        return new EpisodeWatchedFilter();
    }

    @Override
    public EpisodeWatchedFilter get() {
        return newInstance();
    }
}
