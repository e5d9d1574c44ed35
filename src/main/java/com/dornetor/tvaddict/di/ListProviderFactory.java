package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationMapper;
import com.dornetor.tvaddict.logging.Logger;

/**
 * Builds a new EpisodeNotificationScheduler on every get() from ten suppliers. None of the values
 * is kept between calls.
 */
public final class ListProviderFactory implements e.c.b_2<EpisodeNotificationScheduler> {
    private final g.a.a_2<RemoteDataSource> remoteDatabase;

    /**
     * The only plain value among the dependencies. It is read again on each get().
     */
    private final g.a.a_2<Integer> daysAhead;

    private final g.a.a_2<EpisodeApi> episodesRepository;

    private final g.a.a_2<SearchRepository> searchRepository;

    private final g.a.a_2<Logger> logger;

    /**
     * Supplies the Episode-typed f.a.x.i_2 that the scheduler receives as its sixth constructor
     * argument.
     */
    private final g.a.a_2<f.a.x.i_2<Episode>> episodeSubject;

    private final g.a.a_2<TimestampParser> airTimeConverter;

    private final g.a.a_2<EpisodeNotificationMapper> notificationMapper;

    /**
     * Fully qualified, so this EpisodeNotificationSetter is the one from the episodenotifications
     * package.
     */
    private final g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter;

    private final g.a.a_2<SchedulerProvider> schedulersProvider;

    public ListProviderFactory(g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<Integer> daysAhead, g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<SearchRepository> searchRepository, g.a.a_2<Logger> logger, g.a.a_2<f.a.x.i_2<Episode>> episodeSubject, g.a.a_2<TimestampParser> airTimeConverter, g.a.a_2<EpisodeNotificationMapper> notificationMapper, g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter, g.a.a_2<SchedulerProvider> schedulersProvider) {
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

    public static ListProviderFactory create(g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<Integer> daysAhead, g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<SearchRepository> searchRepository, g.a.a_2<Logger> logger, g.a.a_2<f.a.x.i_2<Episode>> episodeSubject, g.a.a_2<TimestampParser> airTimeConverter, g.a.a_2<EpisodeNotificationMapper> notificationMapper, g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new ListProviderFactory(remoteDatabase, daysAhead, episodesRepository, searchRepository, logger, episodeSubject, airTimeConverter, notificationMapper, notificationSetter, schedulersProvider);
    }

    /**
     * Reads each supplier once, left to right, in the constructor's parameter order. When adding a
     * dependency, keep this argument list identical to the constructor signature.
     */
    public static EpisodeNotificationScheduler newInstance(g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<Integer> daysAhead, g.a.a_2<EpisodeApi> episodesRepository, g.a.a_2<SearchRepository> searchRepository, g.a.a_2<Logger> logger, g.a.a_2<f.a.x.i_2<Episode>> episodeSubject, g.a.a_2<TimestampParser> airTimeConverter, g.a.a_2<EpisodeNotificationMapper> notificationMapper, g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter> notificationSetter, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new EpisodeNotificationScheduler(remoteDatabase.get(), daysAhead.get(), episodesRepository.get(), searchRepository.get(), logger.get(), episodeSubject.get(), airTimeConverter.get(), notificationMapper.get(), notificationSetter.get(), schedulersProvider.get());
    }

    @Override
    public EpisodeNotificationScheduler get() {
        return newInstance(remoteDatabase, daysAhead, episodesRepository, searchRepository, logger, episodeSubject, airTimeConverter, notificationMapper, notificationSetter, schedulersProvider);
    }
}
