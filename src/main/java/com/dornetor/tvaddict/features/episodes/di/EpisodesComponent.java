/*
 * Builds the object graph for the episodes screen and injects it into EpisodesActivity and,
 * through a second injector, into EpisodeDetailsFragment. The builder collects a required
 * AppComponent and module instances, defaulting any module left unset. The constructor then runs
 * initialize, which creates the bindings in dependency order and calls initializeEpisodeDetails
 * last. Most bindings are wrapped in SingleCheck, so each resolves once per component. Small
 * nested adapters turn AppComponent getters into Provider objects that reject null. The injection
 * methods pull values from these providers and straight from the AppComponent.
 */
package com.dornetor.tvaddict.features.episodes.di;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.core.data.cache.EpisodeDaoFactory;
import com.dornetor.tvaddict.core.data.cache.CacheDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabaseFactory;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.core.data.cache.validity.CacheDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.schedulers.ComputationSchedulerFactory;
import com.dornetor.tvaddict.schedulers.FixedThreadPoolSchedulerFactory;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;
import com.dornetor.tvaddict.schedulers.MainThreadSchedulerFactory;
import com.dornetor.tvaddict.schedulers.SeriesApi;
import com.dornetor.tvaddict.schedulers.SeriesCache;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.schedulers.SourceCache;
import com.dornetor.tvaddict.data.remote.CacheEpisodeMapper;
import com.dornetor.tvaddict.data.remote.CacheEpisodeMapperFactory;
import com.dornetor.tvaddict.data.remote.ComponentFactory;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.EpisodeCacheRepository;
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
import com.dornetor.tvaddict.data.remote.WrapperFactory;
import com.dornetor.tvaddict.di.modules.RemoteSearchSource;
import com.dornetor.tvaddict.di.modules.CachedToSeriesMapper;
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource;
import com.dornetor.tvaddict.di.modules.ConfigHolder;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.di.modules.Download;
import com.dornetor.tvaddict.di.modules.Season;
import com.dornetor.tvaddict.di.modules.SearchApiProvider;
import com.dornetor.tvaddict.di.modules.ImageStore;
import com.dornetor.tvaddict.di.modules.ReviewStore;
import com.dornetor.tvaddict.di.modules.SearchModule;
import com.dornetor.tvaddict.di.modules.SearchPresenterProvider;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di.modules.SeasonComparator;
import com.dornetor.tvaddict.di.modules.SeasonComparatorFactory;
import com.dornetor.tvaddict.di.modules.SeasonRetriever;
import com.dornetor.tvaddict.di.modules.SeriesCacheMapper;
import com.dornetor.tvaddict.json.TvdbServiceFactory;
import com.dornetor.tvaddict.di.modules.SeriesMapper;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory2;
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
import com.dornetor.tvaddict.di.EpisodeComparator;
import com.dornetor.tvaddict.di.EpisodeComparatorFactory;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddict.features.episodes.domain.DashPlaceholderStringFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookup;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookupFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoaderFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleFormatter;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleFormatterFactory;
import com.dornetor.tvaddict.features.episodes.domain.NotAvailableStringFactory;
import com.dornetor.tvaddict.features.episodes.domain.SpecialEpisodeStringFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummaryMapper;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummaryMapperFactory;
import com.dornetor.tvaddict.features.episodes.domain.UnwatchedHeaderStringFactory;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity_MembersInjector;
import com.dornetor.tvaddict.features.episodes.EpisodesPresenter;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import java.util.List;

import javax.inject.Provider;

import com.dornetor.tvaddict.core.data.cache.ImageDaoFactory;
import com.dornetor.tvaddict.data.image.ApiImageMapper;
import com.dornetor.tvaddict.data.image.DefaultImagesRetriever;
import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.image.ImageUrlsFactory;
import com.dornetor.tvaddict.data.image.SearchCacheFactory;
import com.dornetor.tvaddict.data.image.SearchModelFactory;
import com.dornetor.tvaddict.data.image.SearchModuleFactory;
import com.dornetor.tvaddict.data.image.SearchPresenterFactory;
import com.dornetor.tvaddict.data.image.SearchViewFactory;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.di.EpisodeProviderFactory;
import com.dornetor.tvaddict.features.episodes.EpisodeDetailsFragment;
import com.dornetor.tvaddict.features.episodes.EpisodeDetailsFragment_MembersInjector;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsLoaderFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsMapperFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapperFactory;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMergerFactory;
import com.dornetor.tvaddict.series.sync.EpisodeUserMapperFactory;
import com.dornetor.tvaddict.series.sync.ProvideUserDataRepositoryFactory;
import com.dornetor.tvaddict.series.sync.SeriesSyncRepositoryFactory;
import com.dornetor.tvaddict.series.sync.SeriesUserMapperFactory;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

