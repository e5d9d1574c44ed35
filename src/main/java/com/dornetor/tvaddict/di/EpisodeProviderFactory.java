package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapper;

/**
 * Builds a new EpisodeInformationLoader on every get(); nothing is cached between calls.
 */
public final class EpisodeProviderFactory implements e.c.b_2<EpisodeInformationLoader> {
    private final g.a.a_2<SchedulerProvider> schedulersProvider;

    private final g.a.a_2<RemoteDataSource> remoteDatabase;

    private final g.a.a_2<EpisodeApi> episodesRepository;

    /**
     * Supplies the mapper that the loader receives as its fourth constructor argument.
     */
    private final g.a.a_2<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper;

    public EpisodeProviderFactory(g.a.a_2<SchedulerProvider> schedulersProvider, g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper) {
        this.schedulersProvider = schedulersProvider;
        this.remoteDatabase = remoteDatabase;
        this.episodesRepository = episodesRepository;
        this.episodeDetailsToEpisodeInformationMapper = episodeDetailsToEpisodeInformationMapper;
    }

    public static EpisodeProviderFactory create(g.a.a_2<SchedulerProvider> schedulersProvider, g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper) {
        return new EpisodeProviderFactory(schedulersProvider, remoteDatabase, episodesRepository, episodeDetailsToEpisodeInformationMapper);
    }

    /**
     * Reads each supplier once, left to right, and passes the values in this order:
     * SchedulerProvider, RemoteDataSource, EpisodeApi, then the mapper. The field named
     * episodesRepository holds the EpisodeApi supplier.
     */
    public static EpisodeInformationLoader newInstance(g.a.a_2<SchedulerProvider> schedulersProvider, g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper) {
        return new EpisodeInformationLoader(schedulersProvider.get(), remoteDatabase.get(), episodesRepository.get(), episodeDetailsToEpisodeInformationMapper.get());
    }

    @Override
    public EpisodeInformationLoader get() {
        return newInstance(schedulersProvider, remoteDatabase, episodesRepository, episodeDetailsToEpisodeInformationMapper);
    }
}
