package com.dornetor.tvaddict.features.home.todaysepisodes.factory;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.di.StringComparator;
import com.dornetor.tvaddict.logging.Logger;

/**
 * Builds a TodaysEpisodesFetcher from six injected sources. The field names do not match the types
 * they carry, so go by the type parameters: settingsProvider yields EpisodeApi and
 * imageLoaderProvider yields Logger.
 */
public final class TodaysEpisodesPresenterFactory implements e.c.b_2<TodaysEpisodesFetcher> {
  private final g.a.a_2<UserDataRepository> repositoryProvider;

  private final g.a.a_2<EpisodeApi> settingsProvider;

  private final g.a.a_2<TodaysEpisodeMapper> interactorProvider;

  private final g.a.a_2<StringComparator> schedulerProvider;

  private final g.a.a_2<d.b.a.d.a_2> analyticsProvider;

  private final g.a.a_2<Logger> imageLoaderProvider;

  public TodaysEpisodesPresenterFactory(g.a.a_2<UserDataRepository> repositoryProvider,
      g.a.a_2<EpisodeApi> settingsProvider, g.a.a_2<TodaysEpisodeMapper> interactorProvider,
      g.a.a_2<StringComparator> schedulerProvider,
      g.a.a_2<d.b.a.d.a_2> analyticsProvider,
      g.a.a_2<Logger> imageLoaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static TodaysEpisodesPresenterFactory create(
      g.a.a_2<UserDataRepository> repositoryProvider,
      g.a.a_2<EpisodeApi> settingsProvider, g.a.a_2<TodaysEpisodeMapper> interactorProvider,
      g.a.a_2<StringComparator> schedulerProvider,
      g.a.a_2<d.b.a.d.a_2> analyticsProvider,
      g.a.a_2<Logger> imageLoaderProvider) {
    return new TodaysEpisodesPresenterFactory(repositoryProvider,
            settingsProvider,
            interactorProvider,
            schedulerProvider,
            analyticsProvider,
            imageLoaderProvider);
  }

  /**
   * Calls get() on every argument each time a fetcher is built. The results are passed in
   * constructor order: repository, EpisodeApi, mapper, StringComparator, d.b.a.d.a_2, Logger.
   */
  public static TodaysEpisodesFetcher newInstance(
          g.a.a_2<UserDataRepository> repositoryProvider,
          g.a.a_2<EpisodeApi> settingsProvider, g.a.a_2<TodaysEpisodeMapper> interactorProvider,
          g.a.a_2<StringComparator> schedulerProvider,
          g.a.a_2<d.b.a.d.a_2> analyticsProvider,
          g.a.a_2<Logger> imageLoaderProvider) {
    return new TodaysEpisodesFetcher(repositoryProvider.get(),
        settingsProvider.get(),
        interactorProvider.get(),
        schedulerProvider.get(),
        analyticsProvider.get(),
        imageLoaderProvider.get());
  }


  /**
   * Nothing is cached here, so every call yields a new TodaysEpisodesFetcher.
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
