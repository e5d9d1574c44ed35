package com.dornetor.tvaddict.features.seriessearch.di;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.common.api.TvdbApi;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.common.image.ImageService;
import com.dornetor.tvaddict.schedulers.SeriesApi;
import com.dornetor.tvaddict.core.data.cache.CacheDaoFactory;
import com.dornetor.tvaddict.core.data.cache.EpisodeDaoFactory;
import com.dornetor.tvaddict.core.data.cache.ImageDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabaseFactory;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.core.data.cache.image.ImageDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.core.data.cache.validity.CacheDao;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.domain.data.CachedFetcher;
import com.dornetor.tvaddict.domain.data.CachedLoader;
import com.dornetor.tvaddict.domain.data.DateParserFactory;
import com.dornetor.tvaddict.domain.data.DateProviderFactory;
import com.dornetor.tvaddict.domain.data.QueryFilterFactory;
import com.dornetor.tvaddict.domain.data.RemoteFetcher;
import com.dornetor.tvaddict.domain.data.RemoteLoader;
import com.dornetor.tvaddict.domain.data.SortOrderFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodeErrorTransformerFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodeEvent;
import com.dornetor.tvaddict.domain.data.episode.EpisodeFilter;
import com.dornetor.tvaddict.domain.data.episode.EpisodeFilterFactory;
import com.dornetor.tvaddict.di.modules.EpisodeMapper;
import com.dornetor.tvaddict.domain.data.episode.EpisodeMapperFactory;
import com.dornetor.tvaddict.data.remote.EpisodeModule;
import com.dornetor.tvaddict.domain.data.episode.EpisodeModule_ProvideCachedEpisodeFetcherFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodeModule_ProvideCachedEpisodeListFetcherFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodeModule_ProvideEpisodeFetcherFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodeModule_ProvideEpisodeListFetcherFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodePreferences;
import com.dornetor.tvaddict.domain.data.episode.EpisodeRepository;
import com.dornetor.tvaddict.domain.data.episode.EpisodeRepositoryFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodeRepositoryImpl;
import com.dornetor.tvaddict.domain.data.episode.EpisodeRepositoryImplFactory;
import com.dornetor.tvaddict.domain.data.episode.EpisodeSyncTransformerFactory;
import com.dornetor.tvaddict.domain.data.image.ImageErrorTransformerFactory;
import com.dornetor.tvaddict.domain.data.image.ImageInteractorFactory;
import com.dornetor.tvaddict.domain.data.image.ImageInteractorImplFactory;
import com.dornetor.tvaddict.domain.data.image.ImageMapperFactory;
import com.dornetor.tvaddict.domain.data.image.ImageRepositoryFactory;
import com.dornetor.tvaddict.domain.data.image.ImageRepositoryImplFactory;
import com.dornetor.tvaddict.domain.data.image.ImageUrlBuilderFactory;
import com.dornetor.tvaddict.domain.data.image.ScreenDensityFactory;
import com.dornetor.tvaddict.domain.data.library.LibraryMapperFactory;
import com.dornetor.tvaddict.domain.data.library.LibrarySorterFactory;
import com.dornetor.tvaddict.domain.data.library.SeriesLibraryFactory;
import com.dornetor.tvaddict.domain.data.library.SeriesLibraryImplFactory;
import com.dornetor.tvaddict.domain.data.series.GenreMapper;
import com.dornetor.tvaddict.domain.data.series.GenreMapperFactory;
import com.dornetor.tvaddict.di.modules.SeasonMapper;
import com.dornetor.tvaddict.domain.data.series.SeasonMapperFactory;
import com.dornetor.tvaddict.di.modules.SeriesCacheMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesCacheMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataModule;
import com.dornetor.tvaddict.domain.data.series.SeriesDataModule_ProvideCachedSeriesLoaderFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataModule_ProvideSearchClientFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataModule_ProvideSearchServiceFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataModule_ProvideSeriesDetailsRepositoryFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataModule_ProvideSeriesLoaderFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataModule_ProvideSeriesRepositoryFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataSource;
import com.dornetor.tvaddict.domain.data.series.SeriesDataSourceFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDataSourceImpl;
import com.dornetor.tvaddict.domain.data.series.SeriesDataSourceImplFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsCacheMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsCacheMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsRepository;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsRepositoryImplFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesEntityMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesEntityMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesErrorTransformerFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesRepository;
import com.dornetor.tvaddict.domain.data.series.SeriesRepositoryImpl;
import com.dornetor.tvaddict.domain.data.series.SeriesRepositoryImplFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesSearchResultMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesSearchResultMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesSyncTransformerFactory;
import com.dornetor.tvaddict.features.seriessearch.search.TitleComparator;
import com.dornetor.tvaddict.features.seriessearch.search.TitleComparatorFactory;
import com.dornetor.tvaddict.domain.data.validity.ClockFactory;
import com.dornetor.tvaddict.domain.data.validity.LongValidityPeriodFactory;
import com.dornetor.tvaddict.domain.data.validity.ShortValidityPeriodFactory;
import com.dornetor.tvaddict.cache.validation.SystemClock;
import com.dornetor.tvaddict.domain.data.validity.SystemClockFactory;
import com.dornetor.tvaddict.domain.data.validity.ValidityStoreFactory;
import com.dornetor.tvaddict.cache.validation.ValidityStoreImpl;
import com.dornetor.tvaddict.domain.data.validity.ValidityStoreImplFactory;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.domain.usecase.SeriesAdderFactory;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.domain.usecase.SeriesNotificationEnablerFactory;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.domain.usecase.SeriesNotificationsRemoverFactory;
import com.dornetor.tvaddict.features.episodenotifications.presentation.EpisodeNotificationMapperFactory;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMergerFactory;
import com.dornetor.tvaddict.features.notifications.data.EpisodeNotificationCanceller;
import com.dornetor.tvaddict.features.notifications.data.EpisodeNotificationCancellerFactory;
import com.dornetor.tvaddict.features.notifications.data.EpisodeNotificationFilter;
import com.dornetor.tvaddict.features.notifications.data.EpisodeNotificationFilterFactory;
import com.dornetor.tvaddict.features.notifications.data.NotificationScheduler;
import com.dornetor.tvaddict.features.notifications.data.NotificationSettingsChecker;
import com.dornetor.tvaddict.features.notifications.data.NotificationSettingsCheckerFactory;
import com.dornetor.tvaddict.features.seriessearch.SearchActivity;
import com.dornetor.tvaddict.features.seriessearch.SearchActivity_MembersInjector;
import com.dornetor.tvaddict.features.seriessearch.SearchPresenter;
import com.dornetor.tvaddict.features.seriessearch.search.SearchItemComparator;
import com.dornetor.tvaddict.features.seriessearch.search.SearchItemComparatorFactory;
import com.dornetor.tvaddict.features.seriessearch.search.SearchItemMapper;
import com.dornetor.tvaddict.features.seriessearch.search.SearchItemMapperFactory;
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepository;
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepositoryFactory;
import com.dornetor.tvaddict.storage.local.LocalStore;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the object graph for the search screen from an AppComponent and three modules. The only
 * entry point is a(SearchActivity), which fills in the activity's presenter, image loader and
 * error reporter.
 */
