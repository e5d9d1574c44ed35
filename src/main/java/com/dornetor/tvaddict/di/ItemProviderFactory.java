/*
 * Creates SeriesNotificationEnabler instances for Dagger from providers of a user data repository,
 * an episode notification scheduler and a scheduler provider. The providers are only stored until
 * get, which resolves each one once and passes the three values to a new enabler.
 */
package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

public final class ItemProviderFactory implements dagger.internal.Factory<SeriesNotificationEnabler> {
    private final javax.inject.Provider<UserDataRepository> repositoryProvider;

    /**
     * Supplies the EpisodeNotificationScheduler, the enabler's second constructor argument.
     */
    private final javax.inject.Provider<EpisodeNotificationScheduler> featureProvider;

    /**
     * Supplies the SchedulerProvider, the enabler's third constructor argument.
     */
    private final javax.inject.Provider<SchedulerProvider> clientProvider;

    public ItemProviderFactory(javax.inject.Provider<UserDataRepository> repositoryProvider, javax.inject.Provider<EpisodeNotificationScheduler> featureProvider, javax.inject.Provider<SchedulerProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.featureProvider = featureProvider;
        this.clientProvider = clientProvider;
    }

    public static ItemProviderFactory create(javax.inject.Provider<UserDataRepository> repositoryProvider, javax.inject.Provider<EpisodeNotificationScheduler> featureProvider, javax.inject.Provider<SchedulerProvider> clientProvider) {
        return new ItemProviderFactory(repositoryProvider, featureProvider, clientProvider);
    }

    public static SeriesNotificationEnabler newInstance(javax.inject.Provider<UserDataRepository> repositoryProvider, javax.inject.Provider<EpisodeNotificationScheduler> featureProvider, javax.inject.Provider<SchedulerProvider> clientProvider) {
        // Providers are resolved left to right, repository first, so a failing repository provider
        // stops construction before the other two are asked.
        return new SeriesNotificationEnabler(repositoryProvider.get(), featureProvider.get(), clientProvider.get());
    }

    @Override
    public SeriesNotificationEnabler get() {
        return newInstance(repositoryProvider, featureProvider, clientProvider);
    }
}