/**
 * Wires the episodes screen's dependencies from the app component and injects them into
 * {@link EpisodesActivity}.
 */
public final class EpisodesComponent implements EpisodesActivityComponent {
    /**
     * Cached ConfigHolder from its no-argument constructor; read only by the
     * SearchPresenterProvider binding.
     */
    private Provider<ConfigHolder> sessionProvider;

    /**
     * Cached SeasonComparator from its factory; like the field above, consumed by
     * SearchPresenterProvider alone.
     */
    private Provider<SeasonComparator> tokenProvider;

    /**
     * SeriesService adapter, read uncached; feeds RemoteSearchSource and SeriesServiceFactory.
     */
    private ScreenProvider settingsProvider;

    /**
     * Cached SeriesCache wrapping the remote series source below; one of the inputs of
     * SeriesRepositoryFactory.
     */
    private Provider<SeriesCache<Series>> episodeListRepoProvider;

    /**
     * Cached RemoteSearchSource typed as SeriesApi<Series>; the SeriesCache above is its only
     * reader.
     */
    private Provider<SeriesApi<Series>> episodeListProvider;

    /**
     * RemoteDataSource adapter, read uncached by the series repository, the user-data sync
     * repository and the episode information loader.
     */
    private SettingsProvider navigatorProvider;

    /**
     * Cached mappers for SeriesRepositoryFactory: CachedToSeriesMapper comes from its constructor,
     * and the SeriesMapper and SeriesCacheMapper in the next two fields come from their factories.
     */
    private Provider<CachedToSeriesMapper> analyticsProvider;

    private Provider<SeriesMapper> trackerProvider;

    private Provider<SeriesCacheMapper> loggerProvider;

    /**
     * Cached series repository implementation; other bindings reach it through the SeriesRetriever
     * field below.
     */
    private Provider<SeriesRetrieverImpl> episodePresenterProvider;

    /**
     * SingleCheck over the implementation's get, so both fields hand out one and the same
     * SeriesRetrieverImpl instance.
     */
    private Provider<SeriesRetriever> episodeUseCaseProvider;

    /**
     * Cached SeriesDao from the shared database; passed to the series repository, the season
     * retriever and the search repository.
     */
    private Provider<SeriesDao> episodeCacheProvider;

    /**
     * Cached ImageStore, the SourceLoader's sole input.
     */
    private Provider<ImageStore> eventBusProvider;

    /**
     * Cached SourceLoader built on the ImageStore; passed to SeriesServiceFactory.
     */
    private Provider<SourceLoader> watchedProvider;

    /**
     * Cached ReviewStore, also passed to SeriesServiceFactory.
     */
    private Provider<ReviewStore> downloadProvider;

    /**
     * Not passed through SingleCheck like most bindings. The season retriever reads the factory itself.
     */
    private SeriesServiceFactory downloadFactory;

    /**
     * SingleCheck over downloadFactory::get, so the factory's get runs on the first request and
     * that result is reused afterwards.
     */
    private Provider<SeasonRetriever> downloadUseCaseProvider;

    /**
     * Not cached: each get builds a new SeriesCacheSource from the scheduler provider and logger
     * returned at that moment.
     */
    private Provider<SeriesDataSource<Download>> episodeMapper;

    /**
     * Built the same way as the Download source, only typed for season lists; also uncached.
     */
    private Provider<SeriesDataSource<List<Season>>> mapperProvider;

    /**
     * Cached search repository from SearchPresenterProvider, which combines ten bindings, among
     * them both retrievers and both uncached sources.
     */
    private Provider<SeriesSearchRepository> episodeDetailsProvider;

    /**
     * Same instance as the field above, typed as SearchRepository; read by the episode repository,
     * the title loader and the user-data sync repository.
     */
    private Provider<SearchRepository> detailsUseCaseProvider;

    /**
     * Unwrapped factories taking the scheduler provider and logger; this one and the next field go
     * straight into ComponentFactory.
     */
    private EpisodeRepositoryProvider castModule;

