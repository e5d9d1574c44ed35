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
import com.dornetor.tvaddict.core.data.cache.ImageDaoFactory;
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
import com.dornetor.tvaddict.data.remote.SeriesClient;
import com.dornetor.tvaddict.data.remote.SeriesSync;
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
import com.dornetor.tvaddict.di.modules.ApiClientFactory;
import com.dornetor.tvaddict.di.modules.CachedToSeriesMapper;
import com.dornetor.tvaddict.data.remote.series.CachedToSeriesMapperFactory;
import com.dornetor.tvaddict.di.modules.ConfigHolder;
import com.dornetor.tvaddict.data.remote.series.ConfigHolderFactory;
import com.dornetor.tvaddict.di.modules.EpisodeFetcher;
import com.dornetor.tvaddict.di.modules.EpisodeHandler;
import com.dornetor.tvaddict.di.modules.EpisodeMapper;
import com.dornetor.tvaddict.di.modules.ImageStore;
import com.dornetor.tvaddict.di.modules.ReviewStore;
import com.dornetor.tvaddict.di.modules.SearchModule;
import com.dornetor.tvaddict.di.modules.SearchPresenterProvider;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di.modules.SeasonComparator;
import com.dornetor.tvaddict.di.modules.SeasonComparatorFactory;
import com.dornetor.tvaddict.di.modules.SeasonFetcher;
import com.dornetor.tvaddict.di.modules.SeasonMapper;
import com.dornetor.tvaddict.di.modules.SeasonRetriever;
import com.dornetor.tvaddict.di.modules.SeriesCacheMapper;
import com.dornetor.tvaddict.data.remote.series.SeriesClientFactory;
import com.dornetor.tvaddict.di.modules.SeriesMapper;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory2;
import com.dornetor.tvaddict.di.modules.SeriesRepositoryFactory;
import com.dornetor.tvaddict.di.modules.SeriesRetriever;
import com.dornetor.tvaddict.di.modules.SeriesRetrieverImpl;
import com.dornetor.tvaddict.data.remote.series.SeriesSearchClientFactory;
import com.dornetor.tvaddict.di.modules.SeriesSearchRepository;
import com.dornetor.tvaddict.data.remote.series.SeriesSearchServiceFactory;
import com.dornetor.tvaddict.di.modules.SeriesServiceFactory;
import com.dornetor.tvaddict.data.remote.series.SeriesSync_Factory;
import com.dornetor.tvaddict.di.modules.SourceLoader;
import com.dornetor.tvaddict.data.remote.series.SourceLoaderFactory;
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

import dagger.internal.Preconditions;

/**
 * Wires the episodes screen's dependencies from the app component and injects them into
 * {@link EpisodesActivity}.
 */
public final class EpisodesComponent implements EpisodesActivityComponent {
    /**
     * Field names in this class are unrelated to what each field holds, so go by the declared type
     * when rewiring. This one feeds the ConfigHolder to SearchPresenterProvider.
     */
    private Provider<ConfigHolder> sessionProvider;

    private Provider<SeasonComparator> tokenProvider;

    /**
     * Reads AppComponent.getSeriesService(). It is shared by SeriesClientFactory and
     * SeriesServiceFactory.
     */
    private ScreenProvider settingsProvider;

    private Provider<SeriesSync<Series>> episodeListRepoProvider;

    private Provider<SeriesClient<Series>> episodeListProvider;

    /**
     * Reads AppComponent.getServiceSettings(). injectEpisodesActivity calls that getter directly
     * rather than going through this adapter.
     */
    private SettingsProvider navigatorProvider;

    private Provider<CachedToSeriesMapper> analyticsProvider;

    private Provider<SeriesMapper> trackerProvider;

    private Provider<SeriesCacheMapper> loggerProvider;

    private Provider<SeriesRetrieverImpl> episodePresenterProvider;

    private Provider<SeriesRetriever> episodeUseCaseProvider;

    private Provider<SeriesDao> episodeCacheProvider;

    private Provider<ImageStore> eventBusProvider;

    private Provider<SourceLoader> watchedProvider;

    private Provider<ReviewStore> downloadProvider;

