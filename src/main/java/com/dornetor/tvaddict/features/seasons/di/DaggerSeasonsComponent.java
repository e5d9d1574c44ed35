/*
 * Builds the dependency graph for the seasons screen and its episode-list fragments out of an
 * AppComponent, and injects the finished objects into them. The builder checks that an
 * AppComponent was set. initialize then creates every provider in dependency order, and the inject
 * paths pull ready objects from those providers. Bridge providers ask AppComponent again on every
 * get() and reject null. Providers wrapped in DoubleCheck create their value once per component
 * and reuse it. Within one component the repositories, loaders and mappers therefore share one
 * database, one search repository and one episode repository.
 */
package com.dornetor.tvaddict.features.seasons.di;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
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
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.di.EpisodeProviderFactory;
import com.dornetor.tvaddict.di.FormatterFactory;
import com.dornetor.tvaddict.di.StringFormatter;
import com.dornetor.tvaddict.schedulers.FixedThreadPoolSchedulerFactory;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;
import com.dornetor.tvaddict.schedulers.MainThreadSchedulerFactory;
import com.dornetor.tvaddict.schedulers.SeriesApi;
import com.dornetor.tvaddict.schedulers.SeriesCache;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.schedulers.SourceCache;
import com.dornetor.tvaddict.data.remote.CacheEpisodeMapper;
import com.dornetor.tvaddict.data.remote.CacheEpisodeMapperFactory;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.WrapperFactory;
import com.dornetor.tvaddict.data.remote.EpisodeCacheRepository;
import com.dornetor.tvaddict.data.remote.ComponentFactory;
import com.dornetor.tvaddict.data.remote.EpisodeModule;
import com.dornetor.tvaddict.data.remote.EpisodeRepositoryProvider;
import com.dornetor.tvaddict.data.remote.EpisodeSourceProvider;
import com.dornetor.tvaddict.data.remote.ListResultFactory;
import com.dornetor.tvaddict.data.remote.ListResultProviderFactory;
import com.dornetor.tvaddict.data.remote.ListWrapperFactory;
import com.dornetor.tvaddict.data.remote.ModuleResultFactory;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapper;
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapperFactory;
import com.dornetor.tvaddict.data.image.DefaultImagesRetriever;
import com.dornetor.tvaddict.data.image.ApiImageMapper;
import com.dornetor.tvaddict.data.image.ImageUrlsFactory;
import com.dornetor.tvaddict.data.image.SearchCacheFactory;
import com.dornetor.tvaddict.data.image.SearchModelFactory;
import com.dornetor.tvaddict.data.image.SearchModuleFactory;
import com.dornetor.tvaddict.data.image.SearchPresenterFactory;
import com.dornetor.tvaddict.data.image.SearchViewFactory;
import com.dornetor.tvaddict.series.sync.SeriesUserMapperFactory;
import com.dornetor.tvaddict.series.sync.ProvideUserDataRepositoryFactory;
import com.dornetor.tvaddict.series.sync.SeriesSyncRepositoryFactory;
import com.dornetor.tvaddict.series.sync.EpisodeUserMapperFactory;
import com.dornetor.tvaddict.di.modules.RemoteSearchSource;
import com.dornetor.tvaddict.di.modules.CachedToSeriesMapper;
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource;
import com.dornetor.tvaddict.di.modules.ConfigHolder;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.di.modules.Download;
import com.dornetor.tvaddict.di.modules.Season;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.json.TvdbServiceFactory;
import com.dornetor.tvaddict.di.modules.ImageStore;
import com.dornetor.tvaddict.di.modules.ReviewStore;
import com.dornetor.tvaddict.di.modules.SearchApiProvider;
import com.dornetor.tvaddict.di.modules.SearchPresenterProvider;
import com.dornetor.tvaddict.di.modules.SeasonComparator;
import com.dornetor.tvaddict.di.modules.SeasonComparatorFactory;
import com.dornetor.tvaddict.di.modules.SeasonRetriever;
import com.dornetor.tvaddict.di.modules.SeriesCacheMapper;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory2;
import com.dornetor.tvaddict.di.modules.SeriesMapper;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory;
import com.dornetor.tvaddict.di.modules.SearchModule;
import com.dornetor.tvaddict.di.modules.SeriesRepositoryFactory;
import com.dornetor.tvaddict.di.modules.SeriesRetriever;
import com.dornetor.tvaddict.di.modules.SeriesRetrieverImpl;
import com.dornetor.tvaddict.di.modules.SeriesSearchRepository;
import com.dornetor.tvaddict.di.modules.SeriesServiceFactory;
import com.dornetor.tvaddict.di.modules.SourceLoader;
import com.dornetor.tvaddict.cache.validation.BindingProvider;
import com.dornetor.tvaddict.cache.validation.ClockBindingProvider;
import com.dornetor.tvaddict.cache.validation.HoursPerDayProvider;
import com.dornetor.tvaddict.cache.validation.HoursPerTwoWeeksProvider;
import com.dornetor.tvaddict.cache.validation.SyncSettingsProvider;
import com.dornetor.tvaddict.cache.validation.SystemClock;
import com.dornetor.tvaddict.cache.validation.SystemClockProvider;
import com.dornetor.tvaddict.cache.validation.ValidityStoreImpl;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapper;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapperFactory;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMergerFactory;
import com.dornetor.tvaddict.features.seasons.EpisodesListFragment;
import com.dornetor.tvaddict.features.seasons.SeasonsActivity;
import com.dornetor.tvaddict.features.seasons.SeasonsActivity_MembersInjector;
import com.dornetor.tvaddict.features.seasons.SeasonsPresenter;
import com.dornetor.tvaddict.features.seasons.data.SeasonLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonLoaderFactory;
import com.dornetor.tvaddict.features.seasons.data.SeasonScreenArgsFactory;
import com.dornetor.tvaddict.features.seasons.data.SeasonsDataSource;
import com.dornetor.tvaddict.di.SeasonProviderFactory;
import com.dornetor.tvaddict.series.sync.ProvideUserSeriesDataSourceFactory;
import com.dornetor.tvaddict.show.di.SeriesListProvider;
import com.dornetor.tvaddict.show.di.ShowRepositoryFactory;
import com.dornetor.tvaddictfree2.R;
import com.dornetor.tvaddict.features.seasons.EpisodesListFragment_MembersInjector;
import com.dornetor.tvaddict.features.seasons.data.DebounceMillisFactory;
import com.dornetor.tvaddict.features.seasons.data.SeasonEpisodeMapper;
import com.dornetor.tvaddict.features.seasons.data.SeasonEpisodeMapperFactory;
import com.dornetor.tvaddict.features.seasons.data.SeasonEpisodesLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonEpisodesLoaderFactory;
import com.dornetor.tvaddict.features.seasons.data.SeasonsDefaults;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements EpisodesListInjector directly; the seasons-screen injector exists only as the method
 * reference that DaggerSeasonsComponentBuilder.buildSeasonsInjector makes.
 */
