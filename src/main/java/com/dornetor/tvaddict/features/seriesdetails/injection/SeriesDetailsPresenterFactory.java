package com.dornetor.tvaddict.features.seriesdetails.injection;

import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.di.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsPresenter;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.FavouriteSeriesUpdater;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeFetcher;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeUseCase;
import com.dornetor.tvaddict.logging.Logger;

import e.c.b_2;
import e.c.c_2;
import g.a.a_2;

/**
 * Holds the module and one provider per presenter argument. Because nothing is cached, every get()
 * resolves all ten providers and yields a new presenter.
 */
public final class SeriesDetailsPresenterFactory implements b_2<SeriesDetailsPresenter> {
  private final SeriesDetailsModule module;
  /**
   * Providers are matched to presenter arguments by position. For example, dataProvider supplies
   * the Logger and routerProvider the FavouriteSeriesUpdater. All ten types differ, so a swap
   * fails to compile.
   */
  private final a_2<Logger> dataProvider;
  private final a_2<AdSource> repositoryProvider;
  private final a_2<NextEpisodeUseCase> viewProvider;
  private final a_2<NextEpisodeFetcher> interactorProvider;
  private final a_2<ShowStreamer> fetchProvider;
  private final a_2<EpisodeNotificationScheduler> loaderProvider;
  private final a_2<SeriesNotificationsRemover> cacheProvider;
  private final a_2<SeriesNotificationEnabler> mapperProvider;
  private final a_2<SeriesAdder> controllerProvider;
  private final a_2<FavouriteSeriesUpdater> routerProvider;

  public SeriesDetailsPresenterFactory(SeriesDetailsModule module,
      a_2<Logger> dataProvider, a_2<AdSource> repositoryProvider,
      a_2<NextEpisodeUseCase> viewProvider, a_2<NextEpisodeFetcher> interactorProvider,
      a_2<ShowStreamer> fetchProvider, a_2<EpisodeNotificationScheduler> loaderProvider,
      a_2<SeriesNotificationsRemover> cacheProvider,
      a_2<SeriesNotificationEnabler> mapperProvider, a_2<SeriesAdder> controllerProvider,
      a_2<FavouriteSeriesUpdater> routerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.fetchProvider = fetchProvider;
    this.loaderProvider = loaderProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.controllerProvider = controllerProvider;
    this.routerProvider = routerProvider;
  }

  public static SeriesDetailsPresenterFactory create(SeriesDetailsModule module,
      a_2<Logger> dataProvider, a_2<AdSource> repositoryProvider,
      a_2<NextEpisodeUseCase> viewProvider, a_2<NextEpisodeFetcher> interactorProvider,
      a_2<ShowStreamer> fetchProvider, a_2<EpisodeNotificationScheduler> loaderProvider,
      a_2<SeriesNotificationsRemover> cacheProvider,
      a_2<SeriesNotificationEnabler> mapperProvider, a_2<SeriesAdder> controllerProvider,
      a_2<FavouriteSeriesUpdater> routerProvider) {
    return new SeriesDetailsPresenterFactory(module, dataProvider, repositoryProvider, viewProvider,
        interactorProvider, fetchProvider, loaderProvider, cacheProvider, mapperProvider,
        controllerProvider, routerProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in declaration order,
   * Logger first and FavouriteSeriesUpdater last. If one throws, the later ones are never
   * resolved.
   */
  public static SeriesDetailsPresenter proxyProvidePresenter(SeriesDetailsModule module,
      a_2<Logger> dataProvider, a_2<AdSource> repositoryProvider,
      a_2<NextEpisodeUseCase> viewProvider, a_2<NextEpisodeFetcher> interactorProvider,
      a_2<ShowStreamer> fetchProvider, a_2<EpisodeNotificationScheduler> loaderProvider,
      a_2<SeriesNotificationsRemover> cacheProvider,
      a_2<SeriesNotificationEnabler> mapperProvider, a_2<SeriesAdder> controllerProvider,
      a_2<FavouriteSeriesUpdater> routerProvider) {
    return provideInstance(module, dataProvider.get(), repositoryProvider.get(),
        viewProvider.get(), interactorProvider.get(), fetchProvider.get(), loaderProvider.get(),
        cacheProvider.get(), mapperProvider.get(), controllerProvider.get(), routerProvider.get());
  }

  /**
   * A static entry point for callers that already hold every dependency; it bypasses the
   * providers.
   */
  public static SeriesDetailsPresenter provideInstance(SeriesDetailsModule module,
      Logger logger, AdSource ad, NextEpisodeUseCase useCase, NextEpisodeFetcher fetcher,
      ShowStreamer showStreamer, EpisodeNotificationScheduler scheduler,
      SeriesNotificationsRemover remover, SeriesNotificationEnabler enabler, SeriesAdder adder,
      FavouriteSeriesUpdater updater) {
    SeriesDetailsPresenter result = module.providePresenter(logger, ad, useCase, fetcher,
        showStreamer, scheduler, remover, enabler, adder, updater);
    // providePresenter builds its result with new, which never yields null, so as the module
    // stands this check always receives a non-null presenter.
    c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Each call returns a separate SeriesDetailsPresenter; a caller that needs to share one must
   * keep the instance itself.
   */
  @Override public SeriesDetailsPresenter get() {
    return proxyProvidePresenter(module, dataProvider, repositoryProvider, viewProvider,
        interactorProvider, fetchProvider, loaderProvider, cacheProvider, mapperProvider,
        controllerProvider, routerProvider);
  }
}