    /**
     * Not passed through e.c.d_2.a like most bindings. EpisodeFetcher receives the factory itself.
     */
    private SeriesServiceFactory downloadFactory;

    private Provider<SeasonRetriever> downloadUseCaseProvider;

    /**
     * This and mapperProvider are plain factories handed unwrapped to SearchPresenterProvider.
     */
    private EpisodeMapper episodeMapper;

    private SeasonMapper mapperProvider;

    private Provider<SeriesSearchRepository> episodeDetailsProvider;

    private Provider<SearchRepository> detailsUseCaseProvider;

    /**
     * This and castProvider are plain factories handed unwrapped to ComponentFactory.
     */
    private EpisodeRepositoryProvider castModule;

    private ListResultFactory castProvider;

    private Provider<EpisodeCacheRepository> castUseCaseProvider;

    private Provider<EpisodeApi> castPresenterProvider;

    private Provider<EpisodeComparator> castMapperProvider;

    private Provider<EpisodeListLoader> episodeViewModelProvider;

    private SpecialEpisodeStringFactory viewModelFactory;

    private UnwatchedHeaderStringFactory viewModelModule;

    private Provider<EpisodeTitleFormatter> viewModelProvider;

    private Provider<EpisodeTitleLoader> episodeAdapterProvider;

    private NotAvailableStringFactory episodeRepositoryFactory;

    private Provider<EpisodeSummaryMapper> presenterFactory;

    private Provider<EpisodeIndexLookup> adapterProvider;

    /**
     * The only binding built with e.c.a_2.a instead of e.c.d_2.a.
     */
    private Provider<EpisodesPresenter> episodesPresenterProvider;

    private Provider<SourceApi<Episode>> apiServiceProvider;

    private Provider<SourceCache<Episode>> apiProvider;

    private Provider<SourceApi<List<Episode>>> seriesProvider;

    private Provider<SourceCache<List<Episode>>> seriesApiProvider;

    private ResourceLoaderProvider resourcesModule;

    private Provider<TvdbEpisodeMapper> imageLoaderProvider;

    private Provider<CacheEpisodeMapper> retrofitProvider;

    private ContextProvider databaseModule;

    private Provider<SeriesDatabase> databaseProvider;

    private Provider<EpisodeDao> cacheProvider;

    /**
     * Binding over the ValidityStoreImpl provider. The series, season and episode repository
     * factories all receive this one instance.
     */
    private BindingProvider repositoryModule;

    private ImageCacheProvider loggerModule;

    private ClockBindingProvider clientModule;

    private Provider<SystemClock> clientProvider;

    private Provider<CacheDao> cacheStoreProvider;

    private Provider<ValidityStoreImpl> repositoryProvider;

    private ImageLoaderProvider analyticsTrackerProvider;

    private NavigationProvider presenterModule;

    private Provider<SeriesSearchClient> searchRepositoryProvider;

    private Provider<SeriesSearchService> searchProvider;

    private ConfigProvider clockProvider;

    private PreferencesProvider networkModule;

    private ResourcesProvider resourcesProvider;

    /**
     * Kept after initialize so that each injection can read app-level objects.
     */
    private AppComponent appComponent;

    /**
     * Private, so the only path in is EpisodesComponentBuilder.build(), which has already checked
     * the builder.
     */
    private EpisodesComponent(EpisodesComponentBuilder builder) {
        initialize(builder);
    }

    public static EpisodesComponentBuilder builder() {
        return new EpisodesComponentBuilder();
    }