public final class DaggerSeasonsComponent implements EpisodesListInjector {
  /**
   * Kept because initializeSeasonsScreen, injectActivity and injectFragment call AppComponent
   * methods directly rather than through the bridge providers.
   */
  private AppComponent appComponent;

  private RemoteDataSourceProvider remoteDataSourceProvider;

  private Provider<SeriesSearchService> searchServiceProvider;

  private SettingsProvider tokenProvider;

  private Provider<SeriesSearchClient> searchClientProvider;

  private ContextProvider contextProvider;

  private Provider<SeriesDatabase> seriesDatabaseProvider;

  private Provider<SeriesDao> seriesDaoProvider;

  private Provider<ConfigHolder> configHolderProvider;

  private Provider<SeasonComparator> seasonComparatorProvider;

  private DataModelProvider loggerProvider;

  private DatabaseProvider dbProvider;

  private ClockProvider seriesServiceProvider;

  private Provider<SeriesApi<Series>> seriesApiProvider;

  private Provider<SeriesCache<Series>> seriesCacheProvider;

  private Provider<CachedToSeriesMapper> cachedToSeriesMapperProvider;

  private Provider<SeriesMapper> seriesMapperProvider;

  private Provider<SeriesCacheMapper> seriesCacheMapperProvider;

  private Provider<SystemClock> systemClockProvider;

  private ClockBindingProvider clockBindingProvider;

  private Provider<CacheDao> cacheDaoProvider;

  private Provider<ValidityStoreImpl> validityStoreProvider;

  private BindingProvider bindingProvider;