public final class SearchComponentImpl implements SearchComponent {
  private Provider<SeriesDetailsCacheMapper> seriesDetailsCacheMapperProvider;

  private Provider<GenreMapper> genreMapperProvider;

  private SeriesDetailsRepositoryImplFactory seriesDetailsRepositoryImplFactory;

  private Provider<SeriesDetailsRepository> seriesDetailsRepositoryProvider;

  private SeriesSyncTransformerFactory seriesSyncTransformerFactory;

  private SeriesErrorTransformerFactory seriesErrorTransformerFactory;

  private Provider<SeriesDataSourceImpl> seriesDataSourceImplProvider;

  private Provider<SeriesDataSource> seriesDataSourceProvider;

  private Provider<ImageDao> imageDaoProvider;

  private ImageServiceProvider imageServiceProvider;

  private ResourcesProvider resourcesProvider;

  private ScreenDensityFactory screenDensityFactory;

  private ImageRepositoryImplFactory imageRepositoryImplFactory;

  private ImageRepositoryFactory imageRepositoryFactory;

  private ImageErrorTransformerFactory imageErrorTransformerFactory;

  private ImageInteractorImplFactory imageInteractorImplFactory;

  private ImageInteractorFactory imageInteractorFactory;

  private TvdbApiProvider tvdbApiProvider;

