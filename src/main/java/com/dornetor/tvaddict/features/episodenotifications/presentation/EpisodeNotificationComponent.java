/*
 * Builds the object graph that an EpisodeNotificationWorkerJ needs and then fills that worker's
 * fields. The private constructor runs initialize once. initialize creates every provider from the
 * Builder's SeriesModule, ShowsModule and AppComponent. Providers wrapped in DoubleCheck.provider
 * keep the first instance they create for the life of this component; bare factory fields do not
 * cache at all. Values owned by the AppComponent come in through small nested Provider classes,
 * which ask the AppComponent again on each get. Injection goes through a(instance), which hands
 * the cached loader and several AppComponent values to EpisodeNotificationWorkerMembersInjector's
 * static setters.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.api.search.SearchApi;
import com.dornetor.tvaddict.api.search.SearchService;
import com.dornetor.tvaddict.common.api.SeriesApiClient;
import com.dornetor.tvaddict.common.episodes.EpisodesApiClient;
import com.dornetor.tvaddict.common.network.ConnectivityChecker;
import com.dornetor.tvaddict.common.settings.UserSettings;
import com.dornetor.tvaddict.core.data.cache.CacheModule_ProvideImageDaoFactory;
import com.dornetor.tvaddict.core.data.cache.CacheModule_ProvideNotificationDaoFactory;
import com.dornetor.tvaddict.core.data.cache.CacheModule_ProvideSeriesDaoFactory;
import com.dornetor.tvaddict.core.data.cache.CacheModule_ProvideSeriesDatabaseFactory;
import com.dornetor.tvaddict.core.data.cache.CacheModule_ProvideWatchedDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase;
import com.dornetor.tvaddict.core.data.cache.image.ImageDao;
import com.dornetor.tvaddict.core.data.cache.notifications.NotificationDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.core.data.cache.watched.WatchedDao;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.domain.background.jobs.NotificationScheduler;
import com.dornetor.tvaddict.domain.core.CachingRequest;
import com.dornetor.tvaddict.domain.core.CachingSource;
import com.dornetor.tvaddict.domain.core.ComputationSchedulerProvider_Factory;
import com.dornetor.tvaddict.domain.core.IoSchedulerProvider_Factory;
import com.dornetor.tvaddict.domain.core.MainSchedulerProvider_Factory;
import com.dornetor.tvaddict.domain.core.RemoteRequest;
import com.dornetor.tvaddict.data.image.RemoteSource;
import com.dornetor.tvaddict.domain.core.WorkerSchedulerProvider_Factory;
import com.dornetor.tvaddict.domain.core.episodenotifications.AiringEpisodeFilter_Factory;
import com.dornetor.tvaddict.domain.core.episodenotifications.EpisodeNotificationInteractorImpl_Factory;
import com.dornetor.tvaddict.domain.core.episodenotifications.EpisodeNotificationInteractor_Factory;
import com.dornetor.tvaddict.domain.core.episodenotifications.NotificationDateFormatter_Factory;
import com.dornetor.tvaddict.domain.core.episodenotifications.NotificationSchedulerBinding_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationIdGenerator_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationRepositoryImpl_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationRepository_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationSettings_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationTextFormatter_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationTimeCalculator_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationsInteractorImpl_Factory;
import com.dornetor.tvaddict.domain.core.notifications.NotificationsInteractor_Factory;
import com.dornetor.tvaddict.domain.core.scheduling.NotificationSchedulerImpl;
import com.dornetor.tvaddict.domain.core.scheduling.NotificationSchedulerImpl_Factory;
import com.dornetor.tvaddict.di.modules.EpisodeMapper;
import com.dornetor.tvaddict.domain.core.series.EpisodeMapper_Factory;
import com.dornetor.tvaddict.domain.core.series.EpisodeRepository;
import com.dornetor.tvaddict.domain.core.series.EpisodeRepositoryImpl;
import com.dornetor.tvaddict.domain.core.series.EpisodeRepositoryImpl_Factory;
import com.dornetor.tvaddict.di.modules.SeasonMapper;
import com.dornetor.tvaddict.domain.core.series.SeasonMapper_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesComparator;
import com.dornetor.tvaddict.domain.core.series.SeriesComparator_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesDetailsMapper;
import com.dornetor.tvaddict.domain.core.series.SeriesDetailsMapper_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesDetailsRepository;
import com.dornetor.tvaddict.domain.core.series.SeriesDetailsRepositoryImpl_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesFilterSettings_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesImageMapper;
import com.dornetor.tvaddict.domain.core.series.SeriesImageMapper_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesInfoMapper;
import com.dornetor.tvaddict.domain.core.series.SeriesInfoMapper_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesListCache;
import com.dornetor.tvaddict.domain.core.series.SeriesListCache_Factory;
import com.dornetor.tvaddict.di.modules.SeriesMapper;
import com.dornetor.tvaddict.domain.core.series.SeriesMapper_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesModule;
import com.dornetor.tvaddict.domain.core.series.SeriesModule_ProvideEpisodeRepositoryFactory;
import com.dornetor.tvaddict.domain.core.series.SeriesModule_ProvideEpisodesCachingSourceFactory;
import com.dornetor.tvaddict.domain.core.series.SeriesModule_ProvideEpisodesRemoteSourceFactory;
import com.dornetor.tvaddict.domain.core.series.SeriesModule_ProvideSearchApiFactory;
import com.dornetor.tvaddict.domain.core.series.SeriesModule_ProvideSearchServiceFactory;
import com.dornetor.tvaddict.domain.core.series.SeriesModule_ProvideSeriesDetailsRepositoryFactory;
import com.dornetor.tvaddict.domain.core.series.SeriesRepository;
import com.dornetor.tvaddict.domain.core.series.SeriesRepositoryBinding_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesRepositoryImpl;
import com.dornetor.tvaddict.domain.core.series.SeriesRepositoryImpl_Factory;
import com.dornetor.tvaddict.domain.core.series.SeriesSortSettings_Factory;
import com.dornetor.tvaddict.domain.core.shows.ShowChangeEmitter;
import com.dornetor.tvaddict.domain.core.shows.ShowChangeEvent;
import com.dornetor.tvaddict.domain.core.shows.ShowChangeListener;
import com.dornetor.tvaddict.domain.core.shows.ShowChangeListener_Factory;
import com.dornetor.tvaddict.domain.core.shows.ShowFilterSettings_Factory;
import com.dornetor.tvaddict.domain.core.shows.ShowMapper;
import com.dornetor.tvaddict.domain.core.shows.ShowMapper_Factory;
import com.dornetor.tvaddict.domain.core.shows.ShowSortSettings_Factory;
import com.dornetor.tvaddict.domain.core.shows.ShowsModule;
import com.dornetor.tvaddict.domain.core.shows.ShowsModule_ProvideSeriesCachingRequestFactory;
import com.dornetor.tvaddict.domain.core.shows.ShowsModule_ProvideSeriesListCachingRequestFactory;
import com.dornetor.tvaddict.domain.core.shows.ShowsModule_ProvideSeriesListRemoteRequestFactory;
import com.dornetor.tvaddict.domain.core.shows.ShowsModule_ProvideSeriesRemoteRequestFactory;
import com.dornetor.tvaddict.domain.core.shows.ShowsRepository;
import com.dornetor.tvaddict.domain.core.shows.ShowsRepositoryBinding_Factory;
import com.dornetor.tvaddict.domain.core.shows.ShowsRepositoryImpl;
import com.dornetor.tvaddict.domain.core.shows.ShowsRepositoryImpl_Factory;
import com.dornetor.tvaddict.domain.core.watched.WatchedEpisodeMapper_Factory;
import com.dornetor.tvaddict.domain.core.watched.WatchedInteractor_Factory;
import com.dornetor.tvaddict.domain.core.watched.WatchedRepositoryImpl;
import com.dornetor.tvaddict.domain.core.watched.WatchedRepositoryImpl_Factory;
import com.dornetor.tvaddict.domain.core.watched.WatchedSeasonMapper_Factory;
import com.dornetor.tvaddict.domain.core.watched.WatchedStateCache;
import com.dornetor.tvaddict.domain.core.watched.WatchedStateCache_Factory;
import com.dornetor.tvaddict.domain.core.watched.WatchedStateSource_Factory;
import com.dornetor.tvaddict.features.home.series.progress.SeriesProgressCalculator;
import com.dornetor.tvaddict.features.home.series.progress.SeriesProgressCalculator_Factory;
import com.dornetor.tvaddict.features.notifications.domain.EpisodeNotificationEvents;
import com.dornetor.tvaddict.features.notifications.domain.EpisodeNotificationEvents_Factory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationLoader;
import com.dornetor.tvaddict.features.notifications.domain.EpisodeNotificationLoader_Factory;
import com.dornetor.tvaddict.tvdbv2.episodes.EpisodesPage;
import com.dornetor.tvaddict.tvdbv2.series.SeriesData;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

/**
 * Used only through the EpisodeNotificationWorkerInjector contract: build() returns that interface
 * type, and a(instance) is its one entry point.
 */