  private Provider<SeriesRetrieverImpl> seriesRetrieverImplProvider;

  private Provider<SeriesRetriever> seriesRetrieverProvider;

  private Provider<ImageStore> imageStoreProvider;

  private Provider<SourceLoader> sourceLoaderProvider;

  private Provider<ReviewStore> reviewStoreProvider;

  private SeriesServiceFactory seriesServiceFactory;

  private Provider<SeasonRetriever> seasonRetrieverProvider;

  private Provider<SeriesDataSource<Download>> episodeMapper;

  private Provider<SeriesDataSource<List<Season>>> seasonMapper;

  private Provider<SeriesSearchRepository> seriesSearchRepositoryProvider;

  private Provider<SearchRepository> episodeHandlerProvider;

  private Provider<ImageDao> imageDaoProvider;

  private PreferencesProvider imageRepositoryProvider;

  private ResourcesProvider resourcesProvider;

  private ImageUrlsFactory imageUrlsFactory;

  private Provider<DefaultImagesRetriever> imageLoaderFactory;

  private SearchModelFactory searchModelFactory;

  private SearchCacheFactory searchCacheFactory;

  private SearchPresenterFactory searchPresenterFactory;

  private SearchViewFactory searchViewFactory;

  private ScheduleProvider episodeServiceProvider;

  private Provider<SourceApi<Episode>> episodeSourceApiProvider;

  private Provider<SourceCache<Episode>> episodeSourceCacheProvider;

  private Provider<SourceApi<List<Episode>>> episodeListSourceApiProvider;

  private Provider<SourceCache<List<Episode>>> episodeListSourceCacheProvider;

  private ModelProvider timestampParserProvider;

  private Provider<TvdbEpisodeMapper> tvdbEpisodeMapperProvider;

  private Provider<CacheEpisodeMapper> cacheEpisodeMapperProvider;

  private Provider<EpisodeDao> episodeDaoProvider;

  private EpisodeRepositoryProvider episodeRepositoryProvider;

  private ListResultFactory listResultFactory;

  private Provider<EpisodeCacheRepository> episodeCacheRepositoryProvider;

  private Provider<EpisodeApi> episodeApiProvider;

  private Provider<SeriesMapMerger> seriesMapMergerProvider;

  private SeriesSyncRepositoryFactory seasonEpisodesFactory;

  private ProvideUserDataRepositoryFactory seasonEpisodesBindingFactory;

  private SecondStringProvider notAvailableTextProvider;

  private FirstStringProvider appNameProvider;

  private Provider<StringFormatter> stringFormatterProvider;

  private Provider<SeasonEpisodeMapper> seasonEpisodeMapperProvider;

  private Provider<SeasonEpisodesLoader> seasonEpisodesLoaderProvider;

  private Provider<EpisodeInformationMapper> episodeInformationMapperProvider;

  private Provider<EpisodeInformationLoader> episodeInformationLoaderProvider;