    private ListResultFactory castProvider;

    /**
     * Cached episode repository built by ComponentFactory from the episode sources, both episode
     * mappers, the EpisodeDao, the validity store and the search repository.
     */
    private Provider<EpisodeCacheRepository> castUseCaseProvider;

    /**
     * Cached EpisodeApi from WrapperFactory over that repository; shared by the list loader, the
     * sync repository and the information loader.
     */
    private Provider<EpisodeApi> castPresenterProvider;

    /**
     * Cached EpisodeComparator, used only by the list loader.
     */
    private Provider<EpisodeComparator> castMapperProvider;

    /**
     * Cached EpisodeListLoader, the presenter's list input.
     */
    private Provider<EpisodeListLoader> episodeViewModelProvider;

    /**
     * String factories over Resources; the title formatter takes this one and the next.
     */
    private SpecialEpisodeStringFactory viewModelFactory;

    private UnwatchedHeaderStringFactory viewModelModule;

    /**
     * Cached EpisodeTitleFormatter, read only by the title loader.
     */
    private Provider<EpisodeTitleFormatter> viewModelProvider;

    /**
     * Cached EpisodeTitleLoader, the second loader handed to the presenter.
     */
    private Provider<EpisodeTitleLoader> episodeAdapterProvider;

    /**
     * Unwrapped NotAvailableStringFactory over Resources; the summary mapper's first input.
     */
    private NotAvailableStringFactory episodeRepositoryFactory;

    /**
     * Cached EpisodeSummaryMapper, read only by the list loader.
     */
    private Provider<EpisodeSummaryMapper> presenterFactory;

    /**
     * Cached EpisodeIndexLookup, the presenter's last loader input.
     */
    private Provider<EpisodeIndexLookup> adapterProvider;

    /**
     * The only binding built with DoubleCheck instead of SingleCheck.
     */
    private Provider<EpisodesPresenter> episodesPresenterProvider;

    /**
     * Episode sources built from EpisodeModule: single-episode api and cache, then episode-list
     * api and cache. Each cache binding wraps the matching api binding.
     */
    private Provider<SourceApi<Episode>> apiServiceProvider;

    private Provider<SourceCache<Episode>> apiProvider;

    private Provider<SourceApi<List<Episode>>> seriesProvider;

    private Provider<SourceCache<List<Episode>>> seriesApiProvider;

    /**
     * Timestamp parser adapter; only the TVDB episode mapper reads it.
     */
    private ResourceLoaderProvider resourcesModule;

    /**
     * Cached episode mappers for ComponentFactory: this TVDB one takes the timestamp parser, and
     * the cache mapper in the next field takes no inputs.
     */
    private Provider<TvdbEpisodeMapper> imageLoaderProvider;

    private Provider<CacheEpisodeMapper> retrofitProvider;

    /**
     * Context adapter; read only when the database is first created.
     */
    private ContextProvider databaseModule;

    /**
     * One cached SeriesDatabase per component; the EpisodeDao, CacheDao, SeriesDao and ImageDao
     * factories all read it.
     */
    private Provider<SeriesDatabase> databaseProvider;

    /**
     * Cached EpisodeDao, passed to ComponentFactory.
     */
    private Provider<EpisodeDao> cacheProvider;

    /**
     * Uncached view onto the ValidityStoreImpl below; passed to the series, season and episode
     * repositories and to the image retriever.
     */
    private BindingProvider repositoryModule;

    /**
     * Scheduler provider adapter, read on each get; together with the logger it feeds many
     * repositories and both uncached SeriesCacheSource bindings.
     */
    private ImageCacheProvider loggerModule;

    /**
     * Uncached wrapper around the cached SystemClock; the validity store's clock input.
     */
    private ClockBindingProvider clientModule;

    private Provider<SystemClock> clientProvider;

    /**
     * Cached CacheDao from the shared database; the validity store's storage.
     */
    private Provider<CacheDao> cacheStoreProvider;

    /**
     * Cached ValidityStoreImpl from SyncSettingsProvider, built from logger, clock, CacheDao and
     * two hour-count providers.
     */
    private Provider<ValidityStoreImpl> repositoryProvider;

    /**
     * Logger adapter, not cached here, so each get asks the AppComponent again.
     */
    private ImageLoaderProvider analyticsTrackerProvider;

    /**
     * AdSource adapter; only the presenter reads it.
     */
    private NavigationProvider presenterModule;

