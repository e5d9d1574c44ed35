/*
 * Builds the object graph for the series details screen and injects a SeriesDetailsActivity from
 * it. A caller gets a SeriesDetailsComponentBuilder, sets the required AppComponent and optionally
 * a SeriesDetailsModule, and calls build. The constructor then runs initialize once, creating
 * every provider field in dependency order. App-wide objects enter the graph through small
 * Provider classes that call an AppComponent getter on each get and reject null results, and the
 * screen's services are composed on top of them. A later inject call takes the presenter from the
 * end of that chain and fetches the other activity collaborators straight from the AppComponent.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.loading.AdSettings;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.api.search.SearchApi;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.common.actions.EpisodeActionHandler;
import com.dornetor.tvaddict.common.actions.EpisodeActionHandlerFactory;
import com.dornetor.tvaddict.common.actions.ListProvider;
import com.dornetor.tvaddict.di.ListProviderFactory;
import com.dornetor.tvaddict.common.actions.SeriesActionHandler;
import com.dornetor.tvaddict.common.actions.SeriesActionHandlerFactory;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.di.ShowStreamerFactory;
import com.dornetor.tvaddict.common.actions.WatchActionHandler;
import com.dornetor.tvaddict.common.actions.WatchActionHandlerFactory;
import com.dornetor.tvaddict.common.actions.state.SeriesDetailsState;
import com.dornetor.tvaddict.schedulers.ComputationSchedulerFactory;
import com.dornetor.tvaddict.common.data.DataParser;
import com.dornetor.tvaddict.common.data.DataReader;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;
import com.dornetor.tvaddict.common.data.ItemParser;
import com.dornetor.tvaddict.common.data.ItemReader;
import com.dornetor.tvaddict.common.data.MainSchedulerFactory;
import com.dornetor.tvaddict.common.data.SingleSchedulerFactory;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.common.data.episodes.EpisodeApiFactory;
import com.dornetor.tvaddict.data.remote.EpisodeCacheRepository;
import com.dornetor.tvaddict.common.data.episodes.EpisodeCacheRepositoryFactory;
import com.dornetor.tvaddict.common.data.episodes.EpisodeDetailsMapperFactory;
import com.dornetor.tvaddict.common.data.episodes.EpisodeEvent;
import com.dornetor.tvaddict.common.data.episodes.EpisodeListMapperFactory;
import com.dornetor.tvaddict.common.data.episodes.EpisodeListParserProviderFactory;
import com.dornetor.tvaddict.common.data.episodes.EpisodeListReaderProviderFactory;
import com.dornetor.tvaddict.data.remote.EpisodeModule;
import com.dornetor.tvaddict.common.data.episodes.EpisodeParserProviderFactory;
import com.dornetor.tvaddict.common.data.episodes.EpisodeReaderProviderFactory;
import com.dornetor.tvaddict.common.data.episodes.EpisodeSorter;
import com.dornetor.tvaddict.common.data.episodes.EpisodeSorterFactory;
import com.dornetor.tvaddict.common.data.episodes.EpisodeStore;
import com.dornetor.tvaddict.common.data.episodes.EpisodeStoreReader;
import com.dornetor.tvaddict.common.data.episodes.EpisodeStoreReaderFactory;
import com.dornetor.tvaddict.common.data.images.ImageCacheFactory;
import com.dornetor.tvaddict.common.data.images.ImageMapperFactory;
import com.dornetor.tvaddict.common.data.images.ImageRepositoryBindingFactory;
import com.dornetor.tvaddict.common.data.images.ImageRepositoryFactory;
import com.dornetor.tvaddict.common.data.images.ImageResourcesFactory;
import com.dornetor.tvaddict.common.data.images.ImageSourceFactory;
import com.dornetor.tvaddict.common.data.images.ImageUrlFormatterFactory;
import com.dornetor.tvaddict.data.image.RemoteSource;
import com.dornetor.tvaddict.di.modules.ApiClientFactory;
import com.dornetor.tvaddict.di.modules.EpisodeClient;
import com.dornetor.tvaddict.di.modules.EpisodeFetcher;
import com.dornetor.tvaddict.di.modules.EpisodeHandler;
import com.dornetor.tvaddict.di.modules.EpisodeMapper;
import com.dornetor.tvaddict.di.modules.EpisodeSync;
import com.dornetor.tvaddict.di.modules.ImageStore;
import com.dornetor.tvaddict.common.data.series.ImageUrlBuilder;
import com.dornetor.tvaddict.common.data.series.ImageUrlBuilderFactory;
import com.dornetor.tvaddict.di.modules.ReviewStore;
import com.dornetor.tvaddict.common.data.series.ReviewStoreFactory;
import com.dornetor.tvaddict.di.modules.SearchApiProvider;
import com.dornetor.tvaddict.di.modules.SearchModule;
import com.dornetor.tvaddict.di.modules.SearchPresenterProvider;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.common.data.series.SearchResultSorter;
import com.dornetor.tvaddict.common.data.series.SearchResultSorterFactory;
import com.dornetor.tvaddict.di.modules.SeasonComparator;
import com.dornetor.tvaddict.di.modules.SeasonComparatorFactory;
import com.dornetor.tvaddict.di.modules.SeasonFetcher;
import com.dornetor.tvaddict.di.modules.SeasonMapper;
import com.dornetor.tvaddict.di.modules.SeasonRetriever;
import com.dornetor.tvaddict.di.modules.SeriesCacheMapper;
import com.dornetor.tvaddict.common.data.series.SeriesCacheMapperFactory;
import com.dornetor.tvaddict.common.data.series.SeriesDetailsMapper;
import com.dornetor.tvaddict.common.data.series.SeriesDetailsMapperFactory;
import com.dornetor.tvaddict.common.data.series.SeriesEntityMapper;
import com.dornetor.tvaddict.common.data.series.SeriesEntityMapperFactory;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory2;
import com.dornetor.tvaddict.di.modules.SeriesRetriever;
import com.dornetor.tvaddict.di.modules.SeriesRetrieverImpl;
import com.dornetor.tvaddict.di.modules.SeriesSearchRepository;
import com.dornetor.tvaddict.common.data.series.SeriesSearchServiceFactory;
import com.dornetor.tvaddict.di.modules.SeriesServiceFactory;
import com.dornetor.tvaddict.common.data.sync.SyncIntervalFactory;
import com.dornetor.tvaddict.common.data.sync.SyncManager;
import com.dornetor.tvaddict.common.data.sync.SyncManagerFactory;
import com.dornetor.tvaddict.common.data.sync.SyncManagerSourceFactory;
import com.dornetor.tvaddict.common.data.sync.SyncState;
import com.dornetor.tvaddict.common.data.sync.SyncStateFactory;
import com.dornetor.tvaddict.common.data.sync.SyncStateSourceFactory;
import com.dornetor.tvaddict.common.data.sync.SyncTimeoutFactory;
import com.dornetor.tvaddict.common.data.watch.WatchActions;
import com.dornetor.tvaddict.common.data.watch.WatchFilterFactory;
import com.dornetor.tvaddict.common.data.watch.WatchRepository;
import com.dornetor.tvaddict.common.data.watch.WatchRepositoryFactory;
import com.dornetor.tvaddict.common.data.watch.WatchSorterFactory;
import com.dornetor.tvaddict.core.data.cache.EpisodeDaoFactory;
import com.dornetor.tvaddict.core.data.cache.ImageDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabaseFactory;
import com.dornetor.tvaddict.core.data.cache.SyncDaoFactory;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.core.data.cache.image.ImageDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.core.data.cache.sync.SyncDao;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationUseCaseFactory;
import com.dornetor.tvaddict.features.episodes.notifications.NotificationFormatter;
import com.dornetor.tvaddict.features.episodes.notifications.NotificationFormatterFactory;
import com.dornetor.tvaddict.features.episodes.notifications.NotificationSettings;
import com.dornetor.tvaddict.features.episodes.notifications.NotificationToggle;
import com.dornetor.tvaddict.features.episodes.notifications.NotificationToggleFactory;
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler;
import com.dornetor.tvaddict.features.home.series.sorting.SeriesSorter;
import com.dornetor.tvaddict.features.home.series.sorting.SeriesSorterFactory;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivityInjector;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsPresenter;
import com.dornetor.tvaddict.features.seriesdetails.sections.EpisodesSection;
import com.dornetor.tvaddict.features.seriesdetails.sections.EpisodesSectionFactory;
import com.dornetor.tvaddict.features.seriesdetails.sections.SeasonSelection;
import com.dornetor.tvaddict.features.seriesdetails.sections.SeasonSelectionFactory;
import com.dornetor.tvaddict.features.seriesdetails.sections.SeasonSelector;
import com.dornetor.tvaddict.features.seriesdetails.sections.SeasonSelectorFactory;
import com.dornetor.tvaddict.features.seriesdetails.sections.SeriesOverviewFactory;
import com.dornetor.tvaddict.features.seriesdetails.sections.SourceSectionFactory;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.remote.RemoteLogger;
import com.dornetor.tvaddict.network.images.ImageClient;
import com.dornetor.tvaddict.network.search.SearchClient;
import com.dornetor.tvaddict.network.series.SeriesClient;
import com.dornetor.tvaddict.network.tvdb.TvdbClient;
import com.dornetor.tvaddict.tvdbv2.episodes.TvdbEpisodeData;
import com.dornetor.tvaddict.tvdbv2.series.TvdbSeriesData;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds one field per binding so that later bindings can be built from earlier ones. Every field
 * is assigned only inside initialize, so one instance hands the same provider objects to every
 * inject call it serves.
 */