public final class EpisodeNotificationComponent implements EpisodeNotificationWorkerInjector {
  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<SearchApi> searchApiProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<SearchService> searchServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<SeriesDatabase> seriesDatabaseProvider;

  private Provider<SeriesDao> seriesDaoProvider;

  private Provider<SeriesListCache> seriesListCacheProvider;

  private Provider<SeriesComparator> seriesComparatorProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Filled by PreferenceStoreProvider, which asks the AppComponent for preferenceStore() on each
   * get. It is shared by the settings factories, the series, shows and notification repositories,
   * and the scheduler.
   */
  private Provider<d.b.a.d.a_2> preferenceStoreProvider;

  private Provider<EpisodesApiClient> episodesApiClientProvider;

  private Provider<RemoteSource<EpisodesPage>> episodesRemoteSourceProvider;

  private Provider<CachingSource<EpisodesPage>> episodesCachingSourceProvider;

  private Provider<EpisodeMapper> episodeMapperProvider;

  private Provider<SeasonMapper> seasonMapperProvider;

  private Provider<SeriesMapper> seriesMapperProvider;

  private Provider<WatchedStateCache> watchedStateCacheProvider;

  /**
   * Stored as the factory type itself, not wrapped in DoubleCheck, so this field caches no
   * instance; only the watched state cache it reads from is single.
   */
  private WatchedStateSource_Factory watchedStateSourceProvider;