  /**
   * Private, so a component is created only by DaggerSeasonsComponentBuilder.build after its
   * checks; every provider is wired once here and never reassigned.
   */
  private DaggerSeasonsComponent(DaggerSeasonsComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerSeasonsComponentBuilder builder() {
    return new DaggerSeasonsComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerSeasonsComponentBuilder builder) {
    this.appComponent = builder.appComponentField;
    this.remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponentField);
    // DoubleCheck.provider memoizes: TvdbServiceFactory creates the service on the first get(),
    // and that instance is reused for the life of this component.
    this.searchServiceProvider =
        DoubleCheck.provider(() -> TvdbServiceFactory.createService(SeriesSearchService.class));
    this.tokenProvider = new SettingsProvider(builder.appComponentField);
    // builder.seriesModule is never null here, because build() substitutes a new SearchModule when
    // none was set.
    this.searchClientProvider =
        DoubleCheck.provider(SearchApiProvider.create(builder.seriesModule, searchServiceProvider, tokenProvider));
    this.contextProvider = new ContextProvider(builder.appComponentField);
    // The series, cache, image and episode DAO providers are all built from this scoped database
    // provider, so within one component all four draw on a single SeriesDatabase instance.
    this.seriesDatabaseProvider =
        DoubleCheck.provider(SeriesDatabaseFactory.create(contextProvider));
    this.seriesDaoProvider =
        DoubleCheck.provider(SeriesDaoFactory.create(seriesDatabaseProvider));
    // ConfigHolder and SeasonComparator are each created once per component and are passed only to
    // SearchPresenterProvider.
    this.configHolderProvider =
        DoubleCheck.provider(ConfigHolder::new);
    this.seasonComparatorProvider =
        DoubleCheck.provider(SeasonComparatorFactory.create());
    // These three bridges are not memoized; each get() asks AppComponent again and throws
    // NullPointerException if the answer is null.
    this.loggerProvider = new DataModelProvider(builder.appComponentField);
    this.dbProvider = new DatabaseProvider(builder.appComponentField);
    this.seriesServiceProvider = new ClockProvider(builder.appComponentField);
    // The lambda reads seriesServiceProvider only when it is first called, and DoubleCheck then
    // keeps the resulting RemoteSearchSource.
    this.seriesApiProvider =
        DoubleCheck.provider(() -> new RemoteSearchSource(seriesServiceProvider.get()));
    // Wraps the scoped RemoteSearchSource, so the cache and anything else using seriesApiProvider
    // share one instance.
    this.seriesCacheProvider =
        DoubleCheck.provider(() -> new SeriesCache<>(seriesApiProvider.get()));
    this.cachedToSeriesMapperProvider =
        DoubleCheck.provider(CachedToSeriesMapper::new);
    this.seriesMapperProvider =
        DoubleCheck.provider(SeriesMapperFactory.create());
    this.seriesCacheMapperProvider =
        DoubleCheck.provider(SeriesMapperFactory2.getInstance());
    this.systemClockProvider =
        DoubleCheck.provider(SystemClockProvider.create());
    // Not wrapped in DoubleCheck itself, but it draws on the scoped SystemClock, so each component
    // uses one clock.
    this.clockBindingProvider =
        ClockBindingProvider.create(systemClockProvider);
    this.cacheDaoProvider =
        DoubleCheck.provider(CacheDaoFactory.create(seriesDatabaseProvider));
    // Arguments are positional and must follow SyncSettingsProvider.create: the logger, the clock
    // binding, the cache DAO, then the per-day and per-two-weeks hour providers.
    this.validityStoreProvider =
        DoubleCheck.provider(SyncSettingsProvider.create(loggerProvider, clockBindingProvider, cacheDaoProvider,
                HoursPerDayProvider.create(), HoursPerTwoWeeksProvider.create()));
    // bindingProvider is shared by the series retriever, the season retriever, the image retriever
    // and the episode repository below, all of which read validity through the one scoped
    // ValidityStoreImpl.
    this.bindingProvider =
        BindingProvider.create(validityStoreProvider);
    // Ten positional dependencies; the last two are the fixed-thread-pool scheduler and then the
    // main-thread scheduler.
    this.seriesRetrieverImplProvider =
        DoubleCheck.provider(SeriesRepositoryFactory.create(loggerProvider,
                seriesCacheProvider,
                seriesDaoProvider,
                remoteDataSourceProvider,
                cachedToSeriesMapperProvider,
                seriesMapperProvider,
                seriesCacheMapperProvider,
                bindingProvider,
                FixedThreadPoolSchedulerFactory.create(),
                MainThreadSchedulerFactory.create()));
    // The bound method reference evaluates seriesRetrieverImplProvider at this line, so it must
    // stay after that assignment. Because the impl is scoped, both providers hand out the same
    // object.
    this.seriesRetrieverProvider =
        DoubleCheck.provider(seriesRetrieverImplProvider::get);
    this.imageStoreProvider =
        DoubleCheck.provider(ImageStore::new);
    // SourceLoader is built once around the scoped ImageStore, and only on its first get().
    this.sourceLoaderProvider =
        DoubleCheck.provider(() -> new SourceLoader(imageStoreProvider.get()));
    this.reviewStoreProvider =
        DoubleCheck.provider(ReviewStore::new);
    // Not memoized itself; seasonRetrieverProvider below wraps its get() in DoubleCheck, so only
    // one SeasonRetriever is made per component.
    this.seriesServiceFactory =
        SeriesServiceFactory.create(loggerProvider,
                seriesServiceProvider,
                seriesDaoProvider,
                sourceLoaderProvider,  reviewStoreProvider,  bindingProvider, FixedThreadPoolSchedulerFactory.create());
    this.seasonRetrieverProvider =
        DoubleCheck.provider(seriesServiceFactory::get);
    // Unscoped: every get() builds a new SeriesCacheSource from whatever dbProvider and
    // loggerProvider return at that moment. seasonMapper runs the same lambda and differs only in
    // the type argument inferred from its field.
    this.episodeMapper =
        () -> new SeriesCacheSource<>(dbProvider.get(), loggerProvider.get());
    this.seasonMapper =
        () -> new SeriesCacheSource<>(dbProvider.get(), loggerProvider.get());
    // Ten dependencies in SearchPresenterProvider.create order. The unscoped episodeMapper and
    // seasonMapper go in as providers, so the repository decides when fresh SeriesCacheSource
    // instances are made.
    this.seriesSearchRepositoryProvider =
        DoubleCheck.provider(SearchPresenterProvider.create(searchClientProvider,
                seriesDaoProvider,
                configHolderProvider,
                seasonComparatorProvider,
                loggerProvider,
                dbProvider,
                seriesRetrieverProvider,
                seasonRetrieverProvider,
                episodeMapper,
                seasonMapper));
    // Exposes the scoped SeriesSearchRepository as a SearchRepository, so both providers yield the
    // same instance. That instance reaches the episode repository, the sync repository, the show
    // repository and the season loader.
    this.episodeHandlerProvider =
        DoubleCheck.provider(seriesSearchRepositoryProvider::get);
    this.imageDaoProvider =
        DoubleCheck.provider(ImageDaoFactory.create(seriesDatabaseProvider));
    this.imageRepositoryProvider = new PreferencesProvider(builder.appComponentField);
    this.resourcesProvider = new ResourcesProvider(builder.appComponentField);
    this.imageUrlsFactory = ImageUrlsFactory.create(resourcesProvider);
    // Unscoped: each get() builds a new DefaultImagesRetriever with a new ApiImageMapper and pulls
    // its other six dependencies from their providers at that moment.
    this.imageLoaderFactory =
        () -> new DefaultImagesRetriever(bindingProvider.get(),
                imageDaoProvider.get(),
                imageRepositoryProvider.get(),
                new ApiImageMapper(),
                loggerProvider.get(),
                imageUrlsFactory.get(),
                dbProvider.get());
    // searchModelFactory, searchCacheFactory, searchPresenterFactory and searchViewFactory form a
    // chain ending at searchViewFactory, which the sync and show repositories take. None of the
    // four is wrapped in DoubleCheck here, so any caching is left to the factories.
    this.searchModelFactory =
        SearchModelFactory.create(imageLoaderFactory);
    this.searchCacheFactory =
        SearchCacheFactory.create(dbProvider, loggerProvider);
    this.searchPresenterFactory =
        SearchPresenterFactory.create(dbProvider,
                loggerProvider,
                SearchModuleFactory.create(),
                searchModelFactory,
                searchCacheFactory);
    this.searchViewFactory =
        SearchViewFactory.create(searchPresenterFactory);
    this.episodeServiceProvider = new ScheduleProvider(builder.appComponentField);
    // The episode sources come in pairs: each SourceCache provider wraps the scoped SourceApi
    // built just before it, one pair for single episodes and one for lists. builder.episodeModule
    // is non-null here because build() supplies a default.
    this.episodeSourceApiProvider =
        DoubleCheck.provider(ModuleResultFactory.create(builder.episodeModule, episodeServiceProvider));
    this.episodeSourceCacheProvider =
        DoubleCheck.provider(EpisodeSourceProvider.create(builder.episodeModule, episodeSourceApiProvider));
    this.episodeListSourceApiProvider =
        DoubleCheck.provider(ListResultProviderFactory.create(builder.episodeModule, episodeServiceProvider));
    this.episodeListSourceCacheProvider =
        DoubleCheck.provider(ListWrapperFactory.create(builder.episodeModule, episodeListSourceApiProvider));
    this.timestampParserProvider = new ModelProvider(builder.appComponentField);
    // The TVDB mapper receives the TimestampParser that AppComponent.getFilter() returns.
    this.tvdbEpisodeMapperProvider =
        DoubleCheck.provider(TvdbEpisodeMapperFactory.create(timestampParserProvider));
    this.cacheEpisodeMapperProvider =
        DoubleCheck.provider(CacheEpisodeMapperFactory.create());
    this.episodeDaoProvider =
        DoubleCheck.provider(EpisodeDaoFactory.create(seriesDatabaseProvider));
    this.episodeRepositoryProvider =
        EpisodeRepositoryProvider.create(dbProvider, loggerProvider);
    this.listResultFactory =
        ListResultFactory.create(dbProvider, loggerProvider);
    // Thirteen positional dependencies for ComponentFactory.create. episodeHandlerProvider must
    // already be assigned, which is why the search-repository chain comes first.
    this.episodeCacheRepositoryProvider =
        DoubleCheck.provider(ComponentFactory.create(episodeServiceProvider,
                episodeSourceCacheProvider,
                episodeListSourceCacheProvider,
                tvdbEpisodeMapperProvider,
                cacheEpisodeMapperProvider,
                episodeDaoProvider,
                loggerProvider,
                FixedThreadPoolSchedulerFactory.create(),
                dbProvider,
                bindingProvider,
                episodeHandlerProvider,
                episodeRepositoryProvider,
                listResultFactory));
    // Wraps the scoped EpisodeCacheRepository. The sync repository, the episode-information loader
    // and the season marker all use this provider.
    this.episodeApiProvider =
        DoubleCheck.provider(WrapperFactory.create(episodeCacheRepositoryProvider));
    // A scoped merger, passed only to the sync repository below.
    this.seriesMapMergerProvider =
        DoubleCheck.provider(SeriesMapMergerFactory.getInstance());
    // The final two arguments are the I/O scheduler and then the main-thread scheduler. Keep that
    // order in line with SeriesSyncRepositoryFactory.create.
    this.seasonEpisodesFactory =
        SeriesSyncRepositoryFactory.create(remoteDataSourceProvider,
                episodeHandlerProvider,
                searchViewFactory,
                SeriesUserMapperFactory.getInstance(),
                loggerProvider,
                episodeApiProvider,
                EpisodeUserMapperFactory.getInstance(),
                seriesMapMergerProvider,
                IoSchedulerFactory.create(),
                MainThreadSchedulerFactory.create());
    // Exposes the sync-repository factory as the user-data repository that
    // SeasonEpisodesLoaderFactory takes.
    this.seasonEpisodesBindingFactory = ProvideUserDataRepositoryFactory.create(seasonEpisodesFactory);
    // FormatterFactory.create takes notAvailableTextProvider first and appNameProvider second. The
    // first reads AppComponent.getNotAvailableText() and the second reads getEmptyText().
    this.notAvailableTextProvider = new SecondStringProvider(builder.appComponentField);
    this.appNameProvider = new FirstStringProvider(builder.appComponentField);
    this.stringFormatterProvider =
        DoubleCheck.provider(FormatterFactory.create(notAvailableTextProvider, appNameProvider));
    this.seasonEpisodeMapperProvider =
        DoubleCheck.provider(SeasonEpisodeMapperFactory.create(stringFormatterProvider));
    // Scoped, so every EpisodesListFragment injected by this component gets the same
    // SeasonEpisodesLoader. It is built with the I/O and main-thread schedulers, the value from
    // DebounceMillisFactory, the user-data repository and the episode mapper.
    this.seasonEpisodesLoaderProvider =
        DoubleCheck.provider(SeasonEpisodesLoaderFactory.create(IoSchedulerFactory.create(),
                MainThreadSchedulerFactory.create(),
                DebounceMillisFactory.create(), seasonEpisodesBindingFactory, seasonEpisodeMapperProvider));
    this.episodeInformationMapperProvider =
        DoubleCheck.provider(EpisodeInformationMapperFactory.getInstance());
    // Scoped, so every fragment from this component shares one EpisodeInformationLoader, built on
    // the same episode API as the season marker.
    this.episodeInformationLoaderProvider =
        DoubleCheck.provider(EpisodeProviderFactory.create(dbProvider, remoteDataSourceProvider, episodeApiProvider,
                episodeInformationMapperProvider));
    // Must run last: it reads episodeHandlerProvider, episodeApiProvider, searchViewFactory and
    // other fields assigned above, and passes some of them to factories at once.
    initializeSeasonsScreen();
  }

