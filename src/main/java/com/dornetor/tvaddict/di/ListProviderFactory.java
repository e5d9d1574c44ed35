/*
 * Builds EpisodeNotificationScheduler instances for Dagger from ten providers: a remote data
 * source, an Integer days-ahead value, an episode API, a search repository, a logger, an Episode
 * predicate, a timestamp parser, a notification mapper, a notification setter and a scheduler
 * provider. The constructor and create only store them, so nothing is resolved until get runs.
 * Each get asks every provider once, in that order, and passes the values to a new scheduler.
 */
package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationMapper;
import com.dornetor.tvaddict.logging.Logger;

public final class ListProviderFactory implements dagger.internal.Factory<EpisodeNotificationScheduler> {
    private final javax.inject.Provider<RemoteDataSource> remoteDatabase;

    /**
     * Boxed Integer provider for the scheduler's second constructor argument; it is asked again on
     * every get, so a provider whose value changes gives later schedulers the new value.
     */
    private final javax.inject.Provider<Integer> daysAhead;

    private final javax.inject.Provider<EpisodeApi> episodesRepository;

    private final javax.inject.Provider<SearchRepository> searchRepository;

    private final javax.inject.Provider<Logger> logger;

    /**
     * Supplies the Episode-typed io.reactivex.functions.Predicate that the scheduler receives as its sixth constructor
     * argument.
     */
    private final javax.inject.Provider<io.reactivex.functions.Predicate<Episode>> episodeSubject;

    /**
     * Supplies the TimestampParser passed as the seventh constructor argument.
     */
    private final javax.inject.Provider<TimestampParser> airTimeConverter;

    private final javax.inject.Provider<EpisodeNotificationMapper> notificationMapper;

    /**
     * Supplies the notification setter passed as the ninth argument, just before the scheduler
     * provider.
     */
    private final javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter;

    private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    /**
     * Stores the ten providers without calling any of them, so creating the factory creates no
     * dependency.
     */
    public ListProviderFactory(javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<Integer> daysAhead, javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<SearchRepository> searchRepository, javax.inject.Provider<Logger> logger, javax.inject.Provider<io.reactivex.functions.Predicate<Episode>> episodeSubject, javax.inject.Provider<TimestampParser> airTimeConverter, javax.inject.Provider<EpisodeNotificationMapper> notificationMapper, javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        this.remoteDatabase = remoteDatabase;
        this.daysAhead = daysAhead;
        this.episodesRepository = episodesRepository;
        this.searchRepository = searchRepository;
        this.logger = logger;
        this.episodeSubject = episodeSubject;
        this.airTimeConverter = airTimeConverter;
        this.notificationMapper = notificationMapper;
        this.notificationSetter = notificationSetter;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Unlike the no-argument factories in this package, which share one static instance, each call
     * here makes a new factory around the given providers.
     */
    public static ListProviderFactory create(javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<Integer> daysAhead, javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<SearchRepository> searchRepository, javax.inject.Provider<Logger> logger, javax.inject.Provider<io.reactivex.functions.Predicate<Episode>> episodeSubject, javax.inject.Provider<TimestampParser> airTimeConverter, javax.inject.Provider<EpisodeNotificationMapper> notificationMapper, javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        return new ListProviderFactory(remoteDatabase, daysAhead, episodesRepository, searchRepository, logger, episodeSubject, airTimeConverter, notificationMapper, notificationSetter, schedulersProvider);
    }

    /**
     * Arguments are resolved left to right; if a provider throws, the later ones are never asked
     * and no scheduler is built. The order here must match the scheduler constructor's parameter
     * order.
     */
    public static EpisodeNotificationScheduler newInstance(javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<Integer> daysAhead, javax.inject.Provider<EpisodeApi> episodesRepository, javax.inject.Provider<SearchRepository> searchRepository, javax.inject.Provider<Logger> logger, javax.inject.Provider<io.reactivex.functions.Predicate<Episode>> episodeSubject, javax.inject.Provider<TimestampParser> airTimeConverter, javax.inject.Provider<EpisodeNotificationMapper> notificationMapper, javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        return new EpisodeNotificationScheduler(remoteDatabase.get(), daysAhead.get(), episodesRepository.get(), searchRepository.get(), logger.get(), episodeSubject.get(), airTimeConverter.get(), notificationMapper.get(), notificationSetter.get(), schedulersProvider.get());
    }

    @Override
    public EpisodeNotificationScheduler get() {
        // Delegates to the static path, so get and direct newInstance calls build the scheduler
        // identically.
        return newInstance(remoteDatabase, daysAhead, episodesRepository, searchRepository, logger, episodeSubject, airTimeConverter, notificationMapper, notificationSetter, schedulersProvider);
    }
}