public final class DaggerSeriesDetailsComponent implements SeriesDetailsComponent {
  /**
   * Gives a Logger to many services below. Its get reads getConnectivityMonitor, the same getter
   * injectActivity uses for the tracker.
   */
  private LoggerProvider loggerProvider;
  private AdSettingsProvider adSettingsProvider;
  private Provider<SeriesSearchService> seriesSearchServiceProvider;
  private SearchClientProvider searchClientProvider;
  private Provider<SearchApi> searchApiProvider;
  private ContextProvider contextProvider;
  private Provider<SeriesDatabase> seriesDatabaseProvider;
  private Provider<SeriesDao> seriesDaoProvider;
  private Provider<SearchResultSorter> searchResultSorterProvider;
  private Provider<SeasonComparator> seasonComparatorProvider;
  private ExecutionContextProvider executionContextProvider;
  private SeriesClientProvider seriesClientProvider;
  /**
   * Built by EpisodeClient.create from the network module and the series client. The reader on the
   * next line is built around this parser.
   */
  private Provider<DataParser<TvdbSeriesData>> seriesParserProvider;
  private Provider<DataReader<TvdbSeriesData>> seriesReaderProvider;
  private RemoteDataSourceProvider remoteDataSourceProvider;
  private Provider<SeriesEntityMapper> seriesEntityMapperProvider;
  private Provider<SeriesDetailsMapper> seriesDetailsMapperProvider;
  private Provider<SeriesMapperFactory2> seriesMapperFactory2Provider;
  private Provider<SyncState> syncStateProvider;
  /**
   * Kept as the plain factory rather than wrapped, and passed unchanged into
   * SyncManagerFactory.create.
   */
  private SyncStateSourceFactory syncStateSourceFactory;
  private Provider<SyncDao> syncDaoProvider;
  private Provider<SyncManager> syncManagerProvider;
  /**
   * Also unwrapped. This one source reaches the series retriever, the series cache mapper, the
   * image remote source and the episode cache repository.
   */
  private SyncManagerSourceFactory syncManagerSourceFactory;
  private Provider<SeriesRetrieverImpl> seriesRetrieverImplProvider;
  private Provider<SeriesRetriever> seriesRetrieverProvider;
  private Provider<ImageStore> imageStoreProvider;
  private Provider<ImageUrlBuilder> imageUrlBuilderProvider;
  private Provider<ReviewStore> reviewStoreProvider;
  private SeriesCacheMapperFactory seriesCacheMapperFactory;
  private Provider<SeriesCacheMapper> seriesCacheMapperProvider;
  /**
   * Typed as the EpisodeMapper factory itself and handed to the search repository without a
   * wrapper, as is the SeasonMapper below.
   */
  private EpisodeMapper episodeMapperProvider;
  private SeasonMapper seasonMapperProvider;
  private Provider<SeriesSearchRepository> seriesSearchRepositoryProvider;
  private Provider<SearchRepository> searchRepositoryProvider;
  private Provider<ImageDao> imageDaoProvider;
  private ImageClientProvider imageClientProvider;
  private ResourcesProvider resourcesProvider;
  private ImageResourcesFactory imageResourcesFactory;
  private RemoteSource remoteSource;
  private ImageSourceFactory imageSourceFactory;
  private ImageMapperFactory imageMapperFactory;
  private ImageRepositoryFactory imageRepositoryFactory;
  private ImageRepositoryBindingFactory imageRepositoryBindingFactory;
  private Provider<SeriesDetailsState> seriesDetailsStateProvider;
  /**
   * Supplied by SeriesDetailsModule, so the module instance given to the builder decides the
   * series id that SeasonSelectionFactory receives.
   */
  private Provider<Integer> seriesIdProvider;
  private Provider<Integer> seasonNumberProvider;
  private Provider<SeasonSelection> seasonSelectionProvider;
  private Provider<SeasonSelector> seasonSelectorProvider;
  private SeriesOverviewFactory seriesOverviewFactory;
  private EpisodeStoreProvider episodeStoreProvider;
  private TvdbClientProvider tvdbClientProvider;
  private Provider<ItemParser<TvdbEpisodeData>> episodeParserProvider;
  private Provider<ItemReader<TvdbEpisodeData>> episodeReaderProvider;
  private Provider<ItemParser<List<TvdbEpisodeData>>> episodeListParserProvider;
  private Provider<ItemReader<List<TvdbEpisodeData>>> episodeListReaderProvider;
  private Provider<EpisodeStoreReader> episodeStoreReaderProvider;
  private Provider<EpisodeSorter> episodeSorterProvider;
  private Provider<EpisodeDao> episodeDaoProvider;
  private EpisodeListMapperFactory episodeListMapperFactory;
  private EpisodeDetailsMapperFactory episodeDetailsMapperFactory;
  private Provider<EpisodeCacheRepository> episodeCacheRepositoryProvider;
  private Provider<EpisodeApi> episodeApiProvider;
  private Provider<EpisodesSection> episodesSectionProvider;
  /**
   * Also from SeriesDetailsModule. It feeds both the notification scheduler and the list provider.
   */
  private Provider<Integer> episodeLimitProvider;
  private EpisodeEventsProvider episodeEventsProvider;
  private Provider<NotificationFormatter> notificationFormatterProvider;
  private NotificationSettingsProvider notificationSettingsProvider;
  private Provider<SeriesNotificationScheduler> seriesNotificationSchedulerProvider;
  private Provider<ShowStreamer> showStreamerProvider;
  private Provider<ListProvider> listProviderProvider;
  private Provider<SeriesSorter> seriesSorterProvider;
  private Provider<WatchRepository> watchRepositoryProvider;
  private Provider<WatchActions> watchActionsProvider;
  private Provider<WatchActionHandler> watchActionHandlerProvider;
  private RemoteLoggerProvider remoteLoggerProvider;
  private Provider<NotificationToggle> notificationToggleProvider;
  private Provider<EpisodeActionHandler> episodeActionHandlerProvider;
  private Provider<SeriesActionHandler> seriesActionHandlerProvider;
  private SourceSectionFactory sourceSectionFactory;
  private Provider<SeriesDetailsPresenter> presenterProvider;
  /**
   * Read only by injectActivity, for the four collaborators it fetches on every inject. It is the
   * last field initialize assigns.
   */
  private AppComponent appComponent;

