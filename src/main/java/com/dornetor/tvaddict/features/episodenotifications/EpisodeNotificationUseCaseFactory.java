/*
 * Builds SeriesNotificationScheduler objects from nine providers: episode API, day count, search
 * repository, logger, episode filter, timestamp parser, notification mapper, notification setter
 * and a SchedulerProvider. create stores the providers, and newInstance resolves each one in
 * constructor order and passes the values on. get() delegates to newInstance, so every get()
 * constructs a new scheduler from whatever the providers return at that moment.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.functions.Predicate;

import javax.inject.Provider;

public final class EpisodeNotificationUseCaseFactory implements
    Factory<SeriesNotificationScheduler> {
  private final Provider<EpisodeApi> episodesRepositoryProvider;

  /**
   * Supplies the count passed second to the scheduler; it sits between the API and search
   * repository providers in every signature in this class.
   */
  private final Provider<Integer> daysAheadProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Supplies the Predicate over Episode passed fifth to the scheduler; this factory never inspects
   * it.
   */
  private final Provider<Predicate<Episode>> specialEpisodesFilterProvider;

  private final Provider<TimestampParser> timestampParserProvider;

  private final Provider<EpisodeNotificationMapper> episodeNotificationMapperProvider;

  private final Provider<EpisodeNotificationSetter> episodeNotificationSetterProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() or newInstance runs.
   */
  public EpisodeNotificationUseCaseFactory(
      Provider<EpisodeApi> episodesRepositoryProvider,
      Provider<Integer> daysAheadProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<Predicate<Episode>> specialEpisodesFilterProvider,
      Provider<TimestampParser> timestampParserProvider,
      Provider<EpisodeNotificationMapper> episodeNotificationMapperProvider,
      Provider<EpisodeNotificationSetter> episodeNotificationSetterProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.episodesRepositoryProvider = episodesRepositoryProvider;
    this.daysAheadProvider = daysAheadProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.specialEpisodesFilterProvider = specialEpisodesFilterProvider;
    this.timestampParserProvider = timestampParserProvider;
    this.episodeNotificationMapperProvider = episodeNotificationMapperProvider;
    this.episodeNotificationSetterProvider = episodeNotificationSetterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static EpisodeNotificationUseCaseFactory create(
      Provider<EpisodeApi> episodesRepositoryProvider,
      Provider<Integer> daysAheadProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<Predicate<Episode>> specialEpisodesFilterProvider,
      Provider<TimestampParser> timestampParserProvider,
      Provider<EpisodeNotificationMapper> episodeNotificationMapperProvider,
      Provider<EpisodeNotificationSetter> episodeNotificationSetterProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new EpisodeNotificationUseCaseFactory(episodesRepositoryProvider,
        daysAheadProvider,
        searchRepositoryProvider,
        loggerProvider,
        specialEpisodesFilterProvider,
        timestampParserProvider,
        episodeNotificationMapperProvider,
        episodeNotificationSetterProvider,
        schedulersProvider);
  }

  public static SeriesNotificationScheduler newInstance(
      Provider<EpisodeApi> episodesRepositoryProvider, Provider<Integer> daysAheadProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Logger> loggerProvider,
      Provider<Predicate<Episode>> specialEpisodesFilterProvider,
      Provider<TimestampParser> timestampParserProvider,
      Provider<EpisodeNotificationMapper> episodeNotificationMapperProvider,
      Provider<EpisodeNotificationSetter> episodeNotificationSetterProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    // Resolves each provider exactly once per call, from top to bottom, then hands the values to
    // the SeriesNotificationScheduler constructor.
    return new SeriesNotificationScheduler(episodesRepositoryProvider.get(),
        daysAheadProvider.get(),
        searchRepositoryProvider.get(),
        loggerProvider.get(),
        specialEpisodesFilterProvider.get(),
        timestampParserProvider.get(),
        episodeNotificationMapperProvider.get(),
        episodeNotificationSetterProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Passes the stored providers to newInstance, so get() and direct construction share one path.
   */
  @Override
  public SeriesNotificationScheduler get() {
    return newInstance(episodesRepositoryProvider,
        daysAheadProvider,
        searchRepositoryProvider,
        loggerProvider,
        specialEpisodesFilterProvider,
        timestampParserProvider,
        episodeNotificationMapperProvider,
        episodeNotificationSetterProvider,
        schedulersProvider);
  }
}
