/*
 * Serves EpisodeListShownState to Dagger through one shared static factory that create returns;
 * each get or newInstance call still constructs a new state object.
 */
package com.dornetor.tvaddict.di;

public final class EpisodeListShownStateFactory implements dagger.internal.Factory<EpisodeListShownState> {
    private static final EpisodeListShownStateFactory instance = new EpisodeListShownStateFactory();

    public static EpisodeListShownStateFactory create() {
        return instance;
    }

    public static EpisodeListShownState newInstance() {
        return new EpisodeListShownState();
    }

    @Override
    public EpisodeListShownState get() {
        return newInstance();
    }
}