  /**
   * Fills the activity's five injected members: the presenter from presenterProvider, then an
   * ImageLoader, a Logger, an AdLoader and a SnackbarFactory read from appComponent at call time.
   * Each AppComponent result is null-checked before use. A null from any of those getters
   * therefore stops injection with a NullPointerException after the presenter has already been
   * set. The pairings follow the types: the AdLoader goes through injectNavigator and the
   * SnackbarFactory through injectSettings.
   */
  private SeriesDetailsActivity injectActivity(SeriesDetailsActivity instance) {
    // The presenter is obtained first and on every inject, through the e.c.a_2.a-wrapped module
    // binding built at the end of initialize.
    SeriesDetailsActivityInjector.injectPresenter(instance, presenterProvider.get());
    ImageLoader imageLoader = appComponent.getImageLoader();
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    SeriesDetailsActivityInjector.injectImageLoader(instance, imageLoader);
    // Same getter as LoggerProvider, so the activity's tracker and the graph's services draw from
    // one AppComponent source.
    Logger logger = appComponent.getConnectivityMonitor();
    Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
    SeriesDetailsActivityInjector.injectTracker(instance, logger);
    AdLoader adLoader = appComponent.getHistoryTracker();
    Preconditions.checkNotNull(adLoader, "Cannot return null from a non-@Nullable component method");
    SeriesDetailsActivityInjector.injectNavigator(instance, adLoader);
    SnackbarFactory snackbarFactory = appComponent.getPresentationCache();
    Preconditions.checkNotNull(snackbarFactory, "Cannot return null from a non-@Nullable component method");
    SeriesDetailsActivityInjector.injectSettings(instance, snackbarFactory);
    return instance;
  }

