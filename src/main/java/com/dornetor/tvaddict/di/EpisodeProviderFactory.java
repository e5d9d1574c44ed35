/*
 * Builds EpisodeInformationLoader instances for Dagger from four providers: a scheduler provider,
 * a remote data source, an episode API and an episode information mapper. The constructor and
 * create only keep the providers, so nothing is resolved until get runs. Each get asks every
 * provider once and hands the four values to a new loader.
 */
package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapper;

public final class EpisodeProviderFactory implements dagger.internal.Factory<EpisodeInformationLoader> {
    /**
     * Supplies the SchedulerProvider that becomes the loader's first constructor argument.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    /**
     * Supplies the RemoteDataSource, the loader's second constructor argument.
     */
    private final javax.inject.Provider<RemoteDataSource> remoteDatabase;

    /**
     * Supplies the EpisodeApi, the loader's third constructor argument.
     */
    private final javax.inject.Provider<EpisodeApi> episodesRepository;

    /**
     * Supplies the EpisodeInformationMapper, the fourth and last constructor argument.
     */
    private final javax.inject.Provider<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper;

    public EpisodeProviderFactory(javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper) {
        this.schedulersProvider = schedulersProvider;
        this.remoteDatabase = remoteDatabase;
        this.episodesRepository = episodesRepository;
        this.episodeDetailsToEpisodeInformationMapper = episodeDetailsToEpisodeInformationMapper;
    }

    public static EpisodeProviderFactory create(javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper) {
        return new EpisodeProviderFactory(schedulersProvider, remoteDatabase, episodesRepository, episodeDetailsToEpisodeInformationMapper);
    }

    public static EpisodeInformationLoader newInstance(javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<EpisodeInformationMapper> episodeDetailsToEpisodeInformationMapper) {
        // Java evaluates these arguments left to right, so if a provider throws, the later
        // providers are never asked and no loader is made.
        return new EpisodeInformationLoader(schedulersProvider.get(), remoteDatabase.get(), episodesRepository.get(), episodeDetailsToEpisodeInformationMapper.get());
    }

    @Override
    public EpisodeInformationLoader get() {
        // Delegates to the static path, so get and direct newInstance calls resolve dependencies
        // the same way.
        return newInstance(schedulersProvider, remoteDatabase, episodesRepository, episodeDetailsToEpisodeInformationMapper);
    }
}
