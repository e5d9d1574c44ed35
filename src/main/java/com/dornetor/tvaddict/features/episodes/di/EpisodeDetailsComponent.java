/*
 * Builds and holds the object graph that fills in an EpisodeDetailsFragment. A builder collects an
 * AppComponent and the search and episode modules, then the private constructor runs init. init
 * wires the providers in dependency order: app-level objects come through small adapter providers
 * that call AppComponent getters, and factories build the database, remote stores, repositories,
 * sync, watched state, the details use case and finally the presenter and navigator. Most
 * providers are wrapped in DoubleCheck, so each builds its object on the first get() and reuses it
 * for the life of this component instance. inject passes a fragment to injectFragment, which sets
 * its image loader, logger, presenter and navigator.
 */
package com.dornetor.tvaddict.features.episodes.di;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.api.search.SearchService;
import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.core.data.cache.EpisodeDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabaseFactory;
import com.dornetor.tvaddict.core.data.cache.SyncDaoFactory;
import com.dornetor.tvaddict.core.data.cache.WatchedDaoFactory;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.core.data.cache.sync.SyncDao;
import com.dornetor.tvaddict.core.data.cache.watched.WatchedDao;
import com.dornetor.tvaddict.data.navigation.EpisodeNavigator;
import com.dornetor.tvaddict.data.navigation.EpisodeNavigatorFactory;
import com.dornetor.tvaddict.data.remote.Fetcher;
import com.dornetor.tvaddict.schedulers.FixedThreadPoolSchedulerFactory;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;
import com.dornetor.tvaddict.schedulers.MainThreadSchedulerFactory;
import com.dornetor.tvaddict.data.remote.RemoteFetcher;
import com.dornetor.tvaddict.data.remote.RemoteStore;
import com.dornetor.tvaddict.data.remote.Store;
import com.dornetor.tvaddict.data.remote.details.DetailsFormatterFactory;
import com.dornetor.tvaddict.data.remote.details.DetailsMapperFactory;
import com.dornetor.tvaddict.data.remote.details.EpisodeDetailsInteractorFactory;
import com.dornetor.tvaddict.data.remote.details.EpisodeDetailsUseCaseFactory;
import com.dornetor.tvaddict.data.remote.episodes.DateFormatter;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeCacheMapper;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeCacheMapperFactory;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeFetcherFactory;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeListFetcherFactory;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeListStoreFactory;
import com.dornetor.tvaddict.data.remote.EpisodeModule;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeRepository;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeRepositoryFactory;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeSortFactory;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeSource;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeSourceFactory;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeStoreFactory;
import com.dornetor.tvaddict.data.remote.episodes.EpisodeVisibilityFactory;
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapper;
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapperFactory;
import com.dornetor.tvaddict.di.modules.CachedToSeriesMapper;
import com.dornetor.tvaddict.data.remote.series.CachedToSeriesMapperFactory;
import com.dornetor.tvaddict.di.modules.ConfigHolder;
import com.dornetor.tvaddict.data.remote.series.ConfigHolderFactory;
import com.dornetor.tvaddict.di.modules.SearchModule;
import com.dornetor.tvaddict.data.remote.series.SearchServiceFactory;
import com.dornetor.tvaddict.data.remote.series.SeasonCacheMapper;
import com.dornetor.tvaddict.data.remote.series.SeasonCacheMapperFactory;
import com.dornetor.tvaddict.di.modules.SeasonComparator;
import com.dornetor.tvaddict.di.modules.SeasonComparatorFactory;
import com.dornetor.tvaddict.di.modules.SeasonMapper;
import com.dornetor.tvaddict.data.remote.series.SeasonMapperFactory;
import com.dornetor.tvaddict.data.remote.series.SeasonRepository;
import com.dornetor.tvaddict.data.remote.series.SeasonRepositoryFactory;
import com.dornetor.tvaddict.data.remote.series.SeasonRepositoryProviderFactory;
import com.dornetor.tvaddict.data.remote.series.SeasonResponseMapper;
import com.dornetor.tvaddict.data.remote.series.SeasonResponseMapperFactory;
import com.dornetor.tvaddict.di.modules.SeriesCacheMapper;
import com.dornetor.tvaddict.data.remote.series.SeriesCacheMapperFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesFetcherFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesFilterFactory;
import com.dornetor.tvaddict.di.modules.SeriesMapper;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesRepository;
import com.dornetor.tvaddict.di.modules.SeriesRepositoryFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesSearchClientFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesSortOrderFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesSource;
import com.dornetor.tvaddict.data.remote.series.SeriesSourceFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesStoreFactory;
import com.dornetor.tvaddict.data.remote.series.ShowRepository;
import com.dornetor.tvaddict.data.remote.series.ShowRepositoryFactory;
import com.dornetor.tvaddict.data.remote.series.ShowRepositoryImpl;
import com.dornetor.tvaddict.data.remote.series.ShowRepositoryImplFactory;
import com.dornetor.tvaddict.data.remote.sync.ClockFactory;
import com.dornetor.tvaddict.cache.validation.HoursPerDayProvider;
import com.dornetor.tvaddict.cache.validation.HoursPerTwoWeeksProvider;
import com.dornetor.tvaddict.data.remote.sync.SyncManager;
import com.dornetor.tvaddict.data.remote.sync.SyncManagerFactory;
import com.dornetor.tvaddict.data.remote.sync.SyncServiceFactory;
import com.dornetor.tvaddict.cache.validation.SystemClock;
import com.dornetor.tvaddict.data.remote.sync.SystemClockFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedFilterFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedInteractorFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedMapperFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedRepositoryFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedSortFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedSourceFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedStringsFactory;
import com.dornetor.tvaddict.data.remote.watched.WatchedUseCaseFactory;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.episodes.EpisodeDetailsFragment;
import com.dornetor.tvaddict.features.episodes.EpisodeDetailsFragment_MembersInjector;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsMapper;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsMapperFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsPresenter;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsPresenterFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeLinkBuilder;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeLinkBuilderFactory;
import com.dornetor.tvaddict.features.home.series.progress.ProgressCalculator;
import com.dornetor.tvaddict.features.home.series.progress.ProgressCalculatorFactory;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.services.config.ApiConfig;
import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.services.http.HttpClient;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Instances come only from builder().build(), because the constructor is private. Every provider
 * field is assigned once in init and never reassigned, so the graph is fixed once construction
 * finishes.
 */