  /**
   * Private, so build is the only way in, and build has already rejected a missing AppComponent
   * before this runs.
   */
  private DaggerSeriesDetailsComponent(SeriesDetailsComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder with every module and the AppComponent unset.
   */
  public static SeriesDetailsComponentBuilder builder() {
    return new SeriesDetailsComponentBuilder();
  }

  /**
   * Creates the provider fields in an order where every argument has already been assigned. Fields
   * start as null, so moving a line above the line that assigns its inputs would pass null into
   * that create call. The Provider classes defined below do not touch the AppComponent when
   * constructed, only in get. Building the graph therefore fetches nothing from the AppComponent
   * through them.
   */
  private void initialize(final SeriesDetailsComponentBuilder builder) {
    // Each adapter keeps the component reference from the builder rather than a fetched value.
    this.loggerProvider = new LoggerProvider(builder.appComponent);
    this.adSettingsProvider = new AdSettingsProvider(builder.appComponent);
    // Most bindings are wrapped with e.c.d_2.a, and those from SeriesDetailsModule use e.c.a_2.a
    // instead. Keep the same wrapper when moving or replacing a line.
    this.seriesSearchServiceProvider = e.c.d_2.a(SeriesSearchServiceFactory.create(builder.networkModule));
    this.searchClientProvider = new SearchClientProvider(builder.appComponent);
    // Combines the network module, the search-service binding and the AppComponent search client.
    // Both arguments must already be assigned above.
    this.searchApiProvider = e.c.d_2.a(SearchApiProvider.create(builder.networkModule, seriesSearchServiceProvider, searchClientProvider));
    this.contextProvider = new ContextProvider(builder.appComponent);
    // One database provider backs the series, sync, image and episode DAOs built from it further
    // down.
    this.seriesDatabaseProvider = e.c.d_2.a(SeriesDatabaseFactory.create(contextProvider));
    this.seriesDaoProvider = e.c.d_2.a(SeriesDaoFactory.create(seriesDatabaseProvider));
    this.searchResultSorterProvider = e.c.d_2.a(SearchResultSorterFactory.create());
    this.seasonComparatorProvider = e.c.d_2.a(SeasonComparatorFactory.create());
    this.executionContextProvider = new ExecutionContextProvider(builder.appComponent);
    this.seriesClientProvider = new SeriesClientProvider(builder.appComponent);
    this.seriesParserProvider = e.c.d_2.a(EpisodeClient.create(builder.networkModule, seriesClientProvider));
    this.seriesReaderProvider = e.c.d_2.a(EpisodeSync.create(builder.networkModule, seriesParserProvider));
    this.remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponent);
    this.seriesEntityMapperProvider = e.c.d_2.a(SeriesEntityMapperFactory.create());
    this.seriesDetailsMapperProvider = e.c.d_2.a(SeriesDetailsMapperFactory.create());
    this.seriesMapperFactory2Provider = e.c.d_2.a(SeriesServiceFactory.create());
    this.syncStateProvider = e.c.d_2.a(SyncStateFactory.create());
    this.syncStateSourceFactory = SyncStateSourceFactory.create(syncStateProvider);
    this.syncDaoProvider = e.c.d_2.a(SyncDaoFactory.create(seriesDatabaseProvider));
    // Interval and timeout factories are created inline here rather than stored, so nothing else
    // in this graph shares them.
    this.syncManagerProvider = e.c.d_2.a(SyncManagerFactory.create(loggerProvider, syncStateSourceFactory, syncDaoProvider, SyncIntervalFactory.create(),
        SyncTimeoutFactory.create()));
    this.syncManagerSourceFactory = SyncManagerSourceFactory.create(syncManagerProvider);
    // Takes ten inputs, including the series reader, the series DAO, the three mappers and the
    // sync source. IO and main scheduler factories are created in place.
    this.seriesRetrieverImplProvider = e.c.d_2.a(SeasonRetriever.create(loggerProvider, seriesReaderProvider, seriesDaoProvider, remoteDataSourceProvider,
        seriesEntityMapperProvider, seriesDetailsMapperProvider, seriesMapperFactory2Provider, syncManagerSourceFactory, IoSchedulerFactory.create(),
        MainSchedulerFactory.create()));
    // Builds the SeriesRetriever binding from the network module and the implementation above.
    // Consumers get this binding, not seriesRetrieverImplProvider directly.
    this.seriesRetrieverProvider = e.c.d_2.a(SeasonFetcher.create(builder.networkModule, seriesRetrieverImplProvider));
    this.imageStoreProvider = e.c.d_2.a(ApiClientFactory.create());
    this.imageUrlBuilderProvider = e.c.d_2.a(ImageUrlBuilderFactory.create(imageStoreProvider));
    this.reviewStoreProvider = e.c.d_2.a(ReviewStoreFactory.create());
    this.seriesCacheMapperFactory = SeriesCacheMapperFactory.create(loggerProvider, seriesClientProvider, seriesDaoProvider, imageUrlBuilderProvider,
        reviewStoreProvider, syncManagerSourceFactory, IoSchedulerFactory.create());
    // The unwrapped cache-mapper factory is turned into the SeriesCacheMapper binding here through
    // the network module.
    this.seriesCacheMapperProvider = e.c.d_2.a(EpisodeFetcher.create(builder.networkModule, seriesCacheMapperFactory));
    this.episodeMapperProvider = EpisodeMapper.create(executionContextProvider, loggerProvider);
    this.seasonMapperProvider = SeasonMapper.create(executionContextProvider, loggerProvider);
    // Gathers ten inputs, covering search, the series DAO, sorting, series retrieval, the cache
    // mapper and both mappers. Each of them must already be assigned at this point.
    this.seriesSearchRepositoryProvider = e.c.d_2.a(SearchPresenterProvider.create(searchApiProvider, seriesDaoProvider, searchResultSorterProvider,
        seasonComparatorProvider, loggerProvider, executionContextProvider, seriesRetrieverProvider, seriesCacheMapperProvider, episodeMapperProvider,
        seasonMapperProvider));
    // This single provider goes to seven consumers: the state, the overview, the episode cache
    // repository, the episodes section, the notification scheduler, the list provider and the
    // watch repository.
    this.searchRepositoryProvider = e.c.d_2.a(EpisodeHandler.create(seriesSearchRepositoryProvider));
    this.imageDaoProvider = e.c.d_2.a(ImageDaoFactory.create(seriesDatabaseProvider));
    this.imageClientProvider = new ImageClientProvider(builder.appComponent);
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    this.imageResourcesFactory = ImageResourcesFactory.create(resourcesProvider);
    // First step of the image chain. The remote source feeds imageSourceFactory, which
    // ImageRepositoryFactory joins with a fresh ImageCacheFactory and the image mapper.
    // imageRepositoryBindingFactory wraps that result.
    this.remoteSource = RemoteSource.create(syncManagerSourceFactory, imageDaoProvider, imageClientProvider, ImageUrlFormatterFactory.create(),
        loggerProvider, imageResourcesFactory, executionContextProvider);
    this.imageSourceFactory = ImageSourceFactory.create(remoteSource);
    this.imageMapperFactory = ImageMapperFactory.create(executionContextProvider, loggerProvider);
    this.imageRepositoryFactory = ImageRepositoryFactory.create(executionContextProvider, loggerProvider, ImageCacheFactory.create(), imageSourceFactory,
        imageMapperFactory);
    // The state, the overview and the watch repository all receive this same unwrapped binding
    // factory.
    this.imageRepositoryBindingFactory = ImageRepositoryBindingFactory.create(imageRepositoryFactory);
    // Module-backed, combining the remote data source, the search repository, the image binding,
    // the execution context and the logger.
    this.seriesDetailsStateProvider = e.c.a_2.a(SeriesDetailsModuleProvideStateFactory.create(builder.seriesDetailsModule, remoteDataSourceProvider,
        searchRepositoryProvider, imageRepositoryBindingFactory, executionContextProvider, loggerProvider));
    this.seriesIdProvider = e.c.a_2.a(SeriesDetailsModuleProvideSeriesIdFactory.create(builder.seriesDetailsModule));
    this.seasonNumberProvider = e.c.a_2.a(SeriesDetailsModuleProvideSeasonNumberFactory.create(builder.seriesDetailsModule));
    // Fed by the two module values above, so the selection's inputs come entirely from the
    // SeriesDetailsModule passed to the builder.
    this.seasonSelectionProvider = e.c.d_2.a(SeasonSelectionFactory.create(seriesIdProvider, seasonNumberProvider));
    this.seasonSelectorProvider = e.c.d_2.a(SeasonSelectorFactory.create(seasonSelectionProvider));
    // Unwrapped like the other section factory, sourceSectionFactory. It takes computation and
    // main scheduler factories created in place.
    this.seriesOverviewFactory = SeriesOverviewFactory.create(searchRepositoryProvider, seriesDetailsStateProvider, imageRepositoryBindingFactory,
        seasonSelectorProvider, ComputationSchedulerFactory.create(), MainSchedulerFactory.create());
    this.episodeStoreProvider = new EpisodeStoreProvider(builder.appComponent);
    this.tvdbClientProvider = new TvdbClientProvider(builder.appComponent);
    // Single-episode and episode-list parsing each get a parser and reader pair. Both pairs read
    // from tvdbClientProvider through the repo module.
    this.episodeParserProvider = e.c.d_2.a(EpisodeParserProviderFactory.create(builder.repoModule, tvdbClientProvider));
    this.episodeReaderProvider = e.c.d_2.a(EpisodeReaderProviderFactory.create(builder.repoModule, episodeParserProvider));
    this.episodeListParserProvider = e.c.d_2.a(EpisodeListParserProviderFactory.create(builder.repoModule, tvdbClientProvider));
    this.episodeListReaderProvider = e.c.d_2.a(EpisodeListReaderProviderFactory.create(builder.repoModule, episodeListParserProvider));
    this.episodeStoreReaderProvider = e.c.d_2.a(EpisodeStoreReaderFactory.create(episodeStoreProvider));
    this.episodeSorterProvider = e.c.d_2.a(EpisodeSorterFactory.create());
    this.episodeDaoProvider = e.c.d_2.a(EpisodeDaoFactory.create(seriesDatabaseProvider));
    this.episodeListMapperFactory = EpisodeListMapperFactory.create(executionContextProvider, loggerProvider);
    this.episodeDetailsMapperFactory = EpisodeDetailsMapperFactory.create(executionContextProvider, loggerProvider);
    // Takes thirteen inputs, and needs the episode readers, store reader, sorter, DAO, sync
    // source, search repository and both mappers assigned above it.
    this.episodeCacheRepositoryProvider = e.c.d_2.a(EpisodeCacheRepositoryFactory.create(tvdbClientProvider, episodeReaderProvider,
        episodeListReaderProvider, episodeStoreReaderProvider, episodeSorterProvider, episodeDaoProvider, loggerProvider, IoSchedulerFactory.create(),
        executionContextProvider, syncManagerSourceFactory, searchRepositoryProvider, episodeListMapperFactory, episodeDetailsMapperFactory));
    // The API is built on the cache repository. It goes to the episodes section, the notification
    // scheduler, the list provider and the watch repository.
    this.episodeApiProvider = e.c.d_2.a(EpisodeApiFactory.create(episodeCacheRepositoryProvider));
    // Receives single, main and IO scheduler factories, each created inline for this call alone.
    this.episodesSectionProvider = e.c.d_2.a(EpisodesSectionFactory.create(episodeStoreProvider, searchRepositoryProvider, episodeApiProvider,
        loggerProvider, SingleSchedulerFactory.create(), MainSchedulerFactory.create(), IoSchedulerFactory.create()));
    this.episodeLimitProvider = e.c.a_2.a(SeriesDetailsModuleProvideEpisodeLimitFactory.create(builder.seriesDetailsModule));
    this.episodeEventsProvider = new EpisodeEventsProvider(builder.appComponent);
    this.notificationFormatterProvider = e.c.d_2.a(NotificationFormatterFactory.create(episodeStoreProvider));
    this.notificationSettingsProvider = new NotificationSettingsProvider(builder.appComponent);
    // The scheduler built here is also an input to showStreamerProvider and
    // watchActionHandlerProvider. It must stay above both.
    this.seriesNotificationSchedulerProvider = e.c.d_2.a(EpisodeNotificationUseCaseFactory.create(episodeApiProvider, episodeLimitProvider,
        searchRepositoryProvider, loggerProvider, episodeEventsProvider, episodeStoreProvider, notificationFormatterProvider,
        notificationSettingsProvider, executionContextProvider));
    this.showStreamerProvider = e.c.d_2.a(ShowStreamerFactory.create(remoteDataSourceProvider, seriesNotificationSchedulerProvider));
    // Repeats the scheduler's inputs from episodeLimitProvider onward, adding the remote data
    // source first and placing the episode API third.
    this.listProviderProvider = e.c.d_2.a(ListProviderFactory.create(remoteDataSourceProvider, episodeLimitProvider, episodeApiProvider,
        searchRepositoryProvider, loggerProvider, episodeEventsProvider, episodeStoreProvider, notificationFormatterProvider,
        notificationSettingsProvider, executionContextProvider));
    this.seriesSorterProvider = e.c.d_2.a(SeriesSorterFactory.create());
    // Inline WatchSorter, WatchFilter, computation and main scheduler factories are mixed with
    // shared providers such as the series sorter assigned just above.
    this.watchRepositoryProvider = e.c.d_2.a(WatchRepositoryFactory.create(remoteDataSourceProvider, searchRepositoryProvider,
        imageRepositoryBindingFactory, WatchSorterFactory.create(), loggerProvider, episodeApiProvider, WatchFilterFactory.create(),
        seriesSorterProvider, ComputationSchedulerFactory.create(), MainSchedulerFactory.create()));
    // Module-backed watch actions built over the watch repository. The watch, episode and series
    // action handlers all receive this one provider.
    this.watchActionsProvider = e.c.a_2.a(SeriesDetailsModuleProvideWatchActionsFactory.create(builder.seriesDetailsModule, watchRepositoryProvider));
    this.watchActionHandlerProvider = e.c.d_2.a(WatchActionHandlerFactory.create(watchActionsProvider, seriesNotificationSchedulerProvider,
        executionContextProvider));
    this.remoteLoggerProvider = new RemoteLoggerProvider(builder.appComponent);
    // Built from both the remote logger adapter and the regular logger.
    this.notificationToggleProvider = e.c.d_2.a(NotificationToggleFactory.create(remoteLoggerProvider, loggerProvider));
    this.episodeActionHandlerProvider = e.c.d_2.a(EpisodeActionHandlerFactory.create(watchActionsProvider, notificationToggleProvider,
        executionContextProvider));
    this.seriesActionHandlerProvider = e.c.d_2.a(SeriesActionHandlerFactory.create(watchActionsProvider, executionContextProvider));
    this.sourceSectionFactory = SourceSectionFactory.create(remoteDataSourceProvider);
    // The final binding, combining the module with ten inputs: the logger, ad settings, overview,
    // episodes section, streamer, list provider, the three action handlers and the source section.
    this.presenterProvider = e.c.a_2.a(SeriesDetailsModuleProvidePresenterFactory.create(builder.seriesDetailsModule, loggerProvider,
        adSettingsProvider, seriesOverviewFactory, episodesSectionProvider, showStreamerProvider, listProviderProvider, watchActionHandlerProvider,
        episodeActionHandlerProvider, seriesActionHandlerProvider, sourceSectionFactory));
    // Assigned last because only injectActivity reads it, and that can run only after the
    // constructor has returned.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SeriesDetailsActivity activity) {
    // The instance is filled in place, so the returned reference is not needed.
    injectActivity(activity);
  }