  /**
   * Assigned only in initializeSeasonsScreen, which initialize calls last.
   */
  private Provider<SeasonsPresenter> seasonsPresenterProvider;

  /**
   * The seasons screen itself (SeasonsActivity) on the same graph as its episode lists: its
   * presenter loads the seasons through the series repository, marks episodes "up to here" through
   * the episode repository and the user store, and reads the series image from the user's series.
   */
  private void initializeSeasonsScreen() {
    // seasonLoaderProvider and episodesMarkerProvider are unscoped locals, but each is asked only
    // once, when the scoped presenter below is first built.
    Provider<SeasonLoader> seasonLoaderProvider = SeasonLoaderFactory.create(
        episodeHandlerProvider, IoSchedulerFactory.create(), MainThreadSchedulerFactory.create());
    Provider<com.dornetor.tvaddict.di.SeasonEpisodesLoader> episodesMarkerProvider =
        SeasonProviderFactory.create(episodeApiProvider, remoteDataSourceProvider, dbProvider);
    // The show repository is scoped and reaches the presenter only through
    // ProvideUserSeriesDataSourceFactory.
    Provider<SeriesListProvider> seriesListProvider = DoubleCheck.provider(ShowRepositoryFactory.create(
        remoteDataSourceProvider, episodeHandlerProvider, searchViewFactory, dbProvider, loggerProvider));
    Provider<SeasonsDataSource> seasonsDataSourceProvider = SeasonScreenArgsFactory.create(
        () -> System.getProperty("tvaddict.image.url", resourcesProvider.get().getString(R.string.image_base_url)),
        ProvideUserSeriesDataSourceFactory.create(seriesListProvider), dbProvider);
    // Scoped: the first get() builds the presenter and every later injection receives that same
    // object. appComponent.getHistoryEntries() is read at that moment without a null check.
    this.seasonsPresenterProvider = DoubleCheck.provider(() -> new SeasonsPresenter(
        loggerProvider.get(),
        seasonLoaderProvider.get(),
        episodesMarkerProvider.get(),
        seasonsDataSourceProvider.get(),
        appComponent.getHistoryEntries()));
  }

