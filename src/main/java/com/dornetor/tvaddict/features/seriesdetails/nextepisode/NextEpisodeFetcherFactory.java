package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.logging.Logger;

import f.a.p;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds NextEpisodeFetcher from seven providers, one per constructor parameter.
 */
public final class NextEpisodeFetcherFactory implements b_2<NextEpisodeFetcher> {
  private final a_2<TimestampParser> timeCalculatorProvider;

  private final a_2<SearchRepository> seriesRepositoryProvider;

  private final a_2<EpisodeApi> episodeRepositoryProvider;

  private final a_2<Logger> errorHandlerProvider;

  private final a_2<p> workSchedulerProvider;

  private final a_2<p> mainSchedulerProvider;

  private final a_2<p> ioSchedulerProvider;

  /**
   * Stores the providers only; none is resolved until get() runs.
   */
  public NextEpisodeFetcherFactory(a_2<TimestampParser> timeCalculatorProvider,
      a_2<SearchRepository> seriesRepositoryProvider,
      a_2<EpisodeApi> episodeRepositoryProvider,
      a_2<Logger> errorHandlerProvider, a_2<p> workSchedulerProvider,
      a_2<p> mainSchedulerProvider, a_2<p> ioSchedulerProvider) {
    this.timeCalculatorProvider = timeCalculatorProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Equivalent to calling the public constructor with the same seven providers.
   */
  public static NextEpisodeFetcherFactory create(
      a_2<TimestampParser> timeCalculatorProvider,
      a_2<SearchRepository> seriesRepositoryProvider,
      a_2<EpisodeApi> episodeRepositoryProvider,
      a_2<Logger> errorHandlerProvider, a_2<p> workSchedulerProvider,
      a_2<p> mainSchedulerProvider, a_2<p> ioSchedulerProvider) {
    return new NextEpisodeFetcherFactory(timeCalculatorProvider, seriesRepositoryProvider,
        episodeRepositoryProvider, errorHandlerProvider, workSchedulerProvider,
        mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Calls get() on each provider once, in constructor parameter order. The three schedulers share
   * one type, so their argument order alone decides which is which.
   */
  public static NextEpisodeFetcher newInstance(
      a_2<TimestampParser> timeCalculatorProvider,
      a_2<SearchRepository> seriesRepositoryProvider,
      a_2<EpisodeApi> episodeRepositoryProvider,
      a_2<Logger> errorHandlerProvider, a_2<p> workSchedulerProvider,
      a_2<p> mainSchedulerProvider, a_2<p> ioSchedulerProvider) {
    return new NextEpisodeFetcher(timeCalculatorProvider.get(), seriesRepositoryProvider.get(),
        episodeRepositoryProvider.get(), errorHandlerProvider.get(),
        workSchedulerProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  @Override
  public NextEpisodeFetcher get() {
    // Every call builds a new NextEpisodeFetcher; nothing is cached here.
    return newInstance(timeCalculatorProvider, seriesRepositoryProvider, episodeRepositoryProvider,
        errorHandlerProvider, workSchedulerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