  private Provider<RemoteFetcher<Episode>> episodeFetcherProvider;

  private Provider<CachedFetcher<Episode>> cachedEpisodeFetcherProvider;

  private Provider<RemoteFetcher<List<Episode>>> episodeListFetcherProvider;

  private Provider<CachedFetcher<List<Episode>>> cachedEpisodeListFetcherProvider;

  private EpisodePreferencesProvider episodePreferencesProvider;

  private Provider<EpisodeFilter> episodeFilterProvider;

  private Provider<EpisodeMapper> episodeMapperProvider;

  private Provider<EpisodeDao> episodeDaoProvider;

  /**
   * Not set until the last step of initialize. The providers built before that hold their own
   * reference taken from the builder.
   */
  private AppComponent appComponent;

  private EpisodeSyncTransformerFactory episodeSyncTransformerFactory;

  private DisplayProvider displayProvider;

  private EpisodeErrorTransformerFactory episodeErrorTransformerFactory;

  private LocalStoreProvider localStoreProvider;

  private Provider<EpisodeRepositoryImpl> episodeRepositoryImplProvider;

  private Provider<SeriesSearchService> searchServiceProvider;

  private Provider<EpisodeRepository> episodeRepositoryProvider;

  private SettingsProvider settingsProvider;

  private Provider<SeriesMapMerger> seriesMapMergerProvider;

  private Provider<SeriesSearchClient> searchClientProvider;

  private SeriesLibraryImplFactory seriesLibraryImplFactory;

  private ContextProvider contextProvider;

  private SeriesLibraryFactory seriesLibraryFactory;

  private Provider<SeriesDatabase> seriesDatabaseProvider;

  private Provider<SearchItemMapper> searchItemMapperProvider;

  private Provider<SeriesDao> seriesDaoProvider;

  private Provider<SearchItemComparator> searchItemComparatorProvider;

  private Provider<SeriesSearchResultMapper> seriesSearchResultMapperProvider;

  private SearchModule_GetLimitFactory limitFactory;

  private Provider<TitleComparator> titleComparatorProvider;

  private Provider<SeriesSearchRepository> seriesSearchRepositoryProvider;

  private SchedulersProvider schedulersProvider;

  private ValueProvider internetCheckerProvider;

  private SeriesApiProvider seriesApiProvider;

  private Provider<NotificationSettingsChecker> notificationSettingsCheckerProvider;

  private Provider<RemoteLoader<Series>> seriesLoaderProvider;

  private Provider<SeriesNotificationEnabler> seriesNotificationEnablerProvider;

  private Provider<CachedLoader<Series>> cachedSeriesLoaderProvider;

  private Provider<SeriesAdder> seriesAdderProvider;

  private Provider<SeriesEntityMapper> seriesEntityMapperProvider;

  private EpisodeEventsProvider episodeEventsProvider;

  private Provider<SeriesCacheMapper> seriesCacheMapperProvider;

  private Provider<EpisodeNotificationFilter> episodeNotificationFilterProvider;

  private Provider<SeasonMapper> seasonMapperProvider;

  private NotificationSchedulerProvider notificationSchedulerProvider;

  private Provider<SystemClock> systemClockProvider;

  private Provider<EpisodeNotificationCanceller> episodeNotificationCancellerProvider;

  private ClockFactory clockFactory;

  private Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider;

  private Provider<CacheDao> cacheDaoProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  private Provider<ValidityStoreImpl> validityStoreImplProvider;

  private ValidityStoreFactory validityStoreFactory;

  private Provider<SeriesRepositoryImpl> seriesRepositoryImplProvider;

  private Provider<SeriesRepository> seriesRepositoryProvider;

  private Provider<SeriesDetailsMapper> seriesDetailsMapperProvider;