  /**
   * Reached only through the method reference made in buildSeasonsInjector. The logger passes the
   * bridge's null check, while getHistoryTracker() and getImageLoader() are injected exactly as
   * returned.
   */
  private void injectActivity(SeasonsActivity instance) {
    SeasonsActivity_MembersInjector.injectPresenter(instance, seasonsPresenterProvider.get());
    SeasonsActivity_MembersInjector.injectErrorHandler(instance, loggerProvider.get());
    SeasonsActivity_MembersInjector.injectPreferences(instance, appComponent.getHistoryTracker());
    SeasonsActivity_MembersInjector.injectImageLoader(instance, appComponent.getImageLoader());
  }

  @Override
  public void inject(EpisodesListFragment fragment) {
    // The public EpisodesListInjector entry point; the returned fragment from injectFragment is
    // not needed here.
    injectFragment(fragment);
  }

  /**
   * Fills the fragment's four members. The season repository and the error handler come straight
   * from AppComponent with their own null checks, the same ones RemoteDataSourceProvider and
   * DataModelProvider apply. The episode use case and the watched manager are scoped, so every
   * fragment injected by this component shares them.
   */
  private EpisodesListFragment injectFragment(EpisodesListFragment instance) {
    RemoteDataSource seasonRepository = appComponent.getServiceSettings();
    Preconditions.checkNotNull(seasonRepository, "Cannot return null from a non-@Nullable component method");
    EpisodesListFragment_MembersInjector.injectSeasonRepository(instance, seasonRepository);
    EpisodesListFragment_MembersInjector.injectEpisodeUseCase(instance, seasonEpisodesLoaderProvider.get());
    EpisodesListFragment_MembersInjector.injectWatchedManager(instance, episodeInformationLoaderProvider.get());
    Logger logger = appComponent.getConnectivityMonitor();
    Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
    EpisodesListFragment_MembersInjector.injectErrorHandler(instance, logger);
    return instance;
  }