public final class EpisodeDetailsComponent implements EpisodeDetailsFragmentComponent {

  /**
   * Every field declared as Provider<...> holds a factory wrapped in DoubleCheck, so repeated
   * get() calls on it return one shared instance. Fields typed as a concrete factory class are
   * left unwrapped, and this class adds no caching to them.
   */
  private Provider<SeasonMapper> seasonMapperProvider;

  private Provider<SeasonCacheMapper> seasonCacheMapperProvider;

  /**
   * Kept unwrapped because it is only handed to SeasonRepositoryProviderFactory; the result of
   * that call is wrapped in DoubleCheck, so the caching happens one level up in
   * seasonRepositoryProvider.
   */
  private SeasonRepositoryFactory seasonRepositoryFactory;

  private Provider<SeasonRepository> seasonRepositoryProvider;

  private SeriesSortOrderFactory seriesSortOrderFactory;

  private SeriesFilterFactory seriesFilterFactory;

  private Provider<ShowRepositoryImpl> showRepositoryImplProvider;

  private Provider<ShowRepository> showRepositoryProvider;

  private Provider<WatchedDao> watchedDaoProvider;

  /**
   * This field and the other adapter-provider fields call an AppComponent getter on each get() and
   * cache nothing themselves, so any reuse depends on what AppComponent returns.
   */
  private TimestampParserProvider timestampParserProvider;

  private ResourcesProvider resourcesProvider;

  private WatchedStringsFactory watchedStringsFactory;

  private WatchedRepositoryFactory watchedRepositoryFactory;

  private WatchedSourceFactory watchedSourceFactory;

  private WatchedFilterFactory watchedFilterFactory;

  private WatchedInteractorFactory watchedInteractorFactory;

  private WatchedUseCaseFactory watchedUseCaseFactory;

  private EpisodeServiceProvider episodeServiceProvider;

  private Provider<RemoteFetcher<Episode>> episodeFetcherProvider;

  private Provider<RemoteStore<Episode>> episodeStoreProvider;

  private Provider<RemoteFetcher<List<Episode>>> episodeListFetcherProvider;

  private Provider<RemoteStore<List<Episode>>> episodeListStoreProvider;

  private DateFormatterProvider dateFormatterProvider;

  private Provider<TvdbEpisodeMapper> tvdbEpisodeMapperProvider;

