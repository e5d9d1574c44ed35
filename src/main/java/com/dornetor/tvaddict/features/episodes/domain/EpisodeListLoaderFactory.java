/*
 * Builds EpisodeListLoader for injection from five providers: I/O scheduler, main scheduler,
 * summary mapper, episode API and episode comparator. create() only stores the providers, and
 * get() goes through the static provide(), which resolves each one and calls the package-private
 * loader constructor.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.di.EpisodeComparator;
import com.dornetor.tvaddict.data.remote.EpisodeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EpisodeListLoaderFactory implements Factory<EpisodeListLoader> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  private final Provider<EpisodeSummaryMapper> summaryMapperProvider;

  private final Provider<EpisodeApi> episodeRepositoryProvider;

  private final Provider<EpisodeComparator> episodeSorterProvider;

  /**
   * The field names follow the loader's parameters, so the API provider appears here as
   * episodeRepositoryProvider.
   */
  public EpisodeListLoaderFactory(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<EpisodeSummaryMapper> summaryMapperProvider, Provider<EpisodeApi> episodeRepositoryProvider, Provider<EpisodeComparator> episodeSorterProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.summaryMapperProvider = summaryMapperProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.episodeSorterProvider = episodeSorterProvider;
  }

  @Override
  public EpisodeListLoader get() {
    // Each request builds a new loader, asking every provider for its value again.
    return provide(ioSchedulerProvider, mainSchedulerProvider, summaryMapperProvider, episodeRepositoryProvider, episodeSorterProvider);
  }

  /**
   * Static entry point for the injection graph; it keeps the providers and resolves none of them.
   */
  public static EpisodeListLoaderFactory create(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<EpisodeSummaryMapper> summaryMapperProvider, Provider<EpisodeApi> episodeRepositoryProvider, Provider<EpisodeComparator> episodeSorterProvider) {
    return new EpisodeListLoaderFactory(ioSchedulerProvider, mainSchedulerProvider, summaryMapperProvider, episodeRepositoryProvider, episodeSorterProvider);
  }

  /**
   * The order must match the loader constructor: schedulers first (I/O, then main), then mapper,
   * API and comparator. Passing the schedulers the other way round compiles but runs the network
   * work on the main scheduler.
   */
  public static EpisodeListLoader provide(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<EpisodeSummaryMapper> summaryMapperProvider, Provider<EpisodeApi> episodeRepositoryProvider, Provider<EpisodeComparator> episodeSorterProvider) {
    return new EpisodeListLoader(
        ioSchedulerProvider.get(), mainSchedulerProvider.get(), summaryMapperProvider.get(), episodeRepositoryProvider.get(), episodeSorterProvider.get());
  }
}
