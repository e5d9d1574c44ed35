package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

/**
 * Builds a new SeriesNotificationsRemover on every get().
 */
public final class UsageProviderFactory implements e.c.b_2<SeriesNotificationsRemover> {
    private final g.a.a_2<UserDataRepository> userRepository;

    /**
     * Holds a SeriesNotificationScheduler supplier, whatever the field name says.
     */
    private final g.a.a_2<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase;

    private final g.a.a_2<SchedulerProvider> schedulersProvider;

    public UsageProviderFactory(g.a.a_2<UserDataRepository> userRepository, g.a.a_2<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase, g.a.a_2<SchedulerProvider> schedulersProvider) {
        this.userRepository = userRepository;
        this.removeSeriesEpisodeNotificationsUseCase = removeSeriesEpisodeNotificationsUseCase;
        this.schedulersProvider = schedulersProvider;
    }

    public static UsageProviderFactory create(g.a.a_2<UserDataRepository> userRepository, g.a.a_2<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new UsageProviderFactory(userRepository, removeSeriesEpisodeNotificationsUseCase, schedulersProvider);
    }

    /**
     * Reads each supplier once, left to right. The constructor receives the repository, then the
     * notification scheduler, then the SchedulerProvider.
     */
    public static SeriesNotificationsRemover newInstance(g.a.a_2<UserDataRepository> userRepository, g.a.a_2<SeriesNotificationScheduler> removeSeriesEpisodeNotificationsUseCase, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new SeriesNotificationsRemover(userRepository.get(), removeSeriesEpisodeNotificationsUseCase.get(), schedulersProvider.get());
    }

    @Override
    public SeriesNotificationsRemover get() {
        return newInstance(userRepository, removeSeriesEpisodeNotificationsUseCase, schedulersProvider);
    }
}