  private Provider<EpisodeCacheMapper> episodeCacheMapperProvider;

  private Provider<EpisodeDao> episodeDaoProvider;

  /**
   * Kept so injectFragment can read ImageLoader and Logger straight from the parent component
   * instead of going through a provider field.
   */
  private AppComponent appComponent;

  private EpisodeSortFactory episodeSortFactory;

  private RemoteDataSourceProvider remoteDataSourceProvider;

  private EpisodeVisibilityFactory episodeVisibilityFactory;

  private Provider<SearchService> searchServiceProvider;

  private Provider<EpisodeRepository> episodeRepositoryProvider;

  private ConfigProvider configProvider;

  private Provider<EpisodeSource> episodeSourceProvider;

  private Provider<SeriesSearchClient> seriesSearchClientProvider;

  private Provider<ProgressCalculator> progressCalculatorProvider;

  private ContextProvider contextProvider;

  private EpisodeDetailsInteractorFactory episodeDetailsInteractorFactory;

  private Provider<SeriesDatabase> seriesDatabaseProvider;

  private EpisodeDetailsUseCaseFactory episodeDetailsUseCaseFactory;

  private Provider<SeriesDao> seriesDaoProvider;

  private Provider<EpisodeDetailsMapper> episodeDetailsMapperProvider;

  private Provider<ConfigHolder> configHolderProvider;

  private Provider<EpisodeDetailsPresenter> episodeDetailsPresenterProvider;

  private Provider<SeasonComparator> seasonComparatorProvider;

  private Provider<EpisodeLinkBuilder> episodeLinkBuilderProvider;

  private LoggerProvider loggerProvider;

  private Provider<EpisodeNavigator> episodeNavigatorProvider;

  /**
   * One adapter shared by many factories: the series sort and filter, the show repository, the
   * watched repository, filter and interactor, the episode repository, sort and visibility, and
   * the navigator. Each get() asks AppComponent again.
   */
  private SettingsProvider settingsProvider;

  private HttpClientProvider httpClientProvider;

  private Provider<Fetcher<Series>> seriesFetcherProvider;

  private Provider<Store<Series>> seriesStoreProvider;

  private Provider<CachedToSeriesMapper> cachedToSeriesMapperProvider;

  private Provider<SeriesMapper> seriesMapperProvider;

  private Provider<SeriesCacheMapper> seriesCacheMapperProvider;

  private Provider<SystemClock> systemClockProvider;

  /**
   * Built over the cached system clock without a DoubleCheck wrapper of its own. Its only consumer
   * here is the SyncManager factory.
   */
  private ClockFactory clockFactory;

  private Provider<SyncDao> syncDaoProvider;

  private Provider<SyncManager> syncManagerProvider;

  /**
   * Passed to the series, season, watched and episode repository factories. All four reach the
   * same SyncManager, because syncManagerProvider is DoubleCheck-wrapped.
   */
  private SyncServiceFactory syncServiceFactory;

  private Provider<SeriesRepository> seriesRepositoryProvider;

  private Provider<SeriesSource> seriesSourceProvider;

  private Provider<SeasonResponseMapper> seasonResponseMapperProvider;

  /**
   * ImageLoader and Logger are read from AppComponent on every call. The presenter and navigator
   * come from DoubleCheck providers, so every fragment injected by one component instance receives
   * the same presenter and navigator objects.
   */
  private EpisodeDetailsFragment injectFragment(EpisodeDetailsFragment instance) {
    ImageLoader imageLoader = appComponent.getImageLoader();
    // If AppComponent returns null, Preconditions throws NullPointerException with this message
    // before any field of the fragment has been set.
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    EpisodeDetailsFragment_MembersInjector.injectImageLoader(instance, imageLoader);
    Logger logger = appComponent.getLogger();
    // A null logger throws at this point. The image loader has already been injected by then, so
    // the fragment is left only partly filled in.
    Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
    EpisodeDetailsFragment_MembersInjector.injectLogger(instance, logger);
    // The first get() here builds the presenter's whole chain on demand: use case, interactor,
    // repositories, DAOs and database. Later calls reuse the cached presenter.
    EpisodeDetailsFragment_MembersInjector.injectPresenter(instance, episodeDetailsPresenterProvider.get());
    // Also built on first get(). The episode source it shares with the details interactor is the
    // same cached instance, because episodeSourceProvider is wrapped in DoubleCheck.
    EpisodeDetailsFragment_MembersInjector.injectNavigator(instance, episodeNavigatorProvider.get());
    return instance;
  }