  /**
   * Adapts getRemoteLogger for the notification toggle. Each get calls the getter again, so the
   * value is whatever the AppComponent returns at that moment.
   */
  private static class RemoteLoggerProvider implements Provider<RemoteLogger> {
    private final AppComponent appComponent;

    RemoteLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteLogger get() {
      RemoteLogger remoteLogger = appComponent.getRemoteLogger();
      // Preconditions.checkNotNull throws NullPointerException with this message on a null result.
      // Consumers of this provider therefore never receive null, and every adapter below follows
      // the same pattern.
      Preconditions.checkNotNull(remoteLogger, "Cannot return null from a non-@Nullable component method");
      return remoteLogger;
    }
  }

  /**
   * Feeds notification settings to both the notification scheduler and the list provider. Each get
   * goes back to the AppComponent.
   */
  private static class NotificationSettingsProvider implements Provider<NotificationSettings> {
    private final AppComponent appComponent;

    NotificationSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationSettings get() {
      NotificationSettings notificationSettings = appComponent.getNotificationSettings();
      Preconditions.checkNotNull(notificationSettings, "Cannot return null from a non-@Nullable component method");
      return notificationSettings;
    }
  }

  /**
   * Exposes getEpisodeEvents as a Provider of f.a.x.i_2<EpisodeEvent>. The notification scheduler
   * and the list provider share it.
   */
  private static class EpisodeEventsProvider implements Provider<f.a.x.i_2<EpisodeEvent>> {
    private final AppComponent appComponent;

    EpisodeEventsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f.a.x.i_2<EpisodeEvent> get() {
      f.a.x.i_2<EpisodeEvent> episodeEvents = appComponent.getEpisodeEvents();
      Preconditions.checkNotNull(episodeEvents, "Cannot return null from a non-@Nullable component method");
      return episodeEvents;
    }
  }

  /**
   * Supplies the TvdbClient to both episode parser factories and to the episode cache repository.
   */
  private static class TvdbClientProvider implements Provider<TvdbClient> {
    private final AppComponent appComponent;

    TvdbClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TvdbClient get() {
      TvdbClient tvdbClient = appComponent.getTvdbClient();
      Preconditions.checkNotNull(tvdbClient, "Cannot return null from a non-@Nullable component method");
      return tvdbClient;
    }
  }

  /**
   * Reads getEpisodeStore on each get. It serves the store reader, the episodes section, the
   * notification formatter, the notification scheduler and the list provider.
   */
  private static class EpisodeStoreProvider implements Provider<EpisodeStore> {
    private final AppComponent appComponent;

    EpisodeStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodeStore get() {
      EpisodeStore episodeStore = appComponent.getEpisodeStore();
      Preconditions.checkNotNull(episodeStore, "Cannot return null from a non-@Nullable component method");
      return episodeStore;
    }
  }

