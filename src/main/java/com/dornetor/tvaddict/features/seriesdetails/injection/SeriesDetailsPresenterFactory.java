/*
 * Creates SeriesDetailsPresenter instances for Dagger by routing ten providers into
 * SeriesDetailsModule.providePresenter. The path runs from get() to proxyProvidePresenter, which
 * resolves every provider, then to provideInstance, which calls the module and checks the result
 * for null. The static create, proxy and provideInstance methods let a caller enter at whichever
 * stage it holds, from providers or from ready values. No presenter is cached here, so each get()
 * produces a fresh one.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeriesDetailsPresenterFactory implements Factory<SeriesDetailsPresenter> {
  private final SeriesDetailsModule module;
  /**
   * Each provider matches one presenter collaborator by type: dataProvider gives the Logger,
   * repositoryProvider the AdSource, viewProvider the NextEpisodeUseCase, interactorProvider the
   * NextEpisodeFetcher, fetchProvider the ShowStreamer, loaderProvider the
   * EpisodeNotificationScheduler, cacheProvider the SeriesNotificationsRemover, mapperProvider the
   * SeriesNotificationEnabler, controllerProvider the SeriesAdder and routerProvider the
   * FavouriteSeriesUpdater.
   */
  private final Provider<Logger> dataProvider;
  private final Provider<AdSource> repositoryProvider;
  private final Provider<NextEpisodeUseCase> viewProvider;
  private final Provider<NextEpisodeFetcher> interactorProvider;
  private final Provider<ShowStreamer> fetchProvider;
  private final Provider<EpisodeNotificationScheduler> loaderProvider;
  private final Provider<SeriesNotificationsRemover> cacheProvider;
  private final Provider<SeriesNotificationEnabler> mapperProvider;
  private final Provider<SeriesAdder> controllerProvider;
  private final Provider<FavouriteSeriesUpdater> routerProvider;

  /**
   * Stores the module and providers without calling them; nothing is resolved until get().
   */
  public SeriesDetailsPresenterFactory(SeriesDetailsModule module,
      Provider<Logger> dataProvider, Provider<AdSource> repositoryProvider,
      Provider<NextEpisodeUseCase> viewProvider, Provider<NextEpisodeFetcher> interactorProvider,
      Provider<ShowStreamer> fetchProvider, Provider<EpisodeNotificationScheduler> loaderProvider,
      Provider<SeriesNotificationsRemover> cacheProvider,
      Provider<SeriesNotificationEnabler> mapperProvider, Provider<SeriesAdder> controllerProvider,
      Provider<FavouriteSeriesUpdater> routerProvider) {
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

  /**
   * Equivalent to the constructor, taking the same eleven arguments in the same order.
   */
  public static SeriesDetailsPresenterFactory create(SeriesDetailsModule module,
      Provider<Logger> dataProvider, Provider<AdSource> repositoryProvider,
      Provider<NextEpisodeUseCase> viewProvider, Provider<NextEpisodeFetcher> interactorProvider,
      Provider<ShowStreamer> fetchProvider, Provider<EpisodeNotificationScheduler> loaderProvider,
      Provider<SeriesNotificationsRemover> cacheProvider,
      Provider<SeriesNotificationEnabler> mapperProvider, Provider<SeriesAdder> controllerProvider,
      Provider<FavouriteSeriesUpdater> routerProvider) {
    return new SeriesDetailsPresenterFactory(module, dataProvider, repositoryProvider, viewProvider,
        interactorProvider, fetchProvider, loaderProvider, cacheProvider, mapperProvider,
        controllerProvider, routerProvider);
  }

  public static SeriesDetailsPresenter proxyProvidePresenter(SeriesDetailsModule module,
      Provider<Logger> dataProvider, Provider<AdSource> repositoryProvider,
      Provider<NextEpisodeUseCase> viewProvider, Provider<NextEpisodeFetcher> interactorProvider,
      Provider<ShowStreamer> fetchProvider, Provider<EpisodeNotificationScheduler> loaderProvider,
      Provider<SeriesNotificationsRemover> cacheProvider,
      Provider<SeriesNotificationEnabler> mapperProvider, Provider<SeriesAdder> controllerProvider,
      Provider<FavouriteSeriesUpdater> routerProvider) {
    // Providers are resolved left to right, Logger first and FavouriteSeriesUpdater last, each
    // once per call; if one throws, the later ones are never asked and the module is not called.
    return provideInstance(module, dataProvider.get(), repositoryProvider.get(),
        viewProvider.get(), interactorProvider.get(), fetchProvider.get(), loaderProvider.get(),
        cacheProvider.get(), mapperProvider.get(), controllerProvider.get(), routerProvider.get());
  }

  public static SeriesDetailsPresenter provideInstance(SeriesDetailsModule module,
      Logger logger, AdSource ad, NextEpisodeUseCase useCase, NextEpisodeFetcher fetcher,
      ShowStreamer showStreamer, EpisodeNotificationScheduler scheduler,
      SeriesNotificationsRemover remover, SeriesNotificationEnabler enabler, SeriesAdder adder,
      FavouriteSeriesUpdater updater) {
    SeriesDetailsPresenter result = module.providePresenter(logger, ad, useCase, fetcher,
        showStreamer, scheduler, remover, enabler, adder, updater);
    // A null from providePresenter raises a NullPointerException with this message rather than
    // being returned.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Passes the stored providers, not resolved values, so resolution happens again on every call.
   */
  @Override public SeriesDetailsPresenter get() {
    return proxyProvidePresenter(module, dataProvider, repositoryProvider, viewProvider,
        interactorProvider, fetchProvider, loaderProvider, cacheProvider, mapperProvider,
        controllerProvider, routerProvider);
  }
}