  /**
   * Called only from build(), after the builder has defaulted the modules and checked that
   * appComponent is set, so init can read all three builder fields without null checks.
   */
  private EpisodeDetailsComponent(EpisodeDetailsComponentBuilder builder) {
    init(builder);
  }

  /**
   * A fresh builder for each call. Nothing is shared between builders, so every build() creates an
   * independent graph with its own cached singletons.
   */
  public static EpisodeDetailsComponentBuilder builder() {
    return new EpisodeDetailsComponentBuilder();
  }

  /**
   * Order matters here. Each create call receives the current value of the fields passed to it, so
   * a provider must be assigned before any later line that uses it, or the factory would capture
   * null. DoubleCheck wrappers defer their factory's get() until their own get() is first called,
   * so assignment alone does not build those objects.
   */
  private void init(final EpisodeDetailsComponentBuilder builder) {
    this.appComponent = builder.appComponent;
    // Set early because the series repository, the details interactor and the navigator all take
    // it further down.
    this.remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponent);
    // searchModule is never null here, because build() replaces a missing module with a new
    // SearchModule before this constructor runs.
    this.searchServiceProvider = DoubleCheck.provider(SearchServiceFactory
      .create(builder.searchModule));
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Depends on searchServiceProvider and configProvider, so both must be assigned on the lines
    // just above.
    this.seriesSearchClientProvider = DoubleCheck.provider(SeriesSearchClientFactory
      .create(builder.searchModule, searchServiceProvider, configProvider));
    this.contextProvider = new ContextProvider(builder.appComponent);
    // Being DoubleCheck-wrapped, the database is created once from the AppComponent context. The
    // series, sync, watched and episode DAO factories below all take this provider, so they share
    // that one database object.
    this.seriesDatabaseProvider = DoubleCheck.provider(SeriesDatabaseFactory
      .create(contextProvider));
    this.seriesDaoProvider = DoubleCheck.provider(SeriesDaoFactory
      .create(seriesDatabaseProvider));
    this.configHolderProvider = DoubleCheck.provider(ConfigHolderFactory.create());
    this.seasonComparatorProvider = DoubleCheck.provider(SeasonComparatorFactory
      .create());
    this.loggerProvider = new LoggerProvider(builder.appComponent);
    this.settingsProvider = new SettingsProvider(builder.appComponent);
    this.httpClientProvider = new HttpClientProvider(builder.appComponent);
    // The series fetcher reads HttpClient through the adapter on each build. The store on the next
    // line wraps this cached fetcher, so fetcher and store each exist once per component.
    this.seriesFetcherProvider = DoubleCheck.provider(SeriesFetcherFactory
        .create(builder.searchModule, httpClientProvider));
    this.seriesStoreProvider = DoubleCheck.provider(SeriesStoreFactory
        .create(builder.searchModule, seriesFetcherProvider));
    this.cachedToSeriesMapperProvider = DoubleCheck
      .provider(CachedToSeriesMapperFactory.create());
    this.seriesMapperProvider = DoubleCheck.provider(SeriesMapperFactory
      .create());
    this.seriesCacheMapperProvider = DoubleCheck.provider(SeriesCacheMapperFactory
      .create());
    this.systemClockProvider = DoubleCheck.provider(SystemClockFactory.create());
    // Creates the clock factory over the cached system clock, which has to be assigned on the line
    // above.
    this.clockFactory = ClockFactory.create(systemClockProvider);
    this.syncDaoProvider = DoubleCheck.provider(SyncDaoFactory
      .create(seriesDatabaseProvider));
    // SyncManager gets the logger, clock, sync DAO and two hour-count providers. The hour-count
    // providers are created inline and are not kept in fields.
    this.syncManagerProvider = DoubleCheck.provider(SyncManagerFactory
        .create(loggerProvider, clockFactory, syncDaoProvider,
        HoursPerDayProvider.create(),
        HoursPerTwoWeeksProvider.create()));
    this.syncServiceFactory = SyncServiceFactory
      .create(syncManagerProvider);
    // The series repository combines the remote store, series DAO, remote data source, three
    // mappers and the sync service. It also receives a fixed-thread-pool scheduler and a
    // main-thread scheduler, each created inline.
    this.seriesRepositoryProvider = DoubleCheck
      .provider(SeriesRepositoryFactory
        .create(loggerProvider, seriesStoreProvider, seriesDaoProvider,
          remoteDataSourceProvider, cachedToSeriesMapperProvider,
          seriesMapperProvider, seriesCacheMapperProvider, syncServiceFactory,
          FixedThreadPoolSchedulerFactory.create(),
          MainThreadSchedulerFactory.create()));
    // Wraps the cached series repository through searchModule. The show repository below takes
    // this source, so it must be assigned first.
    this.seriesSourceProvider = DoubleCheck
      .provider(SeriesSourceFactory.create(builder.searchModule,
        seriesRepositoryProvider));
    this.seasonResponseMapperProvider = DoubleCheck.provider(SeasonResponseMapperFactory
      .create());
    this.seasonMapperProvider = DoubleCheck.provider(SeasonMapperFactory
      .create(seasonResponseMapperProvider));
    this.seasonCacheMapperProvider = DoubleCheck
      .provider(SeasonCacheMapperFactory.create());
    // The season repository takes HttpClient through the adapter directly rather than a
    // fetcher/store pair. It shares the series DAO and the sync service with the series
    // repository.
    this.seasonRepositoryFactory = SeasonRepositoryFactory.create(loggerProvider,
        httpClientProvider, seriesDaoProvider, seasonMapperProvider,
        seasonCacheMapperProvider, syncServiceFactory,
        FixedThreadPoolSchedulerFactory.create());
    this.seasonRepositoryProvider = DoubleCheck
      .provider(SeasonRepositoryProviderFactory.create(builder.searchModule,
        seasonRepositoryFactory));
    this.seriesSortOrderFactory = SeriesSortOrderFactory.create(settingsProvider,
        loggerProvider);
    this.seriesFilterFactory = SeriesFilterFactory.create(settingsProvider,
        loggerProvider);
    // ShowRepositoryImpl pulls together the search client, series DAO, config holder, season
    // comparator, logger, settings, series source, season repository, sort order and filter. Every
    // provider it takes is assigned above this line.
    this.showRepositoryImplProvider = DoubleCheck.provider(ShowRepositoryImplFactory
        .create(seriesSearchClientProvider, seriesDaoProvider, configHolderProvider,
        seasonComparatorProvider, loggerProvider, settingsProvider,
        seriesSourceProvider, seasonRepositoryProvider,
        seriesSortOrderFactory, seriesFilterFactory));
    // Exposes the cached implementation under the ShowRepository type. The episode repository and
    // the details interactor both take this provider, so they share one show repository.
    this.showRepositoryProvider = DoubleCheck
      .provider(ShowRepositoryFactory.create(showRepositoryImplProvider));
    this.watchedDaoProvider = DoubleCheck
      .provider(WatchedDaoFactory.create(seriesDatabaseProvider));
    this.timestampParserProvider = new TimestampParserProvider(builder.appComponent);
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    this.watchedStringsFactory = WatchedStringsFactory.create(resourcesProvider);
    // Start of the watched chain: repository, then source, then interactor with sort and filter,
    // then use case. None of these levels is wrapped in DoubleCheck, and the watched mapper is
    // created inline.
    this.watchedRepositoryFactory = WatchedRepositoryFactory.create(syncServiceFactory,
        watchedDaoProvider, timestampParserProvider,
        WatchedMapperFactory.create(),
        loggerProvider, watchedStringsFactory, settingsProvider);
    this.watchedSourceFactory = WatchedSourceFactory.create(watchedRepositoryFactory);
    this.watchedFilterFactory = WatchedFilterFactory.create(settingsProvider,
        loggerProvider);
    this.watchedInteractorFactory = WatchedInteractorFactory.create(settingsProvider,
        loggerProvider, WatchedSortFactory.create(),
        watchedSourceFactory, watchedFilterFactory);
    this.watchedUseCaseFactory = WatchedUseCaseFactory.create(watchedInteractorFactory);
    // One EpisodeService adapter feeds two fetcher/store pairs built from episodeModule. The first
    // pair works with a single Episode and the second with List<Episode>.
    this.episodeServiceProvider = new EpisodeServiceProvider(builder.appComponent);
    this.episodeFetcherProvider = DoubleCheck.provider(EpisodeFetcherFactory
      .create(builder.episodeModule, episodeServiceProvider));
    this.episodeStoreProvider = DoubleCheck.provider(EpisodeStoreFactory
      .create(builder.episodeModule, episodeFetcherProvider));
    this.episodeListFetcherProvider = DoubleCheck.provider(EpisodeListFetcherFactory
      .create(builder.episodeModule, episodeServiceProvider));
    this.episodeListStoreProvider = DoubleCheck.provider(EpisodeListStoreFactory
      .create(builder.episodeModule, episodeListFetcherProvider));
    this.dateFormatterProvider = new DateFormatterProvider(builder.appComponent);
    // The TVDB episode mapper takes the date formatter from AppComponent through the adapter
    // assigned on the line above.
    this.tvdbEpisodeMapperProvider = DoubleCheck
      .provider(TvdbEpisodeMapperFactory.create(dateFormatterProvider));
    this.episodeCacheMapperProvider = DoubleCheck
      .provider(EpisodeCacheMapperFactory.create());
    this.episodeDaoProvider = DoubleCheck
      .provider(EpisodeDaoFactory.create(seriesDatabaseProvider));
    this.episodeSortFactory = EpisodeSortFactory
      .create(settingsProvider, loggerProvider);
    this.episodeVisibilityFactory = EpisodeVisibilityFactory
      .create(settingsProvider, loggerProvider);
    // The episode repository needs the two stores, both mappers, the episode DAO, the sync
    // service, the sort and visibility factories and showRepositoryProvider, so it has to come
    // after all of them. It runs on a fixed-thread-pool scheduler created inline.
    this.episodeRepositoryProvider = DoubleCheck.provider(EpisodeRepositoryFactory
        .create(episodeServiceProvider, episodeStoreProvider,
        episodeListStoreProvider, tvdbEpisodeMapperProvider,
        episodeCacheMapperProvider, episodeDaoProvider, loggerProvider,
        FixedThreadPoolSchedulerFactory.create(), settingsProvider,
        syncServiceFactory, showRepositoryProvider, episodeSortFactory,
        episodeVisibilityFactory));
    // Cached wrapper over the episode repository. The details interactor and the navigator both
    // take it, so they see the same source instance.
    this.episodeSourceProvider = DoubleCheck
      .provider(EpisodeSourceFactory.create(episodeRepositoryProvider));
    this.progressCalculatorProvider = DoubleCheck
      .provider(ProgressCalculatorFactory.create());
    // The details interactor combines the remote data source, show repository, watched use case,
    // episode source and progress calculator. The details mapper and formatter are created inline,
    // and the interactor gets main-thread and I/O schedulers.
    this.episodeDetailsInteractorFactory = EpisodeDetailsInteractorFactory
      .create(remoteDataSourceProvider, showRepositoryProvider,
        watchedUseCaseFactory, DetailsMapperFactory.create(), loggerProvider,
        episodeSourceProvider, DetailsFormatterFactory.create(),
        progressCalculatorProvider, MainThreadSchedulerFactory.create(),
        IoSchedulerFactory.create());
    this.episodeDetailsUseCaseFactory = EpisodeDetailsUseCaseFactory
      .create(episodeDetailsInteractorFactory);
    this.episodeDetailsMapperProvider = DoubleCheck
      .provider(EpisodeDetailsMapperFactory.create());
    // The presenter receives I/O and main-thread schedulers, the unwrapped use-case factory and
    // the cached details mapper. Wrapping the presenter in DoubleCheck means its use case is
    // created only once, on the first get().
    this.episodeDetailsPresenterProvider = DoubleCheck
      .provider(EpisodeDetailsPresenterFactory.create(IoSchedulerFactory.create(),
        MainThreadSchedulerFactory.create(), episodeDetailsUseCaseFactory,
        episodeDetailsMapperProvider));
    this.episodeLinkBuilderProvider = DoubleCheck
      .provider(EpisodeLinkBuilderFactory.create());
    // Assigned last because it takes the settings, remote data source, episode source and link
    // builder providers, all of which are set earlier.
    this.episodeNavigatorProvider = DoubleCheck
      .provider(EpisodeNavigatorFactory.create(settingsProvider,
        remoteDataSourceProvider, episodeSourceProvider,
        episodeLinkBuilderProvider));
  }

  @Override
  public void inject(EpisodeDetailsFragment target) {
    // Hands the fragment to injectFragment; the returned instance is not needed here.
    injectFragment(target);
  }

  /**
   * Adapts AppComponent.getDateFormatter() to a Provider so factories can take it. Each get()
   * calls the getter again and throws NullPointerException on a null result.
   */
  private static class DateFormatterProvider implements Provider<DateFormatter> {
    private final AppComponent appComponent;

    DateFormatterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DateFormatter get() {
      DateFormatter dateFormatter = appComponent.getDateFormatter();
      Preconditions.checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
      return dateFormatter;
    }
  }

  /**
   * Supplies the EpisodeService from AppComponent to the episode fetcher factories and the episode
   * repository, with the same null check on every get().
   */
  private static class EpisodeServiceProvider implements Provider<EpisodeService> {
    private final AppComponent appComponent;

    EpisodeServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodeService get() {
      EpisodeService episodeService = appComponent.getEpisodeService();
      Preconditions.checkNotNull(episodeService, "Cannot return null from a non-@Nullable component method");
      return episodeService;
    }
  }

  /**
   * Supplies Android Resources from AppComponent. Its only consumer here is the watched-strings
   * factory.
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
   * Supplies the TimestampParser from AppComponent to the watched repository factory, checking for
   * null on each call.
   */
  private static class TimestampParserProvider implements Provider<TimestampParser> {
    private final AppComponent appComponent;

    TimestampParserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TimestampParser get() {
      TimestampParser timestampParser = appComponent.getTimestampParser();
      Preconditions.checkNotNull(timestampParser, "Cannot return null from a non-@Nullable component method");
      return timestampParser;
    }
  }

  /**
   * Supplies the HttpClient from AppComponent. The series fetcher and the season repository
   * factory each take it.
   */
  private static class HttpClientProvider implements Provider<HttpClient> {
    private final AppComponent appComponent;

    HttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClient get() {
      HttpClient httpClient = appComponent.getHttpClient();
      Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable component method");
      return httpClient;
    }
  }

  /**
   * Supplies the object returned by AppComponent.getSettings(), declared as d.b.a.d.a_2. It is not
   * cached here, so each get() goes back to AppComponent.
   */
  private static class SettingsProvider implements Provider<d.b.a.d.a_2> {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d.b.a.d.a_2 get() {
      d.b.a.d.a_2 settings = appComponent.getSettings();
      Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
      return settings;
    }
  }

  /**
   * Adapter for AppComponent.getLogger() used by the factories. injectFragment calls the same
   * getter directly instead of going through this class.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      Logger logger = appComponent.getLogger();
      Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  /**
   * Supplies the Context from AppComponent. The database factory is its only consumer, and since
   * the database is cached the context is read once per component.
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
   * Supplies ApiConfig from AppComponent to the series search client factory, with the usual null
   * check.
   */
  private static class ConfigProvider implements Provider<ApiConfig> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiConfig get() {
      ApiConfig apiConfig = appComponent.getApiConfig();
      Preconditions.checkNotNull(apiConfig, "Cannot return null from a non-@Nullable component method");
      return apiConfig;
    }
  }

  /**
   * Supplies RemoteDataSource from AppComponent to the series repository, the details interactor
   * and the navigator.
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
   * Holds the inputs for one component. appComponent is required, and the two modules are optional
   * because build() creates them when they are missing.
   */
  public static final class EpisodeDetailsComponentBuilder {
    private SearchModule searchModule;

    private EpisodeModule episodeModule;

    private AppComponent appComponent;

    private EpisodeDetailsComponentBuilder() {
    }

    /**
     * Fills in a new SearchModule and a new EpisodeModule whenever those fields are null. Since
     * this builder has no setter for either module, each build() call uses the defaults.
     */
    public EpisodeDetailsFragmentComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (episodeModule == null) {
        this.episodeModule = new EpisodeModule();
      }
      // Checked after the module defaults are set. A missing AppComponent throws
      // IllegalStateException whose message is its canonical class name followed by " must be
      // set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EpisodeDetailsComponent(this);
    }

    /**
     * Rejects null with NullPointerException, but otherwise stores nothing and returns the
     * builder. Passing a module therefore has no effect on the graph that is built.
     */
    @Deprecated
    public EpisodeDetailsComponentBuilder episodeDetailsModule(EpisodeDetailsModule episodeDetailsModule) {
      Preconditions.checkNotNull(episodeDetailsModule);
      return this;
    }

    /**
     * Rejects null right away, so build() can fail only when this method was never called. Calling
     * it more than once keeps the last component passed.
     */
    public EpisodeDetailsComponentBuilder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