    /**
     * Steps run in dependency order. Each factory receives fields assigned earlier in this method,
     * so moving a step above the step that sets one of its inputs passes null into the wiring.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EpisodesComponentBuilder builder) {
        // The AppComponent adapters only keep the component reference and call its getters on
        // get(), so nothing app-level is fetched while wiring.
        this.presenterModule =
                new NavigationProvider(builder.appComponent);
        this.analyticsTrackerProvider =
                new ImageLoaderProvider(builder.appComponent);
        this.resourcesProvider =
                new ResourcesProvider(builder.appComponent);
        this.episodeRepositoryFactory =
                NotAvailableStringFactory.create(resourcesProvider);
        // Needs episodeRepositoryFactory, which needs resourcesProvider, so both must be set
        // before this step.
        this.presenterFactory =
                e.c.d_2.a(
                        EpisodeSummaryMapperFactory.create(
                                episodeRepositoryFactory, DashPlaceholderStringFactory
                                        .getInstance()));

        this.networkModule =
                new PreferencesProvider(builder.appComponent);

        // apiServiceProvider must exist before apiProvider wraps it. The same order holds for
        // seriesProvider before seriesApiProvider.
        this.apiServiceProvider =
                e.c.d_2.a(
                        ModuleResultFactory.create(
                                builder.episodesModule, networkModule));
        this.apiProvider =
                e.c.d_2.a(
                        EpisodeSourceProvider.create(
                                builder.episodesModule, apiServiceProvider));
        this.seriesProvider =
                e.c.d_2.a(
                        ListResultProviderFactory.create(
                                builder.episodesModule, networkModule));
        this.seriesApiProvider =
                e.c.d_2.a(
                        ListWrapperFactory.create(
                                builder.episodesModule, seriesProvider));
        this.resourcesModule =
                new ResourceLoaderProvider(builder.appComponent);
        this.imageLoaderProvider =
                e.c.d_2.a(
                        TvdbEpisodeMapperFactory.create(
                                resourcesModule));
        this.retrofitProvider =
                e.c.d_2.a(
                        CacheEpisodeMapperFactory.create());
        this.databaseModule =
                new ContextProvider(builder.appComponent);
        // A single SeriesDatabase provider feeds the episode, image and series DAO factories
        // below.
        this.databaseProvider =
                e.c.d_2.a(
                        SeriesDatabaseFactory.create(
                                databaseModule));
        this.cacheProvider =
                e.c.d_2.a(
                        EpisodeDaoFactory.create(databaseProvider));
        this.loggerModule =
                new ImageCacheProvider(builder.appComponent);
        // Must be assigned before clientModule, which captures it.
        this.clientProvider =
                e.c.d_2.a(
                        SystemClockProvider.create());
        this.clientModule =
                ClockBindingProvider.create(clientProvider);
        this.cacheStoreProvider =
                e.c.d_2.a(
                        ImageDaoFactory.create(databaseProvider));
        // HoursPerDayProvider and HoursPerTwoWeeksProvider are created inline here and not kept in
        // fields.
        this.repositoryProvider =
                e.c.d_2.a(
                        SyncSettingsProvider.create(
                                analyticsTrackerProvider,
                                clientModule,
                                cacheStoreProvider,
                                HoursPerDayProvider.create(),
                                HoursPerTwoWeeksProvider.create()));
        // Shared by SeriesRepositoryFactory, SeriesServiceFactory and ComponentFactory, so all
        // three read from the same ValidityStoreImpl provider.
        this.repositoryModule =
                BindingProvider.create(repositoryProvider);
        // contextModule is always the default SearchModule, because the builder offers no setter
        // for it.
        this.searchProvider =
                e.c.d_2.a(
                        SeriesSearchServiceFactory.create(builder.contextModule));
        this.clockProvider =
                new ConfigProvider(builder.appComponent);
        this.searchRepositoryProvider =
                e.c.d_2.a(
                        SeriesSearchClientFactory.create(
                                builder.contextModule, searchProvider, clockProvider));
        this.episodeCacheProvider =
                e.c.d_2.a(
                        SeriesDaoFactory.create(databaseProvider));
        this.sessionProvider =
                e.c.d_2.a(
                        ConfigHolderFactory.create());
        this.tokenProvider =
                e.c.d_2.a(
                        SeasonComparatorFactory.create());
        this.settingsProvider =
                new ScreenProvider(builder.appComponent);

        // episodeListProvider has to be assigned before episodeListRepoProvider, which takes it as
        // input.
        this.episodeListProvider =
                e.c.d_2.a(
                        SeriesClientFactory.create(
                                builder.contextModule, settingsProvider));
        this.episodeListRepoProvider =
                e.c.d_2.a(
                        SeriesSync_Factory.create(
                                builder.contextModule, episodeListProvider));
        this.navigatorProvider =
                new SettingsProvider(builder.appComponent);
        this.analyticsProvider =
                e.c.d_2.a(
                        CachedToSeriesMapperFactory.create());
        this.trackerProvider =
                e.c.d_2.a(
                        SeriesMapperFactory.create());
        this.loggerProvider =
                e.c.d_2.a(
                        SeriesMapperFactory2.getInstance());
        // Argument order must follow SeriesRepositoryFactory.create. The two scheduler factories
        // are created inline for this call.
        this.episodePresenterProvider =
                e.c.d_2.a(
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
                e.c.d_2.a(
                        SeasonFetcher.create(
                                builder.contextModule, episodePresenterProvider));
        this.eventBusProvider =
                e.c.d_2.a(
                        ApiClientFactory.create());
        this.watchedProvider =
                e.c.d_2.a(
                        SourceLoaderFactory.create(eventBusProvider));
        this.downloadProvider =
                e.c.d_2.a(
                        com.dornetor.tvaddict.data.remote.series.ReviewStoreFactory.create());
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
                e.c.d_2.a(
                        EpisodeFetcher.create(
                                builder.contextModule, downloadFactory));
        this.episodeMapper =
                EpisodeMapper.create(loggerModule, analyticsTrackerProvider);
        this.mapperProvider =
                SeasonMapper.create(loggerModule, analyticsTrackerProvider);
        // Takes both fetchers built above, episodeUseCaseProvider and downloadUseCaseProvider, so
        // it must stay after them.
        this.episodeDetailsProvider =
                e.c.d_2.a(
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
        // detailsUseCaseProvider is consumed by both ComponentFactory and
        // EpisodeTitleLoaderFactory.
        this.detailsUseCaseProvider =
                e.c.d_2.a(
                        EpisodeHandler.create(episodeDetailsProvider));
        this.castModule =
                EpisodeRepositoryProvider.create(
                        loggerModule, analyticsTrackerProvider);
        this.castProvider =
                ListResultFactory.create(loggerModule, analyticsTrackerProvider);
        // Thirteen inputs in positional order. Every field passed here must already be assigned,
        // including castModule and castProvider just above.
        this.castUseCaseProvider =
                e.c.d_2.a(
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
                e.c.d_2.a(
                        WrapperFactory.create(castUseCaseProvider));
        this.castMapperProvider =
                e.c.d_2.a(EpisodeComparatorFactory.getInstance());
        // Combines the summary mapper, the EpisodeApi wrapper and the episode comparator with IO
        // and main-thread schedulers.
        this.episodeViewModelProvider =
                e.c.d_2.a(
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
                e.c.d_2.a(
                        EpisodeTitleFormatterFactory.create(
                                viewModelFactory, viewModelModule));
        this.episodeAdapterProvider =
                e.c.d_2.a(
                        com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoaderFactory.create(
                                detailsUseCaseProvider,
                                viewModelProvider,
                                IoSchedulerFactory.create(),
                                MainThreadSchedulerFactory.create()));
        // The only binding here that uses the computation scheduler.
        this.adapterProvider =
                e.c.d_2.a(
                        EpisodeIndexLookupFactory.create(
                                ComputationSchedulerFactory.create(),
                                MainThreadSchedulerFactory.create()));
        // Built through EpisodesPresenter_Factory, which calls EpisodesActivityModule. The three
        // loaders above are its last three inputs, in this order.
        this.episodesPresenterProvider =
                e.c.a_2.a(
                        EpisodesPresenter_Factory.create(
                                builder.episodesPresenterModule,
                                presenterModule,
                                analyticsTrackerProvider,
                                episodeViewModelProvider,
                                episodeAdapterProvider,
                                adapterProvider));
        // Assigned last. initialize reads builder.appComponent, never this field, so its position
        // does not affect the wiring above.
        this.appComponent = builder.appComponent;
    }

    @Override
    public void a(EpisodesActivity episodesActivity) {
        // Delegates to injectEpisodesActivity.
        injectEpisodesActivity(episodesActivity);
    }

    /**
     * Sets presenter, image loader, remote data source, logger and ad loader in that order. A null
     * from any getter throws after the earlier fields are already set, leaving the activity partly
     * injected.
     */
    @SuppressWarnings("unchecked")
    private EpisodesActivity injectEpisodesActivity(EpisodesActivity instance) {
        // The presenter is fetched through episodesPresenterProvider on every injection.
        EpisodesActivity_MembersInjector.injectPresenter(instance, episodesPresenterProvider.get());
        ImageLoader imageLoader = appComponent.getImageLoader();
        if (imageLoader == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectImageLoader(instance, imageLoader);
        // Same getter that SettingsProvider uses. The activity receives the result as its episode
        // repository.
        RemoteDataSource remoteDataSource = appComponent.getServiceSettings();
        if (remoteDataSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectEpisodeRepository(instance, remoteDataSource);
        // Same getter that ImageLoaderProvider uses. The Logger is injected as the activity's
        // analytics.
        Logger logger = appComponent.getConnectivityMonitor();
        if (logger == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectAnalytics(instance, logger);
        // getHistoryTracker supplies the AdLoader. NavigationProvider calls the separate getter
        // getHistoryEntries for the AdSource.
        AdLoader adLoader = appComponent.getHistoryTracker();
        if (adLoader == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        EpisodesActivity_MembersInjector.injectAdLoader(instance, adLoader);
        return instance;
    }

    /**
     * Only the presenter module and the app component can be set from outside. The other two
     * modules are always created in build().
     */
    public static final class EpisodesComponentBuilder {
        private EpisodeModule episodesModule;

        private SearchModule contextModule;

        private EpisodesActivityModule episodesPresenterModule;

        private AppComponent appComponent;

        private EpisodesComponentBuilder() {
        }

        /**
         * Unset modules get default instances. appComponent has no default, so build() throws
         * IllegalStateException naming AppComponent when it was never set.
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
         * Passing null throws at once through Preconditions.checkNotNull rather than falling back
         * to the default module.
         */
        public EpisodesComponentBuilder episodesPresenterModule(EpisodesActivityModule episodesPresenterModule) {
            this.episodesPresenterModule = Preconditions.checkNotNull(episodesPresenterModule);
            return this;
        }

        /**
         * Null is rejected here. Leaving it unset fails later, in build().
         */
        public EpisodesComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each adapter below wraps one AppComponent getter and throws NullPointerException when it
     * returns null. A missing app-level object therefore surfaces at the first get(), not while
     * the component is built.
     */
    private static class ResourceLoaderProvider implements Provider<TimestampParser> {
        private final AppComponent component;

        ResourceLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TimestampParser get() {
            // getFilter supplies the TimestampParser passed to TvdbEpisodeMapperFactory.
            TimestampParser timestampParser = component.getFilter();
            if (timestampParser == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (TimestampParser) timestampParser;
        }
    }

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

    private static class ConfigProvider implements Provider<TokenProvider> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TokenProvider get() {
            // getTrackerRepo supplies the TokenProvider given to SeriesSearchClientFactory.
            TokenProvider tokenProvider = component.getTrackerRepo();
            if (tokenProvider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (TokenProvider) tokenProvider;
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AppComponent component;

        ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            Context context = component.getContext();
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (Context) context;
        }
    }

    private static class ImageCacheProvider implements Provider<d.b.a.d.a_2> {
        private final AppComponent component;

        ImageCacheProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public d.b.a.d.a_2 get() {
            // getRequestQueue supplies the value used as loggerModule by the mappers and by
            // ComponentFactory.
            d.b.a.d.a_2 schedulerProvider = component.getRequestQueue();
            if (schedulerProvider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (d.b.a.d.a_2) schedulerProvider;
        }
    }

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

    private static class PreferencesProvider implements Provider<EpisodeService> {
        private final AppComponent component;

        PreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public EpisodeService get() {
            // getShowRepo supplies the EpisodeService that backs both episode source bindings.
            EpisodeService episodeService = component.getShowRepo();
            if (episodeService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return (EpisodeService) episodeService;
        }
    }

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
