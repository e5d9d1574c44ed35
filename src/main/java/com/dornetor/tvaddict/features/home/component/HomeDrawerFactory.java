/*
 * Builds a new HomePresenter each time get() is called by handing thirteen dependencies to
 * HomeModule.provideDrawer. The constructor and create() only store a HomeModule and thirteen a_2
 * holders, one per presenter dependency, so nothing is built at that point. get() passes them to
 * the static provideDrawer, which calls get() on every holder in parameter order and forwards the
 * results to proxyProvideDrawer. That method calls the module and passes the result through
 * e.c.c_2.a before returning it. No field changes after construction, so the instance holds no
 * mutable state of its own.
 */
package com.dornetor.tvaddict.features.home.component;

import android.content.Context;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.domain.usecase.SeriesRepository;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.features.episodenotifications.scheduling.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.features.home.HomeNavigator;
import com.dornetor.tvaddict.features.home.HomePresenter;
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase;
import com.dornetor.tvaddict.features.home.consent.ResetConsentUseCase;
import com.dornetor.tvaddict.features.home.consent.ShowCacheLoader;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import g.a.a_2;

public final class HomeDrawerFactory implements e.c.b_2<HomePresenter> {
  /**
   * Builds the presenter; each get() reaches its provideDrawer once, and that method always
   * constructs, so every call yields a new HomePresenter.
   */
  private final HomeModule module;

  /**
   * Each a_2 field below is read again on every get() and its value is never kept here, so the
   * presenter receives whatever each holder returns at that moment.
   */
  private final a_2<Context> contextProvider;

  private final a_2<Logger> loggerProvider;

  private final a_2<RemoteDataSource> remoteDataSourceProvider;

  private final a_2<HomeNavigator> homeNavigatorProvider;

  private final a_2<AppPreferences> appPreferencesProvider;

  private final a_2<SeriesNotificationsRemover> seriesNotificationsRemoverProvider;

  private final a_2<EpisodeNotificationScheduler> episodeNotificationSchedulerProvider;

  private final a_2<ShowStreamer> showStreamerProvider;

  private final a_2<SeriesRepository> seriesRepositoryProvider;

  private final a_2<ShowCacheLoader> showCacheLoaderProvider;

  private final a_2<ResetConsentUseCase> resetConsentUseCaseProvider;

  private final a_2<ObserveConsentRequiredUseCase> observeConsentRequiredUseCaseProvider;

  private final a_2<EpisodeListShownState> episodeListShownStateProvider;

  /**
   * Stores the arguments as given, without a null check; a null holder fails only later, when the
   * first get() calls get() on it.
   */
  public HomeDrawerFactory(
      HomeModule module,
      a_2<Context> contextProvider,
      a_2<Logger> loggerProvider,
      a_2<RemoteDataSource> remoteDataSourceProvider,
      a_2<HomeNavigator> homeNavigatorProvider,
      a_2<AppPreferences> appPreferencesProvider,
      a_2<SeriesNotificationsRemover> seriesNotificationsRemoverProvider,
      a_2<EpisodeNotificationScheduler> episodeNotificationSchedulerProvider,
      a_2<ShowStreamer> showStreamerProvider,
      a_2<SeriesRepository> seriesRepositoryProvider,
      a_2<ShowCacheLoader> showCacheLoaderProvider,
      a_2<ResetConsentUseCase> resetConsentUseCaseProvider,
      a_2<ObserveConsentRequiredUseCase> observeConsentRequiredUseCaseProvider,
      a_2<EpisodeListShownState> episodeListShownStateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.seriesNotificationsRemoverProvider = seriesNotificationsRemoverProvider;
    this.episodeNotificationSchedulerProvider = episodeNotificationSchedulerProvider;
    this.showStreamerProvider = showStreamerProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.showCacheLoaderProvider = showCacheLoaderProvider;
    this.resetConsentUseCaseProvider = resetConsentUseCaseProvider;
    this.observeConsentRequiredUseCaseProvider = observeConsentRequiredUseCaseProvider;
    this.episodeListShownStateProvider = episodeListShownStateProvider;
  }