  public static final class DaggerSeasonsComponentBuilder {
    /**
     * Both modules are optional; build() creates a new SearchModule or EpisodeModule for whichever
     * is still null.
     */
    private SearchModule seriesModule;

    private EpisodeModule episodeModule;

    private AppComponent appComponentField;

    private DaggerSeasonsComponentBuilder() {
    }

    /** The seasons screen's injector, on the same graph as the episode lists it shows. */
    public SeasonsInjector buildSeasonsInjector() {
      // build() always returns a DaggerSeasonsComponent, so the cast holds. Each call builds a new
      // component, so its scoped objects are not shared with components from other build() calls.
      return ((DaggerSeasonsComponent) build())::injectActivity;
    }

    /**
     * Defaults are filled in before the AppComponent check. Without setAppComponent this throws
     * IllegalStateException with the AppComponent class's canonical name and the words "must be
     * set".
     */
    public EpisodesListInjector build() {
      if (seriesModule == null) {
         this.seriesModule = new SearchModule();
      }
      if (episodeModule == null) {
         this.episodeModule = new EpisodeModule();
      }
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSeasonsComponent(this);
    }

    @Deprecated
    public DaggerSeasonsComponentBuilder setSeasonsModule(SeasonsDefaults seasonsModule) {
      Preconditions.checkNotNull(seasonsModule);
      return this;
    }