  private Provider<WatchedDao> watchedDaoProvider;

  private Provider<WatchedRepositoryImpl> watchedRepositoryImplProvider;

  /**
   * Not cached, yet passed into the episode, series details, notification and shows repositories.
   * Each of those receives this same provider object, which forwards to the single cached
   * WatchedRepositoryImpl.
   */
  private WatchedInteractor_Factory watchedInteractorProvider;

  private Provider<EpisodeRepositoryImpl> episodeRepositoryImplProvider;

  private Provider<EpisodeRepository> episodeRepositoryProvider;

  private Provider<SeriesDetailsMapper> seriesDetailsMapperProvider;

  private Provider<SeriesInfoMapper> seriesInfoMapperProvider;

  private Provider<SeriesImageMapper> seriesImageMapperProvider;

  /**
   * Held uncached here; the cached instance lives one level up, in
   * seriesDetailsRepositoryProvider.
   */
  private SeriesDetailsRepositoryImpl_Factory seriesDetailsRepositoryImplProvider;

  private Provider<SeriesDetailsRepository> seriesDetailsRepositoryProvider;

  private SeriesFilterSettings_Factory seriesFilterSettingsProvider;

  private SeriesSortSettings_Factory seriesSortSettingsProvider;

  private Provider<SeriesRepositoryImpl> seriesRepositoryImplProvider;

  private Provider<SeriesRepository> seriesRepositoryProvider;

  private Provider<NotificationDao> notificationDaoProvider;

  /**
   * Typed as the nested class, not as Provider, because it is only handed to factory create
   * methods.
   */
  private UserSettingsProvider userSettingsProvider;

  private ResourcesProvider resourcesProvider;

  private NotificationTextFormatter_Factory notificationTextFormatterProvider;

  private NotificationRepositoryImpl_Factory notificationRepositoryImplProvider;

  private NotificationRepository_Factory notificationRepositoryProvider;

  private NotificationSettings_Factory notificationSettingsProvider;

  private NotificationsInteractorImpl_Factory notificationsInteractorImplProvider;

  private NotificationsInteractor_Factory notificationsInteractorProvider;

  /**
   * Read by the series request providers and also passed directly into ShowsRepositoryImpl, so
   * both get their client from the same AppComponent accessor.
   */
  private SeriesApiClientProvider seriesApiClientProvider;

