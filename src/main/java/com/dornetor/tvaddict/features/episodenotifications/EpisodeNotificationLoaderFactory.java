/*
 * Builds EpisodeNotificationLoader objects from eleven providers, one per constructor argument.
 * They supply the day count, the user data and user-series repositories, the logger, the episode
 * API, the notification mapper, the timestamp parser, the episode filter and three schedulers.
 * create builds the factory, and newInstance resolves every provider and calls the package-private
 * loader constructor. get() delegates to newInstance, so each get() yields a new loader.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.functions.Predicate;

import javax.inject.Provider;

public final class EpisodeNotificationLoaderFactory implements
    Factory<EpisodeNotificationLoader> {
  /**
   * Its value is auto-unboxed into the loader's int parameter, so a provider that returns null
   * makes newInstance throw a NullPointerException.
   */
  private final Provider<Integer> daysAheadProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<UserSeriesDataSource> repositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EpisodeApi> airingRepositoryProvider;

  private final Provider<EpisodeNotificationMapper> dataSourceProvider;

  private final Provider<TimestampParser> timestampParserProvider;

  private final Provider<Predicate<Episode>> episodeFilterProvider;

  /**
   * The three Scheduler providers share one type, so only their position tells them apart: io,
   * then observe, then main, in every signature in this class.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Only stores the providers; none of them is resolved until get() or newInstance runs.
   */
  public EpisodeNotificationLoaderFactory(
      Provider<Integer> daysAheadProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UserSeriesDataSource> repositoryProvider, Provider<Logger> loggerProvider,
      Provider<EpisodeApi> airingRepositoryProvider,
      Provider<EpisodeNotificationMapper> dataSourceProvider,
      Provider<TimestampParser> timestampParserProvider,
      Provider<Predicate<Episode>> episodeFilterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.daysAheadProvider = daysAheadProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.airingRepositoryProvider = airingRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.timestampParserProvider = timestampParserProvider;
    this.episodeFilterProvider = episodeFilterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static EpisodeNotificationLoaderFactory create(
      Provider<Integer> daysAheadProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UserSeriesDataSource> repositoryProvider, Provider<Logger> loggerProvider,
      Provider<EpisodeApi> airingRepositoryProvider,
      Provider<EpisodeNotificationMapper> dataSourceProvider,
      Provider<TimestampParser> timestampParserProvider,
      Provider<Predicate<Episode>> episodeFilterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new EpisodeNotificationLoaderFactory(daysAheadProvider,
        userDataRepositoryProvider,
        repositoryProvider,
        loggerProvider,
        airingRepositoryProvider,
        dataSourceProvider,
        timestampParserProvider,
        episodeFilterProvider,
        ioSchedulerProvider,
        observeSchedulerProvider,
        mainSchedulerProvider);
  }

  /**
   * Arguments follow the loader constructor's order exactly. Because the io, observe and main
   * schedulers are all of type Scheduler, swapping two of them still compiles but changes where
   * the loader's chain subscribes and observes.
   */
  public static EpisodeNotificationLoader newInstance(Provider<Integer> daysAheadProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UserSeriesDataSource> repositoryProvider, Provider<Logger> loggerProvider,
      Provider<EpisodeApi> airingRepositoryProvider,
      Provider<EpisodeNotificationMapper> dataSourceProvider,
      Provider<TimestampParser> timestampParserProvider,
      Provider<Predicate<Episode>> episodeFilterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Each provider is resolved once per call, at this point, in the order listed.
    return new EpisodeNotificationLoader(daysAheadProvider.get(),
        userDataRepositoryProvider.get(),
        repositoryProvider.get(),
        loggerProvider.get(),
        airingRepositoryProvider.get(),
        dataSourceProvider.get(),
        timestampParserProvider.get(),
        episodeFilterProvider.get(),
        ioSchedulerProvider.get(),
        observeSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Keeps the stored providers and resolves them again on every call, so no loader is reused.
   */
  @Override
  public EpisodeNotificationLoader get() {
    return newInstance(daysAheadProvider,
        userDataRepositoryProvider,
        repositoryProvider,
        loggerProvider,
        airingRepositoryProvider,
        dataSourceProvider,
        timestampParserProvider,
        episodeFilterProvider,
        ioSchedulerProvider,
        observeSchedulerProvider,
        mainSchedulerProvider);
  }
}
