/*
 * Dagger factory that builds a TodaysEpisodesFetcher from six injected providers. The constructor
 * and create only store the providers, so nothing is resolved until get() runs. get() hands the
 * stored providers to newInstance, which resolves them and builds the fetcher. No fetcher is
 * cached, so every get() yields a new instance and asks every provider again.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes.factory;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.di.StringComparator;
import com.dornetor.tvaddict.logging.Logger;

public final class TodaysEpisodesPresenterFactory implements dagger.internal.Factory<TodaysEpisodesFetcher> {
  /**
   * Each field holds a provider of the type in its declaration, whatever its name says.
   * settingsProvider supplies the EpisodeApi, interactorProvider the TodaysEpisodeMapper and
   * schedulerProvider the StringComparator. analyticsProvider supplies the
   * app.scheduler.SchedulerProvider and imageLoaderProvider the Logger.
   */
  private final javax.inject.Provider<UserDataRepository> repositoryProvider;

  private final javax.inject.Provider<EpisodeApi> settingsProvider;

  private final javax.inject.Provider<TodaysEpisodeMapper> interactorProvider;

  private final javax.inject.Provider<StringComparator> schedulerProvider;

  private final javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider;

  private final javax.inject.Provider<Logger> imageLoaderProvider;

  public TodaysEpisodesPresenterFactory(javax.inject.Provider<UserDataRepository> repositoryProvider,
      javax.inject.Provider<EpisodeApi> settingsProvider, javax.inject.Provider<TodaysEpisodeMapper> interactorProvider,
      javax.inject.Provider<StringComparator> schedulerProvider,
      javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider,
      javax.inject.Provider<Logger> imageLoaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Does the same as the constructor and calls no provider, so building the factory never creates
   * a fetcher or any dependency.
   */
  public static TodaysEpisodesPresenterFactory create(
      javax.inject.Provider<UserDataRepository> repositoryProvider,
      javax.inject.Provider<EpisodeApi> settingsProvider, javax.inject.Provider<TodaysEpisodeMapper> interactorProvider,
      javax.inject.Provider<StringComparator> schedulerProvider,
      javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider,
      javax.inject.Provider<Logger> imageLoaderProvider) {
    return new TodaysEpisodesPresenterFactory(repositoryProvider,
            settingsProvider,
            interactorProvider,
            schedulerProvider,
            analyticsProvider,
            imageLoaderProvider);
  }

  /**
   * Calls get() on every argument each time a fetcher is built. The results are passed in
   * constructor order: repository, EpisodeApi, mapper, StringComparator, app.scheduler.SchedulerProvider, Logger.
   */
  public static TodaysEpisodesFetcher newInstance(
          javax.inject.Provider<UserDataRepository> repositoryProvider,
          javax.inject.Provider<EpisodeApi> settingsProvider, javax.inject.Provider<TodaysEpisodeMapper> interactorProvider,
          javax.inject.Provider<StringComparator> schedulerProvider,
          javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider,
          javax.inject.Provider<Logger> imageLoaderProvider) {
    // Java evaluates the arguments left to right, so the providers are asked in this order and any
    // side effect of one get() happens before the next.
    return new TodaysEpisodesFetcher(repositoryProvider.get(),
        settingsProvider.get(),
        interactorProvider.get(),
        schedulerProvider.get(),
        analyticsProvider.get(),
        imageLoaderProvider.get());
  }


  /**
   * Passes the stored providers in the same order as the constructor, so each resolved value lands
   * in the matching fetcher parameter.
   */
  @Override
  public TodaysEpisodesFetcher get() {
    return newInstance(repositoryProvider,
        settingsProvider,
        interactorProvider,
        schedulerProvider,
        analyticsProvider,
        imageLoaderProvider);
  }
}