    /**
     * Cached SeriesSearchClient built from SearchModule, the search service and a TokenProvider.
     */
    private Provider<SeriesSearchClient> searchRepositoryProvider;

    /**
     * Cached SeriesSearchService created by TvdbServiceFactory.
     */
    private Provider<SeriesSearchService> searchProvider;

    /**
     * TokenProvider adapter; only the search client reads it.
     */
    private ConfigProvider clockProvider;

    /**
     * EpisodeService adapter; feeds both episode api bindings and ComponentFactory.
     */
    private PreferencesProvider networkModule;

    /**
     * Resources adapter; the three string factories and the image URL factory read it.
     */
    private ResourcesProvider resourcesProvider;

    /**
     * Kept for direct getter calls in both injection methods and in the image retriever lambda.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from build, after the modules are defaulted and appComponent
     * is checked; every binding exists once this returns.
     */
    private EpisodesComponent(EpisodesComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Entry point; appComponent must be set before build, which throws otherwise.
     */
    public static EpisodesComponentBuilder builder() {
        return new EpisodesComponentBuilder();
    }

    /**
     * Creates the bindings in dependency order. Most factories receive another binding's field
     * value when they are created, so a field read before its assignment would pass null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EpisodesComponentBuilder builder) {
        // Creating an adapter calls no AppComponent getter; the getter runs on each call to the
        // adapter's get.
        this.presenterModule =
                new NavigationProvider(builder.appComponent);
        this.analyticsTrackerProvider =
                new ImageLoaderProvider(builder.appComponent);
        this.resourcesProvider =
                new ResourcesProvider(builder.appComponent);
        this.episodeRepositoryFactory =
                NotAvailableStringFactory.create(resourcesProvider);
        // EpisodeSummaryMapper built with the not-available string and the dash placeholder
        // singleton.
        this.presenterFactory =
                SingleCheck.provider(
                        EpisodeSummaryMapperFactory.create(
                                episodeRepositoryFactory, DashPlaceholderStringFactory
                                        .getInstance()));

        this.networkModule =
                new PreferencesProvider(builder.appComponent);

        // builder.episodesModule is never null here, because build defaults it before calling the
        // constructor.
        this.apiServiceProvider =
                SingleCheck.provider(
                        ModuleResultFactory.create(
                                builder.episodesModule, networkModule));
        this.apiProvider =
                SingleCheck.provider(
                        EpisodeSourceProvider.create(
                                builder.episodesModule, apiServiceProvider));
        this.seriesProvider =
                SingleCheck.provider(
                        ListResultProviderFactory.create(
                                builder.episodesModule, networkModule));
        this.seriesApiProvider =
                SingleCheck.provider(
                        ListWrapperFactory.create(
                                builder.episodesModule, seriesProvider));
        this.resourcesModule =
                new ResourceLoaderProvider(builder.appComponent);
        this.imageLoaderProvider =
                SingleCheck.provider(
                        TvdbEpisodeMapperFactory.create(
                                resourcesModule));
        this.retrofitProvider =
                SingleCheck.provider(
                        CacheEpisodeMapperFactory.create());
        this.databaseModule =
                new ContextProvider(builder.appComponent);
        // SingleCheck caches the first database returned, so every DAO factory below shares it.
        this.databaseProvider =
                SingleCheck.provider(
                        SeriesDatabaseFactory.create(
                                databaseModule));
        this.cacheProvider =
                SingleCheck.provider(
                        EpisodeDaoFactory.create(databaseProvider));
        this.loggerModule =
                new ImageCacheProvider(builder.appComponent);
        this.clientProvider =
                SingleCheck.provider(
                        SystemClockProvider.create());
        this.clientModule =
                ClockBindingProvider.create(clientProvider);
        this.cacheStoreProvider =
                SingleCheck.provider(
                        CacheDaoFactory.create(databaseProvider));
        // HoursPerDayProvider and HoursPerTwoWeeksProvider are created inline and not stored in
        // fields.
        this.repositoryProvider =
                SingleCheck.provider(
                        SyncSettingsProvider.create(
                                analyticsTrackerProvider,
                                clientModule,
                                cacheStoreProvider,
                                HoursPerDayProvider.create(),
                                HoursPerTwoWeeksProvider.create()));
        this.repositoryModule =
                BindingProvider.create(repositoryProvider);
        // Lambda, so TvdbServiceFactory.createService runs on the first get only; SingleCheck
        // returns that service afterwards.
        this.searchProvider =
                SingleCheck.provider(
                        () -> TvdbServiceFactory.createService(SeriesSearchService.class));
        this.clockProvider =
                new ConfigProvider(builder.appComponent);
        // builder.contextModule is the SearchModule that build creates.
        this.searchRepositoryProvider =
                SingleCheck.provider(
                        SearchApiProvider.create(
                                builder.contextModule, searchProvider, clockProvider));
        this.episodeCacheProvider =
                SingleCheck.provider(
                        SeriesDaoFactory.create(databaseProvider));
        // Constructor reference used as the provider; SingleCheck makes it run once.
        this.sessionProvider =
                SingleCheck.provider(
                        ConfigHolder::new);
        this.tokenProvider =
                SingleCheck.provider(
                        SeasonComparatorFactory.create());
        this.settingsProvider =
                new ScreenProvider(builder.appComponent);

        // settingsProvider.get() runs inside the lambda, so AppComponent.getSeriesService is
        // called at first use, not here.
        this.episodeListProvider =
                SingleCheck.provider(
                        () -> new RemoteSearchSource(
                                settingsProvider.get()));
        // The cache source reads the remote one through its provider, so both are created on the
        // first get.
        this.episodeListRepoProvider =
                SingleCheck.provider(
                        () -> new SeriesCache<>(
                                episodeListProvider.get()));
        this.navigatorProvider =
                new SettingsProvider(builder.appComponent);
        this.analyticsProvider =
                SingleCheck.provider(
                        CachedToSeriesMapper::new);
        this.trackerProvider =
                SingleCheck.provider(
                        SeriesMapperFactory.create());
        this.loggerProvider =
                SingleCheck.provider(
                        SeriesMapperFactory2.getInstance());
        // Series repository inputs: remote and cached series sources, SeriesDao, RemoteDataSource,
        // three mappers, the validity store, a fixed thread pool scheduler factory and a main
        // thread scheduler factory.
        this.episodePresenterProvider =
                SingleCheck.provider(
                        SeriesRepositoryFactory.create(
                                analyticsTrackerProvider,
                                episodeListRepoProvider,
                                episodeCacheProvider,
                                navigatorProvider,
                                analyticsProvider,
                                trackerProvider,
                                loggerProvider,
                                repositoryModule,
                                FixedThreadPoolSchedulerFactory.create(),
                                MainThreadSchedulerFactory.create()));
        this.episodeUseCaseProvider =
                SingleCheck.provider(
                        episodePresenterProvider::get);
        this.eventBusProvider =
                SingleCheck.provider(
                        ImageStore::new);
        this.watchedProvider =
                SingleCheck.provider(
                        () -> new SourceLoader(eventBusProvider.get()));
        this.downloadProvider =
                SingleCheck.provider(
                        ReviewStore::new);
        // Inputs: logger, SeriesService, SeriesDao, SourceLoader, ReviewStore, the validity store
        // and a fixed thread pool scheduler factory.
        this.downloadFactory =
                SeriesServiceFactory.create(
                        analyticsTrackerProvider,
                        settingsProvider,
                        episodeCacheProvider,
                        watchedProvider,
                        downloadProvider,
                        repositoryModule,
                        FixedThreadPoolSchedulerFactory.create());
        this.downloadUseCaseProvider =
                SingleCheck.provider(
                        downloadFactory::get);
        // Both lambdas read the two adapters at call time, so each new SeriesCacheSource gets
        // whatever the AppComponent returns then.
        this.episodeMapper =
                () -> new SeriesCacheSource<>(loggerModule.get(), analyticsTrackerProvider.get());
        this.mapperProvider =
                () -> new SeriesCacheSource<>(loggerModule.get(), analyticsTrackerProvider.get());
        this.episodeDetailsProvider =
                SingleCheck.provider(
                        SearchPresenterProvider.create(
                                searchRepositoryProvider,
                                episodeCacheProvider,
                                sessionProvider,
                                tokenProvider,
                                analyticsTrackerProvider,
                                loggerModule,
                                episodeUseCaseProvider,
                                downloadUseCaseProvider,
                                episodeMapper,
                                mapperProvider));
        this.detailsUseCaseProvider =
                SingleCheck.provider(
                        episodeDetailsProvider::get);
        this.castModule =
                EpisodeRepositoryProvider.create(
                        loggerModule, analyticsTrackerProvider);
        this.castProvider =
                ListResultFactory.create(loggerModule, analyticsTrackerProvider);
        this.castUseCaseProvider =
                SingleCheck.provider(
                        ComponentFactory.create(
                                networkModule,
                                apiProvider,
                                seriesApiProvider,
                                imageLoaderProvider,
                                retrofitProvider,
                                cacheProvider,
                                analyticsTrackerProvider,
                                FixedThreadPoolSchedulerFactory.create(),
                                loggerModule,
                                repositoryModule,
                                detailsUseCaseProvider,
                                castModule,
                                castProvider));
        this.castPresenterProvider =
                SingleCheck.provider(
                        WrapperFactory.create(castUseCaseProvider));
        this.castMapperProvider =
                SingleCheck.provider(EpisodeComparatorFactory.create());
        // Inputs: an IO scheduler factory, a main thread scheduler factory, the summary mapper,
        // the EpisodeApi and the comparator.
        this.episodeViewModelProvider =
                SingleCheck.provider(
                        EpisodeListLoaderFactory.create(
                                IoSchedulerFactory.create(),
                                MainThreadSchedulerFactory.create(),
                                presenterFactory,
                                castPresenterProvider,
                                castMapperProvider));
        this.viewModelFactory =
                SpecialEpisodeStringFactory.create(resourcesProvider);
        this.viewModelModule =
                UnwatchedHeaderStringFactory.create(resourcesProvider);
        this.viewModelProvider =
                SingleCheck.provider(
                        EpisodeTitleFormatterFactory.create(
                                viewModelFactory, viewModelModule));
        // Title loader inputs: the search repository, the title formatter, and IO and main thread
        // scheduler factories.
        this.episodeAdapterProvider =
                SingleCheck.provider(
                        com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoaderFactory.create(
                                detailsUseCaseProvider,
                                viewModelProvider,
                                IoSchedulerFactory.create(),
                                MainThreadSchedulerFactory.create()));
        // The index lookup takes only schedulers: computation and main thread.
        this.adapterProvider =
                SingleCheck.provider(
                        EpisodeIndexLookupFactory.create(
                                ComputationSchedulerFactory.create(),
                                MainThreadSchedulerFactory.create()));
        // DoubleCheck keeps one presenter per component even under concurrent access;
        // builder.episodesPresenterModule is the module whose provideEpisodesPresenter the factory
        // calls.
        this.episodesPresenterProvider =
                DoubleCheck.provider(
                        EpisodesPresenter_Factory.create(
                                builder.episodesPresenterModule,
                                presenterModule,
                                analyticsTrackerProvider,
                                episodeViewModelProvider,
                                episodeAdapterProvider,
                                adapterProvider));
        // Set in the constructor, before any injection method or the image retriever lambda can
        // read it.
        this.appComponent = builder.appComponent;
        // Runs last because its bindings take the search repository, EpisodeApi, validity store,
        // database and adapters created above.
        initializeEpisodeDetails();
    }

    /**
     * Set by initializeEpisodeDetails and not cached, so each fragment injection calls the
     * factory's get again.
     */
    private Provider<EpisodeDetailsLoader> episodeDetailsLoaderProvider;

    /**
     * Likewise uncached; supplies the loader injected as the fragment's navigator.
     */
    private Provider<EpisodeInformationLoader> episodeInformationLoaderProvider;

    /**
     * One episode page (EpisodeDetailsFragment) on the same data layer as the pager: the episode
     * with its watched state from the user store (series.sync over the episode, series and image
     * repositories), and the watched toggle, which stores the episode in the user store.
     */
    private void initializeEpisodeDetails() {
        // SearchViewFactory over SearchPresenterFactory, which takes the scheduler provider,
        // logger, a search module, a model built from a DefaultImagesRetriever lambda and a search
        // cache. The lambda reads its arguments, including appComponent.getSeasonRepository and a
        // new cached ImageDao provider, only when it runs.
        Provider<ImageProvider> imageProvider = SingleCheck.provider(SearchViewFactory.create(
                SearchPresenterFactory.create(loggerModule, analyticsTrackerProvider, SearchModuleFactory.create(),
                        SearchModelFactory.create(() -> new DefaultImagesRetriever(repositoryModule.get(),
                                SingleCheck.provider(ImageDaoFactory.create(databaseProvider)).get(),
                                appComponent.getSeasonRepository(), new ApiImageMapper(), analyticsTrackerProvider.get(),
                                ImageUrlsFactory.create(resourcesProvider).get(), loggerModule.get())),
                        SearchCacheFactory.create(loggerModule, analyticsTrackerProvider))));
        // UserDataRepository over a cached sync repository built on RemoteDataSource, the search
        // repository, the image provider above, series and episode user mappers, EpisodeApi, a
        // series map merger, and IO and main thread schedulers.
        Provider<UserDataRepository> userDataRepository = ProvideUserDataRepositoryFactory.create(
                SingleCheck.provider(SeriesSyncRepositoryFactory.create(navigatorProvider, detailsUseCaseProvider,
                        imageProvider, SeriesUserMapperFactory.getInstance(), analyticsTrackerProvider,
                        castPresenterProvider, EpisodeUserMapperFactory.getInstance(),
                        SeriesMapMergerFactory.getInstance(), IoSchedulerFactory.create(),
                        MainThreadSchedulerFactory.create())));
        // Details loader inputs: IO and main thread scheduler factories, the user data repository
        // and a mapper singleton.
        this.episodeDetailsLoaderProvider = EpisodeDetailsLoaderFactory.create(IoSchedulerFactory.create(),
                MainThreadSchedulerFactory.create(), userDataRepository, EpisodeDetailsMapperFactory.getInstance());
        // Information loader inputs: scheduler provider, RemoteDataSource, EpisodeApi and an
        // information mapper singleton.
        this.episodeInformationLoaderProvider = EpisodeProviderFactory.create(loggerModule, navigatorProvider,
                castPresenterProvider, EpisodeInformationMapperFactory.getInstance());
    }

    /**
     * Depends on initializeEpisodeDetails having run, which the constructor ensures; the logger
     * comes from its adapter, which throws on null.
     */
    private void injectEpisodeDetails(EpisodeDetailsFragment instance) {
        EpisodeDetailsFragment_MembersInjector.injectImageLoader(instance, appComponent.getImageLoader());
        EpisodeDetailsFragment_MembersInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
        EpisodeDetailsFragment_MembersInjector.injectPresenter(instance, episodeDetailsLoaderProvider.get());
        EpisodeDetailsFragment_MembersInjector.injectNavigator(instance, episodeInformationLoaderProvider.get());
    }

    /**
     * Delegates to the private injector; its returned instance is not used here.
     */
    @Override
    public void a(EpisodesActivity episodesActivity) {
        injectEpisodesActivity(episodesActivity);
    }

    /**
     * Sets the presenter first, then four AppComponent values. A null getter result throws
     * NullPointerException after the earlier members are set, leaving the activity partly
     * injected. The presenter comes from DoubleCheck, so activities injected by the same component
     * share it.
     */
    @SuppressWarnings("unchecked")
    private EpisodesActivity injectEpisodesActivity(EpisodesActivity instance) {
        EpisodesActivity_MembersInjector.injectPresenter(instance, episodesPresenterProvider.get());
        ImageLoader imageLoader = appComponent.getImageLoader();
        if (imageLoader == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectImageLoader(instance, imageLoader);
        RemoteDataSource remoteDataSource = appComponent.getServiceSettings();
        if (remoteDataSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectEpisodeRepository(instance, remoteDataSource);
        Logger logger = appComponent.getConnectivityMonitor();
        if (logger == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectAnalytics(instance, logger);
        AdLoader adLoader = appComponent.getHistoryTracker();
        if (adLoader == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectEpisodeService(instance, adLoader);
        return instance;
    }

    /**
     * Collects the AppComponent and module instances; EpisodeModule and SearchModule have no
     * setters here, so build always creates them.
     */
    public static final class EpisodesComponentBuilder {
        private EpisodeModule episodesModule;

        private SearchModule contextModule;

        private EpisodesActivityModule episodesPresenterModule;

        private AppComponent appComponent;

        private EpisodesComponentBuilder() {
        }

        /**
         * Only rejects null, since checkNotNull throws NullPointerException; the builder keeps
         * nothing from the argument.
         */
        public EpisodesComponentBuilder episodeDetailsModule(EpisodeDetailsModule episodeDetailsModule) {
            Preconditions.checkNotNull(episodeDetailsModule);
            return this;
        }

        /** An episode page's injector, on a graph of its own like the pager's. */
        public EpisodeDetailsFragmentComponent buildEpisodeDetailsInjector() {
            // The cast holds because build returns a new EpisodesComponent; build's
            // IllegalStateException for a missing appComponent applies here too.
            return ((EpisodesComponent) build())::injectEpisodeDetails;
        }

        /**
         * Defaults the three modules when unset and requires appComponent. For example,
         * builder().appComponent(app).build() yields a component with new EpisodeModule,
         * SearchModule and EpisodesActivityModule instances, while builder().build() throws
         * IllegalStateException naming AppComponent.
         */
        public EpisodesActivityComponent build() {
            if (episodesModule == null) {
                this.episodesModule = new EpisodeModule();
            }
            if (contextModule == null) {
                this.contextModule = new SearchModule();
            }
            if (episodesPresenterModule == null) {
                this.episodesPresenterModule = new EpisodesActivityModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new EpisodesComponent(this);
        }

        /**
         * Replaces the default module; null throws NullPointerException from checkNotNull.
         */
        public EpisodesComponentBuilder episodesPresenterModule(EpisodesActivityModule episodesPresenterModule) {
            this.episodesPresenterModule = Preconditions.checkNotNull(episodesPresenterModule);
            return this;
        }

        /**
         * Required before build; null is rejected here.
         */
        public EpisodesComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * The adapters below share one pattern: each keeps the AppComponent, calls one getter on every
     * get without caching, and throws NullPointerException when that getter returns null. This one
     * returns getFilter.
     */
    private static class ResourceLoaderProvider implements Provider<TimestampParser> {
        private final AppComponent component;

        ResourceLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TimestampParser get() {
            TimestampParser timestampParser = component.getFilter();
            if (timestampParser == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (TimestampParser) timestampParser;
        }
    }

    /**
     * Returns getServiceSettings.
     */
    private static class SettingsProvider implements Provider<RemoteDataSource> {
        private final AppComponent component;

        SettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RemoteDataSource get() {
            RemoteDataSource remoteDataSource = component.getServiceSettings();
            if (remoteDataSource == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (RemoteDataSource) remoteDataSource;
        }
    }

    /**
     * Returns getSeriesService.
     */
    private static class ScreenProvider implements Provider<SeriesService> {
        private final AppComponent component;

        ScreenProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public SeriesService get() {
            SeriesService seriesService = component.getSeriesService();
            if (seriesService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (SeriesService) seriesService;
        }
    }

    /**
     * Returns getTrackerRepo.
     */
    private static class ConfigProvider implements Provider<TokenProvider> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TokenProvider get() {
            TokenProvider tokenProvider = component.getTrackerRepo();
            if (tokenProvider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (TokenProvider) tokenProvider;
        }
    }

    /**
     * Returns context(); only the database factory reads it.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent component;

        ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            Context context = component.context();
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (Context) context;
        }
    }

    /**
     * Returns getRequestQueue.
     */
    private static class ImageCacheProvider implements Provider<app.scheduler.SchedulerProvider> {
        private final AppComponent component;

        ImageCacheProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public app.scheduler.SchedulerProvider get() {
            app.scheduler.SchedulerProvider schedulerProvider = component.getRequestQueue();
            if (schedulerProvider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (app.scheduler.SchedulerProvider) schedulerProvider;
        }
    }

    /**
     * Returns getResources.
     */
    private static class ResourcesProvider implements Provider<Resources> {
        private final AppComponent component;

        ResourcesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Resources get() {
            Resources resources = component.getResources();
            if (resources == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (Resources) resources;
        }
    }

    /**
     * Returns getShowRepo.
     */
    private static class PreferencesProvider implements Provider<EpisodeService> {
        private final AppComponent component;

        PreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public EpisodeService get() {
            EpisodeService episodeService = component.getShowRepo();
            if (episodeService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (EpisodeService) episodeService;
        }
    }

    /**
     * Returns getConnectivityMonitor, the same getter injectEpisodesActivity calls directly.
     */
    private static class ImageLoaderProvider implements Provider<Logger> {
        private final AppComponent component;

        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Logger get() {
            Logger logger = component.getConnectivityMonitor();
            if (logger == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (Logger) logger;
        }
    }

    /**
     * Returns getHistoryEntries.
     */
    private static class NavigationProvider implements Provider<AdSource> {
        private final AppComponent component;

        NavigationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AdSource get() {
            AdSource adSource = component.getHistoryEntries();
            if (adSource == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (AdSource) adSource;
        }
    }
}
