/*
 * Dagger-style factory for NextEpisodeFetcher that holds one provider per constructor argument and
 * resolves all seven each time an instance is requested.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextEpisodeFetcherFactory implements Factory<NextEpisodeFetcher> {
  /**
   * The providers are kept in the fetcher constructor's order: time parser, series repository,
   * episode API, logger, then work, main and io schedulers.
   */
  private final Provider<TimestampParser> timeCalculatorProvider;

  private final Provider<SearchRepository> seriesRepositoryProvider;

  private final Provider<EpisodeApi> episodeRepositoryProvider;

  private final Provider<Logger> errorHandlerProvider;

  /**
   * The three Scheduler providers share one type, so only their position tells them apart;
   * swapping two arguments still compiles but runs work on the wrong thread.
   */
  private final Provider<Scheduler> workSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Only stores the providers without calling them, so building the factory never triggers
   * dependency creation.
   */
  public NextEpisodeFetcherFactory(Provider<TimestampParser> timeCalculatorProvider,
      Provider<SearchRepository> seriesRepositoryProvider,
      Provider<EpisodeApi> episodeRepositoryProvider,
      Provider<Logger> errorHandlerProvider, Provider<Scheduler> workSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.timeCalculatorProvider = timeCalculatorProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Static entry point that just wraps the providers; no provider is called until get() or
   * newInstance runs.
   */
  public static NextEpisodeFetcherFactory create(
      Provider<TimestampParser> timeCalculatorProvider,
      Provider<SearchRepository> seriesRepositoryProvider,
      Provider<EpisodeApi> episodeRepositoryProvider,
      Provider<Logger> errorHandlerProvider, Provider<Scheduler> workSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new NextEpisodeFetcherFactory(timeCalculatorProvider, seriesRepositoryProvider,
        episodeRepositoryProvider, errorHandlerProvider, workSchedulerProvider,
        mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Calls get() on every provider once per fetcher, so unscoped providers hand each fetcher its
   * own repositories and schedulers.
   */
  public static NextEpisodeFetcher newInstance(
      Provider<TimestampParser> timeCalculatorProvider,
      Provider<SearchRepository> seriesRepositoryProvider,
      Provider<EpisodeApi> episodeRepositoryProvider,
      Provider<Logger> errorHandlerProvider, Provider<Scheduler> workSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new NextEpisodeFetcher(timeCalculatorProvider.get(), seriesRepositoryProvider.get(),
        episodeRepositoryProvider.get(), errorHandlerProvider.get(),
        workSchedulerProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  @Override
  public NextEpisodeFetcher get() {
    return newInstance(timeCalculatorProvider, seriesRepositoryProvider, episodeRepositoryProvider,
        errorHandlerProvider, workSchedulerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