  /**
   * Runs on every injection. The presenter comes from searchPresenterProvider, but the image
   * loader and error reporter are fetched from appComponent again each time. A null from either
   * getter throws NullPointerException here, so the activity field is never left null.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectPresenter(instance, searchPresenterProvider.get());
    SearchActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The error reporter is whatever getConnectivityMonitor() returns. DisplayProvider hands out
    // the same getter's result as the Logger.
    SearchActivity_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNull(appComponent.getConnectivityMonitor(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Private, so instances come only from Builder.build(). By then appComponent is set and every
   * module is non-null.
   */
  private SearchComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Java passes each field's current value to the factory, so a provider field must
   * be assigned before any line that hands it on, or the factory receives null. For example,
   * searchClientProvider needs searchServiceProvider and settingsProvider from the lines above it.
   * episodeRepositoryImplProvider needs the whole series chain, ending in
   * seriesDataSourceProvider.
   */
  private void initialize(final Builder builder) {
    // DisplayProvider and the other nested provider classes look up appComponent on every get(),
    // not once here.
    this.displayProvider = new DisplayProvider(builder.appComponent);
    this.localStoreProvider = new LocalStoreProvider(builder.appComponent);
    // builder.dataModule is always a fresh SeriesDataModule, because Builder has no setter for it.
    this.searchServiceProvider = e.c.d_2.a(SeriesDataModule_ProvideSearchServiceFactory.create(builder.dataModule));
    this.settingsProvider = new SettingsProvider(builder.appComponent);
    // The search client's TokenProvider is whatever SettingsProvider fetches through
    // getTrackerRepo().
    this.searchClientProvider = e.c.d_2.a(SeriesDataModule_ProvideSearchClientFactory.create(builder.dataModule, searchServiceProvider, settingsProvider));
    this.contextProvider = new ContextProvider(builder.appComponent);
    // One database provider feeds the series, cache, image and episode DAOs created below.
    this.seriesDatabaseProvider = e.c.d_2.a(SeriesDatabaseFactory.create(contextProvider));
    this.seriesDaoProvider = e.c.d_2.a(SeriesDaoFactory.create(seriesDatabaseProvider));
    this.seriesSearchResultMapperProvider = e.c.d_2.a(SeriesSearchResultMapperFactory.create());
    this.titleComparatorProvider = e.c.d_2.a(TitleComparatorFactory.create());
    this.schedulersProvider = new SchedulersProvider(builder.appComponent);
    this.seriesApiProvider = new SeriesApiProvider(builder.appComponent);
    // The series loader needs seriesApiProvider from the line above. The cached loader on the next
    // line needs this one.
    this.seriesLoaderProvider = e.c.d_2.a(SeriesDataModule_ProvideSeriesLoaderFactory.create(builder.dataModule, seriesApiProvider));
    this.cachedSeriesLoaderProvider = e.c.d_2.a(SeriesDataModule_ProvideCachedSeriesLoaderFactory.create(builder.dataModule, seriesLoaderProvider));
    this.seriesEntityMapperProvider = e.c.d_2.a(SeriesEntityMapperFactory.create());
    this.seriesCacheMapperProvider = e.c.d_2.a(SeriesCacheMapperFactory.create());
    this.seasonMapperProvider = e.c.d_2.a(SeasonMapperFactory.create());
    this.systemClockProvider = e.c.d_2.a(SystemClockFactory.create());
    // clockFactory reads systemClockProvider, so the clock lines must precede the validity store.
    this.clockFactory = ClockFactory.create(systemClockProvider);
    this.cacheDaoProvider = e.c.d_2.a(CacheDaoFactory.create(seriesDatabaseProvider));
    this.validityStoreImplProvider = e.c.d_2.a(ValidityStoreImplFactory.create(displayProvider, clockFactory, cacheDaoProvider, ShortValidityPeriodFactory.create(),
        LongValidityPeriodFactory.create()));
    // This same validityStoreFactory goes to the series, series details, image and episode
    // repositories.
    this.validityStoreFactory = ValidityStoreFactory.create(validityStoreImplProvider);
    // Needs the cached loader, the series DAO, the three mappers and the validity store, all
    // assigned above.
    this.seriesRepositoryImplProvider = e.c.d_2.a(SeriesRepositoryImplFactory.create(displayProvider, cachedSeriesLoaderProvider, seriesDaoProvider, localStoreProvider,
        seriesEntityMapperProvider, seriesCacheMapperProvider, seasonMapperProvider, validityStoreFactory, DateParserFactory.create(),
        DateProviderFactory.create()));
    this.seriesRepositoryProvider = e.c.d_2.a(SeriesDataModule_ProvideSeriesRepositoryFactory.create(builder.dataModule, seriesRepositoryImplProvider));
    this.seriesDetailsMapperProvider = e.c.d_2.a(SeriesDetailsMapperFactory.create());
    this.seriesDetailsCacheMapperProvider = e.c.d_2.a(SeriesDetailsCacheMapperFactory.create(seriesDetailsMapperProvider));
    this.genreMapperProvider = e.c.d_2.a(GenreMapperFactory.create());
    this.seriesDetailsRepositoryImplFactory = SeriesDetailsRepositoryImplFactory.create(displayProvider, seriesApiProvider, seriesDaoProvider,
        seriesDetailsCacheMapperProvider, genreMapperProvider, validityStoreFactory, DateParserFactory.create());
    // Takes the plain factory object rather than a provider from e.c.d_2.a, so the factory must
    // already be assigned.
    this.seriesDetailsRepositoryProvider = e.c.d_2.a(SeriesDataModule_ProvideSeriesDetailsRepositoryFactory.create(builder.dataModule, seriesDetailsRepositoryImplFactory));
    this.seriesSyncTransformerFactory = SeriesSyncTransformerFactory.create(schedulersProvider, displayProvider);
    this.seriesErrorTransformerFactory = SeriesErrorTransformerFactory.create(schedulersProvider, displayProvider);
    // The data source joins remote search with the local series DAO and both series repositories.
    // The episode repository, the library, the search repository and the notification canceller
    // all take seriesDataSourceProvider, so this must stay ahead of them.
    this.seriesDataSourceImplProvider = e.c.d_2.a(SeriesDataSourceImplFactory.create(searchClientProvider, seriesDaoProvider, seriesSearchResultMapperProvider,
        titleComparatorProvider, displayProvider, schedulersProvider, seriesRepositoryProvider, seriesDetailsRepositoryProvider,
        seriesSyncTransformerFactory, seriesErrorTransformerFactory));
    this.seriesDataSourceProvider = e.c.d_2.a(SeriesDataSourceFactory.create(seriesDataSourceImplProvider));
    this.imageDaoProvider = e.c.d_2.a(ImageDaoFactory.create(seriesDatabaseProvider));
    this.imageServiceProvider = new ImageServiceProvider(builder.appComponent);
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    this.screenDensityFactory = ScreenDensityFactory.create(resourcesProvider);
    // Screen density comes from resourcesProvider, assigned two lines above. The image chain must
    // be complete before seriesLibraryImplFactory, which takes imageInteractorFactory.
    this.imageRepositoryImplFactory = ImageRepositoryImplFactory.create(validityStoreFactory, imageDaoProvider, imageServiceProvider, ImageMapperFactory.create(),
        displayProvider, screenDensityFactory, schedulersProvider);
    this.imageRepositoryFactory = ImageRepositoryFactory.create(imageRepositoryImplFactory);
    this.imageErrorTransformerFactory = ImageErrorTransformerFactory.create(schedulersProvider, displayProvider);
    this.imageInteractorImplFactory = ImageInteractorImplFactory.create(schedulersProvider, displayProvider, ImageUrlBuilderFactory.create(), imageRepositoryFactory,
        imageErrorTransformerFactory);
    this.imageInteractorFactory = ImageInteractorFactory.create(imageInteractorImplFactory);
    this.tvdbApiProvider = new TvdbApiProvider(builder.appComponent);
    // builder.episodeModule is always a fresh EpisodeModule, because Builder has no setter for it.
    // All four episode fetchers come from it.
    this.episodeFetcherProvider = e.c.d_2.a(EpisodeModule_ProvideEpisodeFetcherFactory.create(builder.episodeModule, tvdbApiProvider));
    // Each cached fetcher wraps the remote fetcher assigned on the line before it.
    this.cachedEpisodeFetcherProvider = e.c.d_2.a(EpisodeModule_ProvideCachedEpisodeFetcherFactory.create(builder.episodeModule, episodeFetcherProvider));
    this.episodeListFetcherProvider = e.c.d_2.a(EpisodeModule_ProvideEpisodeListFetcherFactory.create(builder.episodeModule, tvdbApiProvider));
    this.cachedEpisodeListFetcherProvider = e.c.d_2.a(EpisodeModule_ProvideCachedEpisodeListFetcherFactory.create(builder.episodeModule, episodeListFetcherProvider));
    this.episodePreferencesProvider = new EpisodePreferencesProvider(builder.appComponent);
    // episodePreferencesProvider also feeds the episode notification filter and the canceller.
    // Each get() reads appComponent again.
    this.episodeFilterProvider = e.c.d_2.a(EpisodeFilterFactory.create(episodePreferencesProvider));
    this.episodeMapperProvider = e.c.d_2.a(EpisodeMapperFactory.create());
    this.episodeDaoProvider = e.c.d_2.a(EpisodeDaoFactory.create(seriesDatabaseProvider));
    this.episodeSyncTransformerFactory = EpisodeSyncTransformerFactory.create(schedulersProvider, displayProvider);
    this.episodeErrorTransformerFactory = EpisodeErrorTransformerFactory.create(schedulersProvider, displayProvider);
    // The episode repository depends on the series side through seriesDataSourceProvider. That is
    // why the series chain is built first.
    this.episodeRepositoryImplProvider = e.c.d_2.a(EpisodeRepositoryImplFactory.create(tvdbApiProvider, cachedEpisodeFetcherProvider, cachedEpisodeListFetcherProvider,
        episodeFilterProvider, episodeMapperProvider, episodeDaoProvider, displayProvider, DateParserFactory.create(), schedulersProvider,
        validityStoreFactory, seriesDataSourceProvider, episodeSyncTransformerFactory, episodeErrorTransformerFactory));
    this.episodeRepositoryProvider = e.c.d_2.a(EpisodeRepositoryFactory.create(episodeRepositoryImplProvider));
    this.seriesMapMergerProvider = e.c.d_2.a(SeriesMapMergerFactory.create());
    // seriesLibraryFactory, made from this, is shared by the search repository and by the
    // notification enabler, series adder and notifications remover.
    this.seriesLibraryImplFactory = SeriesLibraryImplFactory.create(localStoreProvider, seriesDataSourceProvider, imageInteractorFactory, LibraryMapperFactory.create(),
        displayProvider, episodeRepositoryProvider, LibrarySorterFactory.create(), seriesMapMergerProvider, DateProviderFactory.create(),
        SortOrderFactory.create());
    this.seriesLibraryFactory = SeriesLibraryFactory.create(seriesLibraryImplFactory);
    this.searchItemMapperProvider = e.c.d_2.a(SearchItemMapperFactory.create());
    this.searchItemComparatorProvider = e.c.d_2.a(SearchItemComparatorFactory.create());
    // Supplied by builder.searchModule. The default SearchModule's getLimit() returns 100.
    this.limitFactory = SearchModule_GetLimitFactory.create(builder.searchModule);
    // Needs the library, the series data source, both search-item helpers and the limit. All of
    // these are assigned above.
    this.seriesSearchRepositoryProvider = e.c.d_2.a(SeriesSearchRepositoryFactory.create(seriesLibraryFactory, seriesDataSourceProvider, searchItemMapperProvider,
        seriesMapMergerProvider, searchItemComparatorProvider, SortOrderFactory.create(), QueryFilterFactory.create(),
        DateProviderFactory.create(), limitFactory));
    // Despite the field name, this supplies the AppPreferences returned by getInternetChecker().
    // Only the notification settings checker on the next line uses it.
    this.internetCheckerProvider = new ValueProvider(builder.appComponent);
    this.notificationSettingsCheckerProvider = e.c.d_2.a(NotificationSettingsCheckerFactory.create(internetCheckerProvider, displayProvider));
    this.seriesNotificationEnablerProvider = e.c.d_2.a(SeriesNotificationEnablerFactory.create(seriesLibraryFactory, notificationSettingsCheckerProvider, schedulersProvider));
    this.seriesAdderProvider = e.c.d_2.a(SeriesAdderFactory.create(seriesLibraryFactory, schedulersProvider));
    this.episodeEventsProvider = new EpisodeEventsProvider(builder.appComponent);
    this.episodeNotificationFilterProvider = e.c.d_2.a(EpisodeNotificationFilterFactory.create(episodePreferencesProvider));
    this.notificationSchedulerProvider = new NotificationSchedulerProvider(builder.appComponent);
    // The canceller needs episodeRepositoryProvider and seriesDataSourceProvider, so it comes
    // after both. The notifications remover on the next line needs the canceller in turn.
    this.episodeNotificationCancellerProvider = e.c.d_2.a(EpisodeNotificationCancellerFactory.create(episodeRepositoryProvider, EpisodeNotificationMapperFactory.create(),
        seriesDataSourceProvider, displayProvider, episodeEventsProvider, episodePreferencesProvider, episodeNotificationFilterProvider,
        notificationSchedulerProvider, schedulersProvider));
    this.seriesNotificationsRemoverProvider = e.c.d_2.a(SeriesNotificationsRemoverFactory.create(seriesLibraryFactory, episodeNotificationCancellerProvider, schedulersProvider));
    // Built last among the providers because it needs the search repository and all three series
    // actions. It is wrapped with e.c.a_2.a, unlike the other providers here, which use e.c.d_2.a.
    this.searchPresenterProvider = e.c.a_2.a(SearchModule_CreatePresenterFactory.create(builder.searchModule, displayProvider, seriesSearchRepositoryProvider,
        seriesNotificationEnablerProvider, seriesAdderProvider, seriesNotificationsRemoverProvider));
    // Only injectSearchActivity reads this field, and that runs after construction has finished.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void a(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Fetches from appComponent on every get(). If appComponent returns null, get() throws
   * NullPointerException with the message below instead of passing null on.
   */
  private static class NotificationSchedulerProvider implements Provider<NotificationScheduler> {
    private final AppComponent appComponent;

    NotificationSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationScheduler get() {
      return Preconditions.checkNotNull(appComponent.getNotificationScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.getEpisodeEvents() unchanged. Only the episode notification canceller
   * receives it.
   */
  private static class EpisodeEventsProvider implements Provider<f.a.x.i_2<EpisodeEvent>> {
    private final AppComponent appComponent;

    EpisodeEventsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f.a.x.i_2<EpisodeEvent> get() {
      return Preconditions.checkNotNull(appComponent.getEpisodeEvents(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Typed as AppPreferences, but the value comes from getInternetChecker().
   */
  private static class ValueProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    ValueProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      // Fetched again on each call, so the checker sees whatever appComponent returns at that
      // moment.
      return Preconditions.checkNotNull(appComponent.getInternetChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EpisodePreferencesProvider implements Provider<EpisodePreferences> {
    private final AppComponent appComponent;

    EpisodePreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodePreferences get() {
      return Preconditions.checkNotNull(appComponent.getEpisodePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TvdbApiProvider implements Provider<TvdbApi> {
    private final AppComponent appComponent;

    TvdbApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TvdbApi get() {
      return Preconditions.checkNotNull(appComponent.getTvdbApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageServiceProvider implements Provider<ImageService> {
    private final AppComponent appComponent;

    ImageServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageService get() {
      return Preconditions.checkNotNull(appComponent.getImageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SeriesApiProvider implements Provider<SeriesApi> {
    private final AppComponent appComponent;

    SeriesApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SeriesApi get() {
      return Preconditions.checkNotNull(appComponent.getSeriesApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<d.b.a.d.a_2> {
    private final AppComponent appComponent;

    SchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d.b.a.d.a_2 get() {
      return Preconditions.checkNotNull(appComponent.getSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a TokenProvider taken from getTrackerRepo(). Only the search client is built with it.
   */
  private static class SettingsProvider implements Provider<TokenProvider> {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenProvider get() {
      return Preconditions.checkNotNull(appComponent.getTrackerRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalStoreProvider implements Provider<LocalStore> {
    private final AppComponent appComponent;

    LocalStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocalStore get() {
      return Preconditions.checkNotNull(appComponent.getLocalStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves getConnectivityMonitor() as a Logger. Most factories above receive this provider.
   */
  private static class DisplayProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    DisplayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(appComponent.getConnectivityMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A builder for the
   * {@link com.dornetor.tvaddict.features.seriessearch.di.SearchComponent}.
   */
  public static final class Builder {
    private SeriesDataModule dataModule;

    private EpisodeModule episodeModule;

    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Unset modules get default instances, but appComponent has no default. build() throws
     * IllegalStateException naming AppComponent if it was never set. The data and episode modules
     * have no setters, so they are always the defaults.
     */
    public SearchComponent build() {
      if (dataModule == null) {
        this.dataModule = new SeriesDataModule();
      }
      if (episodeModule == null) {
        this.episodeModule = new EpisodeModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException. Not calling this at all gives the default
     * SearchModule at build().
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Must be called before build(). Null is rejected here with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