    /**
     * Rejects null with NullPointerException; calling it again before build() replaces the earlier
     * component.
     */
    public DaggerSeasonsComponentBuilder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponentField = (AppComponent) appComponent;
      return this;
    }
  }

  /**
   * Bridges AppComponent.getEmptyText(). It caches nothing and asks again on every get().
   * Preconditions.checkNotNull throws NullPointerException with the given message if the result is
   * null.
   */
  private static class FirstStringProvider implements Provider<String> {
    private final AppComponent appComponent;

    FirstStringProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      String provided = appComponent.getEmptyText();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same pattern as FirstStringProvider, bridging AppComponent.getNotAvailableText(), which feeds
   * the string formatter.
   */
  private static class SecondStringProvider implements Provider<String> {
    private final AppComponent appComponent;

    SecondStringProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      String provided = appComponent.getNotAvailableText();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getFilter() as the TimestampParser for the TVDB episode mapper; it is
   * uncached and null-checked like the other bridges.
   */
  private static class ModelProvider implements Provider<TimestampParser> {
    private final AppComponent appComponent;

    ModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TimestampParser get() {
      TimestampParser provided = appComponent.getFilter();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getShowRepo() as the EpisodeService behind both episode source pairs and
   * the episode cache repository.
   */
  private static class ScheduleProvider implements Provider<EpisodeService> {
    private final AppComponent appComponent;

    ScheduleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodeService get() {
      EpisodeService provided = appComponent.getShowRepo();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getResources(), used for the image URLs and for the default image base
   * URL.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      Resources provided = appComponent.getResources();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getSeasonRepository() as the ImageRepository handed to each new
   * DefaultImagesRetriever.
   */
  private static class PreferencesProvider implements Provider<ImageRepository> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageRepository get() {
      ImageRepository provided = appComponent.getSeasonRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getEpisodeRepository() as the SeriesService for RemoteSearchSource and
   * SeriesServiceFactory.
   */
  private static class ClockProvider implements Provider<SeriesService> {
    private final AppComponent appComponent;

    ClockProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SeriesService get() {
      SeriesService provided = appComponent.getEpisodeRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getRequestQueue() as the SchedulerProvider that many factories above
   * receive as dbProvider.
   */
  private static class DatabaseProvider implements Provider<app.scheduler.SchedulerProvider> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.scheduler.SchedulerProvider get() {
      app.scheduler.SchedulerProvider provided = appComponent.getRequestQueue();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getConnectivityMonitor() as the Logger; injectFragment calls the same
   * method directly.
   */
  private static class DataModelProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    DataModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      Logger provided = appComponent.getConnectivityMonitor();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.context(), which only the database factory uses.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context provided = appComponent.context();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getTrackerRepo() as the TokenProvider for the search client.
   */
  private static class SettingsProvider implements Provider<TokenProvider> {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenProvider get() {
      TokenProvider provided = appComponent.getTrackerRepo();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridges AppComponent.getServiceSettings() as the RemoteDataSource for the series retriever,
   * the sync and show repositories, the season marker and the episode-information loader.
   */
  private static class RemoteDataSourceProvider implements Provider<RemoteDataSource> {
    private final AppComponent appComponent;

    RemoteDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteDataSource get() {
      RemoteDataSource provided = appComponent.getServiceSettings();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