  private Provider<RemoteRequest<SeriesData>> seriesRemoteRequestProvider;

  private Provider<CachingRequest<SeriesData>> seriesCachingRequestProvider;

  private Provider<RemoteRequest<List<SeriesData>>> seriesListRemoteRequestProvider;

  private Provider<CachingRequest<List<SeriesData>>> seriesListCachingRequestProvider;

  private ShowChangeEmitterProvider showChangeEmitterProvider;

  private Provider<ShowChangeListener> showChangeListenerProvider;

  private Provider<ShowMapper> showMapperProvider;

  private Provider<ImageDao> imageDaoProvider;

  private ShowSortSettings_Factory showSortSettingsProvider;

  private ShowFilterSettings_Factory showFilterSettingsProvider;

  private Provider<ShowsRepositoryImpl> showsRepositoryImplProvider;

  private Provider<ShowsRepository> showsRepositoryProvider;

  private Provider<SeriesProgressCalculator> seriesProgressCalculatorProvider;

  /**
   * Uncached: the loader holds episodeNotificationInteractorProvider, which wraps this factory, so
   * how often a new interactor is built depends on how often the loader calls get.
   */
  private EpisodeNotificationInteractorImpl_Factory episodeNotificationInteractorImplProvider;

  private EpisodeNotificationInteractor_Factory episodeNotificationInteractorProvider;

  private Provider<NotificationSchedulerImpl> notificationSchedulerImplProvider;

  private Provider<NotificationScheduler> notificationSchedulerProvider;

  private Provider<EpisodeNotificationEvents> episodeNotificationEventsProvider;

  private ShowChangeSubjectProvider showChangeSubjectProvider;

  private Provider<EpisodeNotificationLoader> episodeNotificationLoaderProvider;

  /**
   * Kept because injectWorker reads most worker fields straight from the AppComponent instead of
   * through the providers above.
   */
  private AppComponent appComponent;

