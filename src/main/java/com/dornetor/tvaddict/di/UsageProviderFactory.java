/*
 * Creates SeriesNotificationsRemover instances for Dagger from providers of a user data
 * repository, a series notification scheduler and a scheduler provider. The three providers are
 * kept unresolved until get, which asks each one once and passes the values, in declaration order,
 * to a new remover.
 */
package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

public final class UsageProviderFactory implements dagger.internal.Factory<SeriesNotificationsRemover> {
    private final javax.inject.Provider<UserDataRepository> userRepository;

    /**
     * Supplies the SeriesNotificationScheduler handed to the remover as its second constructor
     * argument.
     */
    private final javax.inject.Provider<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase;

    private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    public UsageProviderFactory(javax.inject.Provider<UserDataRepository> userRepository, javax.inject.Provider<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        this.userRepository = userRepository;
        this.removeSeriesEpisodeNotificationsUseCase = removeSeriesEpisodeNotificationsUseCase;
        this.schedulersProvider = schedulersProvider;
    }

    public static UsageProviderFactory create(javax.inject.Provider<UserDataRepository> userRepository, javax.inject.Provider<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        return new UsageProviderFactory(userRepository, removeSeriesEpisodeNotificationsUseCase, schedulersProvider);
    }

    public static SeriesNotificationsRemover newInstance(javax.inject.Provider<UserDataRepository> userRepository, javax.inject.Provider<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        // Java resolves these arguments left to right, so the user repository provider is asked
        // first and a throw there skips the other two.
        return new SeriesNotificationsRemover(userRepository.get(), removeSeriesEpisodeNotificationsUseCase.get(), schedulersProvider.get());
    }

    @Override
    public SeriesNotificationsRemover get() {
        return newInstance(userRepository, removeSeriesEpisodeNotificationsUseCase, schedulersProvider);
    }
}