  /**
   * Used only by ImageResourcesFactory, in the image chain.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      Resources resources = appComponent.getResources();
      Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
      return resources;
    }
  }

  /**
   * Used only by RemoteSource.create, which builds the remote image source.
   */
  private static class ImageClientProvider implements Provider<ImageClient> {
    private final AppComponent appComponent;

    ImageClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageClient get() {
      ImageClient imageClient = appComponent.getImageClient();
      Preconditions.checkNotNull(imageClient, "Cannot return null from a non-@Nullable component method");
      return imageClient;
    }
  }

  /**
   * One of the most shared adapters. It reaches the series retriever, the state, the show
   * streamer, the list provider, the watch repository and the source section.
   */
  private static class RemoteDataSourceProvider implements Provider<RemoteDataSource> {
    private final AppComponent appComponent;

    RemoteDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteDataSource get() {
      RemoteDataSource remoteDataSource = appComponent.getRemoteDataSource();
      Preconditions.checkNotNull(remoteDataSource, "Cannot return null from a non-@Nullable component method");
      return remoteDataSource;
    }
  }

  /**
   * Supplies the SeriesClient to the series parser binding and to the series cache mapper factory.
   */
  private static class SeriesClientProvider implements Provider<SeriesClient> {
    private final AppComponent appComponent;

    SeriesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SeriesClient get() {
      SeriesClient seriesClient = appComponent.getSeriesClient();
      Preconditions.checkNotNull(seriesClient, "Cannot return null from a non-@Nullable component method");
      return seriesClient;
    }
  }

  /**
   * Returns the d.b.a.d.a_2 from getExecutionContext. Many bindings here take it, from the mappers
   * through the action handlers.
   */
  private static class ExecutionContextProvider implements Provider<d.b.a.d.a_2> {
    private final AppComponent appComponent;

    ExecutionContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d.b.a.d.a_2 get() {
      d.b.a.d.a_2 executionContext = appComponent.getExecutionContext();
      Preconditions.checkNotNull(executionContext, "Cannot return null from a non-@Nullable component method");
      return executionContext;
    }
  }

  /**
   * Its only consumer is SeriesDatabaseFactory, so the Context is first requested when the
   * database binding asks for it.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.getContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Feeds only the search API binding.
   */
  private static class SearchClientProvider implements Provider<SearchClient> {
    private final AppComponent appComponent;

    SearchClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchClient get() {
      SearchClient searchClient = appComponent.getSearchClient();
      Preconditions.checkNotNull(searchClient, "Cannot return null from a non-@Nullable component method");
      return searchClient;
    }
  }

  /**
   * Feeds only the presenter binding.
   */
  private static class AdSettingsProvider implements Provider<AdSettings> {
    private final AppComponent appComponent;

    AdSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdSettings get() {
      AdSettings adSettings = appComponent.getAdSettings();
      Preconditions.checkNotNull(adSettings, "Cannot return null from a non-@Nullable component method");
      return adSettings;
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      // getConnectivityMonitor is typed to return a Logger, which is what this adapter provides.
      Logger logger = appComponent.getConnectivityMonitor();
      Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  /**
   * Collects the inputs for one component. The AppComponent is mandatory, while the three modules
   * are defaulted in build when absent.
   */
  public static final class SeriesDetailsComponentBuilder {
    /**
     * No setter exists for networkModule or repoModule, so on a builder's first build both are
     * created there.
     */
    private SearchModule networkModule;
    private SeriesDetailsModule seriesDetailsModule;
    private EpisodeModule repoModule;
    private AppComponent appComponent;

    private SeriesDetailsComponentBuilder() {
    }

    /**
     * Fills each missing module with a new default instance before checking the AppComponent. A
     * second build on the same builder reuses the modules created by the first.
     */
    public SeriesDetailsComponent build() {
      if (networkModule == null) {
        this.networkModule = new SearchModule();
      }
      if (seriesDetailsModule == null) {
        this.seriesDetailsModule = new SeriesDetailsModule();
      }
      if (repoModule == null) {
        this.repoModule = new EpisodeModule();
      }
      if (appComponent == null) {
        // For example, the message reads "com.dornetor.tvaddict.di2.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Every build yields a new component with its own provider fields, even when it comes from
      // the same builder.
      return new DaggerSeriesDetailsComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once rather than at build. A later call
     * replaces the earlier module, and returning the builder allows chained calls.
     */
    public SeriesDetailsComponentBuilder setSeriesDetailsModule(
        SeriesDetailsModule seriesDetailsModule) {
      this.seriesDetailsModule = Preconditions.checkNotNull(seriesDetailsModule);
      return this;
    }

    /**
     * Rejects null immediately. This is the only way to satisfy the check in build.
     */
    public SeriesDetailsComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
