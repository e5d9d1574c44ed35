/*
 * Builds SeasonEpisodesLoader instances for Dagger from providers of an episode API, a remote data
 * source and a scheduler provider. Nothing is resolved when the factory is made; each get asks all
 * three providers once and passes their values, in that order, to a new loader.
 */
package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di3.RemoteDataSource;

public final class SeasonProviderFactory implements dagger.internal.Factory<SeasonEpisodesLoader> {
    private final javax.inject.Provider<EpisodeApi> episodesRepository;

    private final javax.inject.Provider<RemoteDataSource> remoteDatabase;

    private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    public SeasonProviderFactory(javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        this.episodesRepository = episodesRepository;
        this.remoteDatabase = remoteDatabase;
        this.schedulersProvider = schedulersProvider;
    }

    public static SeasonProviderFactory create(javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        return new SeasonProviderFactory(episodesRepository, remoteDatabase, schedulersProvider);
    }

    public static SeasonEpisodesLoader newInstance(javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        // Argument order follows the loader's constructor: episode API, remote data source,
        // scheduler provider; Java resolves them left to right, so a throwing provider stops the
        // later ones.
        return new SeasonEpisodesLoader(episodesRepository.get(), remoteDatabase.get(), schedulersProvider.get());
    }

    @Override
    public SeasonEpisodesLoader get() {
        return newInstance(episodesRepository, remoteDatabase, schedulersProvider);
    }
}
