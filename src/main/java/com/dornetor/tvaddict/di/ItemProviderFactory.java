package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.features.episodenotifications.SeriesEpisodeNotificationScheduler;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

/**
 * Builds a new SeriesNotificationEnabler on every get(); no instance is cached.
 */
public final class ItemProviderFactory implements e.c.b_2<SeriesNotificationEnabler> {
    private final g.a.a_2<UserDataRepository> repositoryProvider;

    private final g.a.a_2<SeriesEpisodeNotificationScheduler> featureProvider;

    private final g.a.a_2<SchedulerProvider> clientProvider;

    public ItemProviderFactory(g.a.a_2<UserDataRepository> repositoryProvider, g.a.a_2<SeriesEpisodeNotificationScheduler> featureProvider, g.a.a_2<SchedulerProvider> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.featureProvider = featureProvider;
        this.clientProvider = clientProvider;
    }

    public static ItemProviderFactory create(g.a.a_2<UserDataRepository> repositoryProvider, g.a.a_2<SeriesEpisodeNotificationScheduler> featureProvider, g.a.a_2<SchedulerProvider> clientProvider) {
        return new ItemProviderFactory(repositoryProvider, featureProvider, clientProvider);
    }

    /**
     * Reads each supplier once, left to right. The constructor receives the repository, then the
     * notification scheduler, then the SchedulerProvider.
     */
    public static SeriesNotificationEnabler newInstance(g.a.a_2<UserDataRepository> repositoryProvider, g.a.a_2<SeriesEpisodeNotificationScheduler> featureProvider, g.a.a_2<SchedulerProvider> clientProvider) {
        return new SeriesNotificationEnabler(repositoryProvider.get(), featureProvider.get(), clientProvider.get());
    }

    @Override
    public SeriesNotificationEnabler get() {
        return newInstance(repositoryProvider, featureProvider, clientProvider);
    }
}