  /**
   * Reached only from Builder.build, which has already checked that an AppComponent is set and
   * filled in default modules.
   */
  private EpisodeNotificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory's create call captures the provider objects
   * passed to it, so a field read here before it is assigned would be captured as null and would
   * fail only later, when get runs. To add a binding, assign it after everything it depends on.
   */
  private void initialize(final Builder builder) {
    // Not cached: every get calls remoteDataSource() on the AppComponent, so this component holds
    // no instance of its own.
    this.remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponent);
    this.searchApiProvider = DoubleCheck.provider(SeriesModule_ProvideSearchApiFactory.create(builder.seriesModule));
    this.connectivityCheckerProvider = new ConnectivityCheckerProvider(builder.appComponent);
    // The search service depends on the cached search API and the uncached connectivity checker.
    // DoubleCheck makes the first service built the only one, so the checker instance it holds is
    // the one from that first get.
    this.searchServiceProvider = DoubleCheck.provider(SeriesModule_ProvideSearchServiceFactory.create(
        builder.seriesModule, searchApiProvider, connectivityCheckerProvider));
    this.contextProvider = new ContextProvider(builder.appComponent);
    // One database per component. The series, watched, notification and image DAO providers below
    // all derive from this provider, so they share that single database.
    this.seriesDatabaseProvider = DoubleCheck.provider(CacheModule_ProvideSeriesDatabaseFactory.create(contextProvider));
    this.seriesDaoProvider = DoubleCheck.provider(CacheModule_ProvideSeriesDaoFactory.create(seriesDatabaseProvider));
    this.seriesListCacheProvider = DoubleCheck.provider(SeriesListCache_Factory.create());
    this.seriesComparatorProvider = DoubleCheck.provider(SeriesComparator_Factory.create());
    this.loggerProvider = new LoggerProvider(builder.appComponent);
    this.preferenceStoreProvider = new PreferenceStoreProvider(builder.appComponent);
    this.episodesApiClientProvider = new EpisodesApiClientProvider(builder.appComponent);
    this.episodesRemoteSourceProvider = DoubleCheck.provider(SeriesModule_ProvideEpisodesRemoteSourceFactory.create(
        builder.seriesModule, episodesApiClientProvider));
    this.episodesCachingSourceProvider = DoubleCheck.provider(SeriesModule_ProvideEpisodesCachingSourceFactory.create(
        builder.seriesModule, episodesRemoteSourceProvider));
    this.episodeMapperProvider = DoubleCheck.provider(EpisodeMapper_Factory.create());
    this.seasonMapperProvider = DoubleCheck.provider(SeasonMapper_Factory.create());
    this.seriesMapperProvider = DoubleCheck.provider(SeriesMapper_Factory.create());
    this.watchedStateCacheProvider = DoubleCheck.provider(WatchedStateCache_Factory.create());
    // Wraps the cached watched state cache. New sources made from this factory all read the same
    // cache.
    this.watchedStateSourceProvider = WatchedStateSource_Factory.create(watchedStateCacheProvider);
    this.watchedDaoProvider = DoubleCheck.provider(CacheModule_ProvideWatchedDaoFactory.create(seriesDatabaseProvider));
    // The episode and season mapper factories are created inline and not stored, because nothing
    // else here needs them.
    this.watchedRepositoryImplProvider = DoubleCheck.provider(WatchedRepositoryImpl_Factory.create(loggerProvider,
        watchedStateSourceProvider, watchedDaoProvider, WatchedEpisodeMapper_Factory.create(),
        WatchedSeasonMapper_Factory.create()));
    this.watchedInteractorProvider = WatchedInteractor_Factory.create(watchedRepositoryImplProvider);
    // The scheduler factories are created inline for each consumer instead of being held in
    // fields. Several of them reappear further down as separate create calls.
    this.episodeRepositoryImplProvider = DoubleCheck.provider(EpisodeRepositoryImpl_Factory.create(loggerProvider,
        episodesCachingSourceProvider, seriesDaoProvider, remoteDataSourceProvider, episodeMapperProvider,
        seasonMapperProvider, seriesMapperProvider, watchedInteractorProvider, IoSchedulerProvider_Factory.create(),
        ComputationSchedulerProvider_Factory.create()));
    // SeriesModule turns the cached implementation into the EpisodeRepository binding. The binding
    // is cached again, so repeated get calls return one object.
    this.episodeRepositoryProvider = DoubleCheck.provider(SeriesModule_ProvideEpisodeRepositoryFactory.create(
        builder.seriesModule, episodeRepositoryImplProvider));
    this.seriesDetailsMapperProvider = DoubleCheck.provider(SeriesDetailsMapper_Factory.create());
    this.seriesInfoMapperProvider = DoubleCheck.provider(SeriesInfoMapper_Factory.create(seriesDetailsMapperProvider));
    this.seriesImageMapperProvider = DoubleCheck.provider(SeriesImageMapper_Factory.create());
    // The API client here is episodesApiClientProvider, the same one the episode remote source
    // uses. The IO scheduler is again a fresh inline factory.
    this.seriesDetailsRepositoryImplProvider = SeriesDetailsRepositoryImpl_Factory.create(loggerProvider,
        episodesApiClientProvider, seriesDaoProvider, seriesInfoMapperProvider, seriesImageMapperProvider,
        watchedInteractorProvider, IoSchedulerProvider_Factory.create());
    this.seriesDetailsRepositoryProvider = DoubleCheck.provider(SeriesModule_ProvideSeriesDetailsRepositoryFactory.create(
        builder.seriesModule, seriesDetailsRepositoryImplProvider));
    // Both settings factories take the same preference store and logger. Neither is cached, so
    // each consumer may build its own settings object over the shared store.
    this.seriesFilterSettingsProvider = SeriesFilterSettings_Factory.create(preferenceStoreProvider, loggerProvider);
    this.seriesSortSettingsProvider = SeriesSortSettings_Factory.create(preferenceStoreProvider, loggerProvider);
    // The series repository impl gathers the search service, DAO, list cache, comparator, both
    // repositories and both settings. Because it is cached, the providers it captured are read
    // only when it is first built.
    this.seriesRepositoryImplProvider = DoubleCheck.provider(SeriesRepositoryImpl_Factory.create(searchServiceProvider,
        seriesDaoProvider, seriesListCacheProvider, seriesComparatorProvider, loggerProvider, preferenceStoreProvider,
        episodeRepositoryProvider, seriesDetailsRepositoryProvider, seriesFilterSettingsProvider,
        seriesSortSettingsProvider));
    // The SeriesRepository binding is shared by the episode notification interactor, the
    // notification scheduler and the shows repository.
    this.seriesRepositoryProvider = DoubleCheck.provider(SeriesRepositoryBinding_Factory.create(seriesRepositoryImplProvider));
    this.notificationDaoProvider = DoubleCheck.provider(CacheModule_ProvideNotificationDaoFactory.create(seriesDatabaseProvider));
    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    this.notificationTextFormatterProvider = NotificationTextFormatter_Factory.create(resourcesProvider);
    // Uncached notification repository. It combines the watched interactor, the notification DAO,
    // user settings, a time calculator, the text formatter and the preference store.
    this.notificationRepositoryImplProvider = NotificationRepositoryImpl_Factory.create(watchedInteractorProvider,
        notificationDaoProvider, userSettingsProvider, NotificationTimeCalculator_Factory.create(), loggerProvider,
        notificationTextFormatterProvider, preferenceStoreProvider);
    this.notificationRepositoryProvider = NotificationRepository_Factory.create(notificationRepositoryImplProvider);
    this.notificationSettingsProvider = NotificationSettings_Factory.create(preferenceStoreProvider, loggerProvider);
    // The ID generator factory is created inline. Because the interactor is not cached, any new
    // interactor receives whatever instances these factories produce on its own get.
    this.notificationsInteractorImplProvider = NotificationsInteractorImpl_Factory.create(preferenceStoreProvider,
        loggerProvider, NotificationIdGenerator_Factory.create(), notificationRepositoryProvider,
        notificationSettingsProvider);
    this.notificationsInteractorProvider = NotificationsInteractor_Factory.create(notificationsInteractorImplProvider);
    this.seriesApiClientProvider = new SeriesApiClientProvider(builder.appComponent);
    // Single-series requests: the remote request wraps the series API client, and the caching
    // request wraps that cached remote request.
    this.seriesRemoteRequestProvider = DoubleCheck.provider(ShowsModule_ProvideSeriesRemoteRequestFactory.create(
        builder.showsModule, seriesApiClientProvider));
    this.seriesCachingRequestProvider = DoubleCheck.provider(ShowsModule_ProvideSeriesCachingRequestFactory.create(
        builder.showsModule, seriesRemoteRequestProvider));
    // The list path mirrors the single-series path with a separate remote request and caching
    // request pair, both cached, on the same API client.
    this.seriesListRemoteRequestProvider = DoubleCheck.provider(ShowsModule_ProvideSeriesListRemoteRequestFactory.create(
        builder.showsModule, seriesApiClientProvider));
    this.seriesListCachingRequestProvider = DoubleCheck.provider(ShowsModule_ProvideSeriesListCachingRequestFactory.create(
        builder.showsModule, seriesListRemoteRequestProvider));
    // The AppComponent's show change emitter feeds the change listener, the notification events
    // and the loader below. Each get asks the AppComponent again.
    this.showChangeEmitterProvider = new ShowChangeEmitterProvider(builder.appComponent);
    this.showChangeListenerProvider = DoubleCheck.provider(ShowChangeListener_Factory.create(showChangeEmitterProvider));
    this.showMapperProvider = DoubleCheck.provider(ShowMapper_Factory.create());
    this.imageDaoProvider = DoubleCheck.provider(CacheModule_ProvideImageDaoFactory.create(seriesDatabaseProvider));
    this.showSortSettingsProvider = ShowSortSettings_Factory.create(preferenceStoreProvider, loggerProvider);
    this.showFilterSettingsProvider = ShowFilterSettings_Factory.create(preferenceStoreProvider, loggerProvider);
    // The shows repository impl combines the API client, both caching requests, the change
    // listener, mapper, image DAO, preference store, watched interactor, series repository and
    // both show settings.
    this.showsRepositoryImplProvider = DoubleCheck.provider(ShowsRepositoryImpl_Factory.create(seriesApiClientProvider,
        seriesCachingRequestProvider, seriesListCachingRequestProvider, showChangeListenerProvider, showMapperProvider,
        imageDaoProvider, loggerProvider, IoSchedulerProvider_Factory.create(), preferenceStoreProvider,
        watchedInteractorProvider, seriesRepositoryProvider, showSortSettingsProvider, showFilterSettingsProvider));
    this.showsRepositoryProvider = DoubleCheck.provider(ShowsRepositoryBinding_Factory.create(showsRepositoryImplProvider));
    this.seriesProgressCalculatorProvider = DoubleCheck.provider(SeriesProgressCalculator_Factory.create());
    // The airing filter and date formatter factories are created inline. The computation and main
    // scheduler factories are passed as separate instances from those used elsewhere.
    this.episodeNotificationInteractorImplProvider = EpisodeNotificationInteractorImpl_Factory.create(
        remoteDataSourceProvider, seriesRepositoryProvider, notificationsInteractorProvider,
        AiringEpisodeFilter_Factory.create(), loggerProvider, showsRepositoryProvider,
        NotificationDateFormatter_Factory.create(), seriesProgressCalculatorProvider,
        ComputationSchedulerProvider_Factory.create(), MainSchedulerProvider_Factory.create());
    this.episodeNotificationInteractorProvider = EpisodeNotificationInteractor_Factory.create(
        episodeNotificationInteractorImplProvider);
    // The scheduler implementation is cached and takes the remote data source, series repository,
    // notifications interactor, preference store and logger.
    this.notificationSchedulerImplProvider = DoubleCheck.provider(NotificationSchedulerImpl_Factory.create(
        remoteDataSourceProvider, seriesRepositoryProvider, notificationsInteractorProvider, preferenceStoreProvider,
        loggerProvider));
    // Wraps the binding around the cached scheduler implementation. The result is what the loader
    // receives as its scheduler.
    this.notificationSchedulerProvider = e.c.a_2.a(NotificationSchedulerBinding_Factory.create(notificationSchedulerImplProvider));
    this.episodeNotificationEventsProvider = DoubleCheck.provider(EpisodeNotificationEvents_Factory.create(
        showChangeEmitterProvider));
    // Comes straight from the AppComponent's showChangeSubject() on each get and is passed only to
    // the loader.
    this.showChangeSubjectProvider = new ShowChangeSubjectProvider(builder.appComponent);
    // The loader is the root of this graph and the only object injectWorker takes from a local
    // provider. RetryCountProvider.getInstance() supplies the boxed retry count 2 from
    // RetryCountConstants. The loader is cached, so every worker injected through this component
    // gets the same loader.
    this.episodeNotificationLoaderProvider = DoubleCheck.provider(EpisodeNotificationLoader_Factory.create(
        RetryCountProvider.getInstance(), episodeNotificationInteractorProvider, notificationSchedulerProvider,
        loggerProvider, showsRepositoryProvider, episodeNotificationEventsProvider, showChangeEmitterProvider,
        showChangeSubjectProvider, WorkerSchedulerProvider_Factory.create(), ComputationSchedulerProvider_Factory.create(),
        IoSchedulerProvider_Factory.create()));
    // Assigned last, but injectWorker is the only reader and it can only run after construction
    // finishes.
    this.appComponent = builder.appComponent;
  }

  /**
   * Interface method called by the worker's owner. It discards the returned instance because
   * injection changes the worker in place.
   */
  @Override
  public void a(EpisodeNotificationWorkerJ instance) {
    injectWorker(instance);
  }

  /**
   * Sets seven worker fields. The loader comes from the cached provider; the other six are read
   * fresh from the AppComponent on each call. If any of those accessors returns null,
   * Preconditions.checkNotNull throws with the shown message, and the fields set before it stay
   * set.
   */
  private EpisodeNotificationWorkerJ injectWorker(EpisodeNotificationWorkerJ instance) {
    EpisodeNotificationWorkerMembersInjector.injectWorkerState(instance, episodeNotificationLoaderProvider.get());
    EpisodeNotificationWorkerMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    // remoteDataSource() is stored in the worker's remoteDataSource field through
    // injectPreferences.
    EpisodeNotificationWorkerMembersInjector.injectPreferences(instance, Preconditions.checkNotNull(
        appComponent.remoteDataSource(), "Cannot return null from a non-@Nullable component method"));
    // appPreferences() is stored in the worker's appPreferences field through injectLogger.
    EpisodeNotificationWorkerMembersInjector.injectLogger(instance, Preconditions.checkNotNull(
        appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
    // loggingSwitch() is stored in the worker's loggingSwitch field through injectNavigator.
    EpisodeNotificationWorkerMembersInjector.injectNavigator(instance, Preconditions.checkNotNull(
        appComponent.loggingSwitch(), "Cannot return null from a non-@Nullable component method"));
    EpisodeNotificationWorkerMembersInjector.injectFeature(instance, Preconditions.checkNotNull(
        appComponent.episodeNotificationSetter(), "Cannot return null from a non-@Nullable component method"));
    EpisodeNotificationWorkerMembersInjector.injectEventLogger(instance, Preconditions.<EventLogger>checkNotNull(
        appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like each nested provider below, this keeps only the AppComponent and asks it on every get
   * without caching the result. A null result throws instead of being passed on.
   */
  private static class ShowChangeSubjectProvider implements Provider<f.a.x.i_2<ShowChangeEvent>> {
    private final AppComponent appComponent;

    ShowChangeSubjectProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f.a.x.i_2<ShowChangeEvent> get() {
      return Preconditions.checkNotNull(appComponent.showChangeSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the change listener, the notification events and the loader. Each of them may
   * receive a fresh result from showChangeEmitter().
   */
  private static class ShowChangeEmitterProvider implements Provider<ShowChangeEmitter> {
    private final AppComponent appComponent;

    ShowChangeEmitterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShowChangeEmitter get() {
      return Preconditions.checkNotNull(appComponent.showChangeEmitter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves both series request chains and the shows repository.
   */
  private static class SeriesApiClientProvider implements Provider<SeriesApiClient> {
    private final AppComponent appComponent;

    SeriesApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SeriesApiClient get() {
      return Preconditions.checkNotNull(appComponent.seriesApiClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the notification text formatter.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(appComponent.resources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the notification repository.
   */
  private static class UserSettingsProvider implements Provider<UserSettings> {
    private final AppComponent appComponent;

    UserSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettings get() {
      return Preconditions.checkNotNull(appComponent.userSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the episodes remote source and the series details repository.
   */
  private static class EpisodesApiClientProvider implements Provider<EpisodesApiClient> {
    private final AppComponent appComponent;

    EpisodesApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodesApiClient get() {
      return Preconditions.checkNotNull(appComponent.episodesApiClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Has the most consumers in initialize; each get goes back to preferenceStore().
   */
  private static class PreferenceStoreProvider implements Provider<d.b.a.d.a_2> {
    private final AppComponent appComponent;

    PreferenceStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d.b.a.d.a_2 get() {
      return Preconditions.checkNotNull(appComponent.preferenceStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to nearly every factory. injectWorker calls appComponent.logger() directly instead of
   * using this provider.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(appComponent.logger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the database factory reads the context, and it is cached, so this get runs at most once
   * through that path.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the search service factory.
   */
  private static class ConnectivityCheckerProvider implements Provider<ConnectivityChecker> {
    private final AppComponent appComponent;

    ConnectivityCheckerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectivityChecker get() {
      return Preconditions.checkNotNull(appComponent.connectivityChecker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * injectWorker reads remoteDataSource() directly and does not go through this provider.
   */
  private static class RemoteDataSourceProvider implements Provider<RemoteDataSource> {
    private final AppComponent appComponent;

    RemoteDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteDataSource get() {
      return Preconditions.checkNotNull(appComponent.remoteDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two modules and the required AppComponent. No setters are shown for the modules,
   * so build fills them with new default instances.
   */
  public static final class Builder {
    private SeriesModule seriesModule;

    private ShowsModule showsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null but keeps nothing; the retry count reaches the loader through
     * RetryCountProvider instead.
     */
    @Deprecated
    public Builder deprecatedModule(RetryCountConstants deprecatedModule) {
      Preconditions.checkNotNull(deprecatedModule);
      return this;
    }

    /**
     * Despite its name, this setter takes the AppComponent, and null is rejected immediately.
     */
    public Builder appModule(AppComponent appModule) {
      this.appComponent = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fills in missing modules first, then requires the AppComponent. A builder with no appModule
     * call throws IllegalStateException naming the class, and no component is created.
     */
    public EpisodeNotificationWorkerInjector build() {
      if (seriesModule == null) {
        this.seriesModule = new SeriesModule();
      }
      if (showsModule == null) {
        this.showsModule = new ShowsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EpisodeNotificationComponent(this);
    }
  }
}