  /**
   * Static equivalent of the constructor with the identical parameter order, so code building the
   * graph can use either.
   */
  public static HomeDrawerFactory create(
      HomeModule module,
      a_2<Context> contextProvider,
      a_2<Logger> loggerProvider,
      a_2<RemoteDataSource> remoteDataSourceProvider,
      a_2<HomeNavigator> homeNavigatorProvider,
      a_2<AppPreferences> appPreferencesProvider,
      a_2<SeriesNotificationsRemover> seriesNotificationsRemoverProvider,
      a_2<EpisodeNotificationScheduler> episodeNotificationSchedulerProvider,
      a_2<ShowStreamer> showStreamerProvider,
      a_2<SeriesRepository> seriesRepositoryProvider,
      a_2<ShowCacheLoader> showCacheLoaderProvider,
      a_2<ResetConsentUseCase> resetConsentUseCaseProvider,
      a_2<ObserveConsentRequiredUseCase> observeConsentRequiredUseCaseProvider,
      a_2<EpisodeListShownState> episodeListShownStateProvider) {
    return new HomeDrawerFactory(module, contextProvider, loggerProvider, remoteDataSourceProvider, homeNavigatorProvider, appPreferencesProvider, seriesNotificationsRemoverProvider, episodeNotificationSchedulerProvider, showStreamerProvider, seriesRepositoryProvider, showCacheLoaderProvider, resetConsentUseCaseProvider, observeConsentRequiredUseCaseProvider, episodeListShownStateProvider);
  }

  /**
   * Resolves one value from each holder and delegates to proxyProvideDrawer; because it is static,
   * code that already has the module and the thirteen holders can build a presenter without a
   * factory instance.
   */
  public static HomePresenter provideDrawer(
      HomeModule module,
      a_2<Context> contextProvider,
      a_2<Logger> loggerProvider,
      a_2<RemoteDataSource> remoteDataSourceProvider,
      a_2<HomeNavigator> homeNavigatorProvider,
      a_2<AppPreferences> appPreferencesProvider,
      a_2<SeriesNotificationsRemover> seriesNotificationsRemoverProvider,
      a_2<EpisodeNotificationScheduler> episodeNotificationSchedulerProvider,
      a_2<ShowStreamer> showStreamerProvider,
      a_2<SeriesRepository> seriesRepositoryProvider,
      a_2<ShowCacheLoader> showCacheLoaderProvider,
      a_2<ResetConsentUseCase> resetConsentUseCaseProvider,
      a_2<ObserveConsentRequiredUseCase> observeConsentRequiredUseCaseProvider,
      a_2<EpisodeListShownState> episodeListShownStateProvider) {
    // The get() calls run left to right, so if one holder throws, the holders after it are never
    // asked; the order must stay aligned with proxyProvideDrawer's parameter list.
    return proxyProvideDrawer(module, contextProvider.get(), loggerProvider.get(), remoteDataSourceProvider.get(), homeNavigatorProvider.get(), appPreferencesProvider.get(), seriesNotificationsRemoverProvider.get(), episodeNotificationSchedulerProvider.get(), showStreamerProvider.get(), seriesRepositoryProvider.get(), showCacheLoaderProvider.get(), resetConsentUseCaseProvider.get(), observeConsentRequiredUseCaseProvider.get(), episodeListShownStateProvider.get());
  }

  /**
   * Takes dependencies that are already resolved and does no resolution of its own, so it can be
   * called directly when the values are at hand.
   */
  public static HomePresenter proxyProvideDrawer(
      HomeModule module,
      Context context,
      Logger logger,
      RemoteDataSource remoteDataSource,
      HomeNavigator homeNavigator,
      AppPreferences appPreferences,
      SeriesNotificationsRemover seriesNotificationsRemover,
      EpisodeNotificationScheduler notificationScheduler,
      ShowStreamer showStreamer,
      SeriesRepository seriesRepository,
      ShowCacheLoader showCacheLoader,
      ResetConsentUseCase resetConsentUseCase,
      ObserveConsentRequiredUseCase observeConsentRequiredUseCase,
      EpisodeListShownState episodeListShownState) {
    // The order here follows HomeModule.provideDrawer, which takes showCacheLoader before the two
    // consent use cases; the module then reorders them for the HomePresenter constructor.
    HomePresenter presenter = module.provideDrawer(context, logger, remoteDataSource, homeNavigator, appPreferences, seriesNotificationsRemover, notificationScheduler, showStreamer, seriesRepository, showCacheLoader, resetConsentUseCase, observeConsentRequiredUseCase, episodeListShownState);
    e.c.c_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  /**
   * Each call runs the whole chain get, provideDrawer, proxyProvideDrawer, module, so two calls
   * give two distinct presenters and query every holder twice.
   */
  @Override
  public HomePresenter get() {
    return provideDrawer(module, contextProvider, loggerProvider, remoteDataSourceProvider, homeNavigatorProvider, appPreferencesProvider, seriesNotificationsRemoverProvider, episodeNotificationSchedulerProvider, showStreamerProvider, seriesRepositoryProvider, showCacheLoaderProvider, resetConsentUseCaseProvider, observeConsentRequiredUseCaseProvider, episodeListShownStateProvider);
  }
}
