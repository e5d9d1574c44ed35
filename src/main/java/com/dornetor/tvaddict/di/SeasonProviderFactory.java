package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di3.RemoteDataSource;

/**
 * Builds a new SeasonEpisodesLoader on every get().
 */
public final class SeasonProviderFactory implements e.c.b_2<SeasonEpisodesLoader> {
    private final g.a.a_2<EpisodeApi> episodesRepository;

    private final g.a.a_2<RemoteDataSource> remoteDatabase;

    private final g.a.a_2<SchedulerProvider> schedulersProvider;

    public SeasonProviderFactory(g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<SchedulerProvider> schedulersProvider) {
        this.episodesRepository = episodesRepository;
        this.remoteDatabase = remoteDatabase;
        this.schedulersProvider = schedulersProvider;
    }

    public static SeasonProviderFactory create(g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new SeasonProviderFactory(episodesRepository, remoteDatabase, schedulersProvider);
    }

    /**
     * The argument order differs from EpisodeProviderFactory: EpisodeApi comes first, then
     * RemoteDataSource, then SchedulerProvider. Each supplier is read once per call.
     */
    public static SeasonEpisodesLoader newInstance(g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new SeasonEpisodesLoader(episodesRepository.get(), remoteDatabase.get(), schedulersProvider.get());
    }

    @Override
    public SeasonEpisodesLoader get() {
        return newInstance(episodesRepository, remoteDatabase, schedulersProvider);
    }
}
