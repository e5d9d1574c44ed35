/*
 * Wires up the seasons screen's object graph and injects a SeasonsActivity. Builder collects a
 * required AppComponent and an optional SeasonsModule, defaults the other modules and constructs
 * the component, whose constructor runs initialize to fill every field in dependency order. Small
 * nested classes expose AppComponent getters as providers that call the getter on each get().
 * Series search, remote and update sources feed a series repository; image cache pieces feed a
 * seasons repository; episode requests and DAOs feed an episodes repository; all three chains
 * converge on the seasons presenter. a(activity) then sets the presenter and three values taken
 * from the AppComponent on the activity.
 */
package com.dornetor.tvaddict.features.seasons.di;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.common.images.ImageRequestClient;
import com.dornetor.tvaddict.common.requests.EpisodeRequestClient;
import com.dornetor.tvaddict.common.search.SearchRequestClient;
import com.dornetor.tvaddict.common.series.SeriesRequestClient;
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
import com.dornetor.tvaddict.data.store.UserDataStore;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.domain.repository.ApiCall;
import com.dornetor.tvaddict.domain.repository.ApiRequest;
import com.dornetor.tvaddict.domain.repository.BackgroundSchedulerFactory;
import com.dornetor.tvaddict.domain.repository.CachedApiCall;
import com.dornetor.tvaddict.domain.repository.CachedApiRequest;
import com.dornetor.tvaddict.domain.repository.MainSchedulerFactory;
import com.dornetor.tvaddict.domain.repository.bindings.GetSeasonsUseCaseFactory;
import com.dornetor.tvaddict.domain.repository.episodes.CachedEpisodeApiRequestFactory;
import com.dornetor.tvaddict.domain.repository.episodes.CachedEpisodeListApiRequestFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeApiRequestFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeCachePolicyFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeEntityMapper;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeEntityMapperFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeFormatter;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeListApiRequestFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeRefreshPolicyFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeResponseMapper;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodeResponseMapperFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodesModule;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodesRepository;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodesRepositoryFactory;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodesRepositoryImpl;
import com.dornetor.tvaddict.domain.repository.episodes.EpisodesRepositoryImplFactory;
import com.dornetor.tvaddict.domain.repository.images.BannerUrlBuilderFactory;
import com.dornetor.tvaddict.domain.repository.images.ImageCacheFactory;
import com.dornetor.tvaddict.domain.repository.images.ImageCacheSourceFactory;
import com.dornetor.tvaddict.domain.repository.images.ImageMapperFactory;
import com.dornetor.tvaddict.domain.repository.images.ImagePolicyFactory;
import com.dornetor.tvaddict.domain.repository.images.ImageRepositoryFactory;
import com.dornetor.tvaddict.domain.repository.images.ImageRepositoryImplFactory;
import com.dornetor.tvaddict.domain.repository.images.ImageSelectorFactory;
import com.dornetor.tvaddict.domain.repository.seasons.SeasonsRepository;
import com.dornetor.tvaddict.domain.repository.seasons.SeasonsRepositoryFactory;
import com.dornetor.tvaddict.domain.repository.series.ActorsMapper;
import com.dornetor.tvaddict.domain.repository.series.ActorsMapperFactory;
import com.dornetor.tvaddict.domain.repository.series.CachedSeriesApiCallFactory;
import com.dornetor.tvaddict.domain.repository.series.PostersMapper;
import com.dornetor.tvaddict.domain.repository.series.PostersMapperFactory;
import com.dornetor.tvaddict.domain.repository.series.SearchResultMapper;
import com.dornetor.tvaddict.domain.repository.series.SearchResultMapperFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesApiCallFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesCachePolicyFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesDetailsMapper;
import com.dornetor.tvaddict.domain.repository.series.SeriesDetailsMapperFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesEntityMapper;
import com.dornetor.tvaddict.domain.repository.series.SeriesEntityMapperFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesModule;
import com.dornetor.tvaddict.domain.repository.series.SeriesRefreshPolicyFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesRemoteSource;
import com.dornetor.tvaddict.domain.repository.series.SeriesRemoteSourceFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesRemoteSourceImpl;
import com.dornetor.tvaddict.domain.repository.series.SeriesRemoteSourceImplFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesRepository;
import com.dornetor.tvaddict.di.modules.SeriesRepositoryFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesRepositoryImpl;
import com.dornetor.tvaddict.domain.repository.series.SeriesRepositoryImplFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesResponseParser;
import com.dornetor.tvaddict.domain.repository.series.SeriesResponseParserFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesSearchClientFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesSearchServiceFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesUpdateFilter;
import com.dornetor.tvaddict.domain.repository.series.SeriesUpdateFilterFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesUpdateMapper;
import com.dornetor.tvaddict.domain.repository.series.SeriesUpdateMapperFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesUpdateSource;
import com.dornetor.tvaddict.domain.repository.series.SeriesUpdateSourceFactory;
import com.dornetor.tvaddict.domain.repository.series.SeriesUpdateSourceImplFactory;
import com.dornetor.tvaddict.domain.repository.validity.CacheClock;
import com.dornetor.tvaddict.domain.repository.validity.CacheClockFactory;
import com.dornetor.tvaddict.domain.repository.validity.ClockBindingFactory;
import com.dornetor.tvaddict.domain.repository.validity.LongValidityFactory;
import com.dornetor.tvaddict.domain.repository.validity.ShortValidityFactory;
import com.dornetor.tvaddict.domain.repository.validity.ValidityStoreFactory;
import com.dornetor.tvaddict.cache.validation.ValidityStoreImpl;
import com.dornetor.tvaddict.domain.repository.validity.ValidityStoreImplFactory;
import com.dornetor.tvaddict.domain.usecase.EpisodesUseCase;
import com.dornetor.tvaddict.domain.usecase.EpisodesUseCaseFactory;
import com.dornetor.tvaddict.domain.usecase.seasons.GetSeasonsUseCase;
import com.dornetor.tvaddict.features.seasons.SeasonsActivity;
import com.dornetor.tvaddict.features.seasons.SeasonsActivity_MembersInjector;
import com.dornetor.tvaddict.features.seasons.SeasonsPresenter;
import com.dornetor.tvaddict.features.seasons.model.SeasonDetailsInteractorFactory;
import com.dornetor.tvaddict.features.seasons.model.SeasonsInteractor;
import com.dornetor.tvaddict.features.seasons.model.SeasonsInteractorFactory;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.TvdbApi;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.series.Series;
import com.dornetor.tvaddict.user.settings.HistoryTracker;
import com.dornetor.tvaddict.user.settings.UserSettings;

import java.util.List;

public final class SeasonsComponentImpl implements SeasonsInjector {
  /**
   * Provider and factory fields are all assigned in initialize, each only after everything it is
   * built from, and none is reassigned later.
   */
  private g.a.a_2<SeriesRemoteSource> seriesRemoteSourceProvider;

  private g.a.a_2<SeriesResponseParser> seriesResponseParserProvider;

  private g.a.a_2<SeriesUpdateMapper> seriesUpdateMapperProvider;

  private g.a.a_2<SeriesUpdateFilter> seriesUpdateFilterProvider;

  /**
   * Held as a bare factory; only seriesUpdateSourceProvider wraps it, through the series module's
   * factory.
   */
  private SeriesUpdateSourceImplFactory seriesUpdateSourceImplFactory;

  private g.a.a_2<SeriesUpdateSource> seriesUpdateSourceProvider;

  private SeriesRefreshPolicyFactory seriesRefreshPolicyFactory;

  private SeriesCachePolicyFactory seriesCachePolicyFactory;

  private g.a.a_2<SeriesRepositoryImpl> seriesRepositoryImplProvider;

  /**
   * Shared by the seasons interactor, the seasons repository and the episodes repository, so all
   * three read series data through the same provider.
   */
  private g.a.a_2<SeriesRepository> seriesRepositoryProvider;

  private g.a.a_2<SeasonsInteractor> seasonsInteractorProvider;

  /**
   * Read by both BannerUrlFactory and BannerUrlBuilderFactory when they are created in initialize.
   */
  private ResourcesProvider resourcesProvider;

  /**
   * Built with e.c.a_2.a rather than e.c.d_2.a and passed only to the season details interactor
   * factory.
   */
  private g.a.a_2<String> bannerBaseUrlProvider;

  private g.a.a_2<ImageDao> imageDaoProvider;

  private ImageRequestClientProvider imageRequestClientProvider;

  private BannerUrlBuilderFactory bannerUrlBuilderFactory;

  private ImageCacheSourceFactory imageCacheSourceFactory;

  private ImageCacheFactory imageCacheFactory;

  private ImagePolicyFactory imagePolicyFactory;

  private ImageRepositoryImplFactory imageRepositoryImplFactory;

  private ImageRepositoryFactory imageRepositoryFactory;

  private g.a.a_2<SeasonsRepository> seasonsRepositoryProvider;

  private g.a.a_2<GetSeasonsUseCase> getSeasonsUseCaseProvider;

  private SeasonDetailsInteractorFactory seasonDetailsInteractorFactory;

  private EpisodeRequestClientProvider episodeRequestClientProvider;

  private g.a.a_2<ApiRequest<Episode>> episodeApiRequestProvider;

  /**
   * Assigned last in initialize and read only by injectSeasonsActivity, which asks it for values
   * directly instead of through provider fields.
   */
  private AppComponent appComponent;

  private g.a.a_2<CachedApiRequest<Episode>> cachedEpisodeApiRequestProvider;

  private UserDataStoreProvider userDataStoreProvider;

  private g.a.a_2<ApiRequest<List<Episode>>> episodeListApiRequestProvider;

  private TvdbClientProvider tvdbClientProvider;

  private g.a.a_2<CachedApiRequest<List<Episode>>> cachedEpisodeListApiRequestProvider;

  private UserSettingsProvider userSettingsProvider;

  private EpisodeFormatterProvider episodeFormatterProvider;

  /**
   * Supplies the Logger handed to the validity store, the series, image and episode chains, and
   * the presenter.
   */
  private DeviceProvider loggerProvider;

  private g.a.a_2<EpisodeEntityMapper> episodeEntityMapperProvider;

  private g.a.a_2<SeriesSearchService> seriesSearchServiceProvider;

  private g.a.a_2<EpisodeResponseMapper> episodeResponseMapperProvider;

  private SearchRequestClientProvider searchRequestClientProvider;

  private g.a.a_2<EpisodeDao> episodeDaoProvider;

  private g.a.a_2<SeriesSearchClient> seriesSearchClientProvider;

  private EpisodeRefreshPolicyFactory episodeRefreshPolicyFactory;

  private ContextProvider contextProvider;

  private EpisodeCachePolicyFactory episodeCachePolicyFactory;

  /**
   * The series, cache, image and episode DAO providers are all built from this one database
   * provider.
   */
  private g.a.a_2<SeriesDatabase> seriesDatabaseProvider;

  private g.a.a_2<EpisodesRepositoryImpl> episodesRepositoryImplProvider;

  private g.a.a_2<SeriesDao> seriesDaoProvider;

  private g.a.a_2<EpisodesRepository> episodesRepositoryProvider;

  private g.a.a_2<SeriesEntityMapper> seriesEntityMapperProvider;

  private g.a.a_2<EpisodesUseCase> episodesUseCaseProvider;

  private g.a.a_2<SearchResultMapper> searchResultMapperProvider;

  private g.a.a_2<SeasonsPresenter> seasonsPresenterProvider;

  /**
   * Handed to the refresh and cache policies, the three repositories, the image cache source, the
   * details interactor and the episodes use case.
   */
  private PreferencesProvider preferencesProvider;

  private SeriesRequestClientProvider seriesRequestClientProvider;

  private g.a.a_2<ApiCall<Series>> seriesApiCallProvider;

  private g.a.a_2<CachedApiCall<Series>> cachedSeriesApiCallProvider;

  private g.a.a_2<SeriesDetailsMapper> seriesDetailsMapperProvider;

  private g.a.a_2<ActorsMapper> actorsMapperProvider;

  private g.a.a_2<PostersMapper> postersMapperProvider;

  private g.a.a_2<CacheClock> cacheClockProvider;

  private ClockBindingFactory clockBindingFactory;

  private g.a.a_2<CacheDao> cacheDaoProvider;

  private g.a.a_2<ValidityStoreImpl> validityStoreImplProvider;

  /**
   * Shared by the series remote source, the series update source, the image cache source and the
   * episodes repository.
   */
  private ValidityStoreFactory validityStoreFactory;

  private g.a.a_2<SeriesRemoteSourceImpl> seriesRemoteSourceImplProvider;

  /**
   * Sets four members on the activity in order: the presenter from its provider field, then three
   * values fetched directly from appComponent, each passed to e.c.c_2.a with a message before
   * injection. It needs appComponent, so it works only once initialize has finished, and it
   * returns the same instance it was given.
   */
  private SeasonsActivity injectSeasonsActivity(SeasonsActivity instance) {
    SeasonsActivity_MembersInjector.injectPresenter(instance, seasonsPresenterProvider.get());
    Logger appComponentLogger = appComponent.getConnectivityMonitor();
    e.c.c_2.a(appComponentLogger, "Cannot return null from a non-@Nullable component method");
    SeasonsActivity_MembersInjector.injectErrorHandler(instance, appComponentLogger);
    HistoryTracker historyTracker = appComponent.getHistoryTracker();
    e.c.c_2.a(historyTracker, "Cannot return null from a non-@Nullable component method");
    SeasonsActivity_MembersInjector.injectPreferences(instance, historyTracker);
    ImageLoader imageLoader = appComponent.getImageLoader();
    e.c.c_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
    SeasonsActivity_MembersInjector.injectImageLoader(instance, imageLoader);
    return instance;
  }

  /**
   * Private so instances come only from Builder.build, which has already defaulted the modules and
   * rejected a missing AppComponent before this runs.
   */
  private SeasonsComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set an AppComponent, optionally a SeasonsModule, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. Factories receive provider fields by value, so a
   * field must be assigned before any line that passes it, otherwise null is handed to that
   * factory. The AppComponent-backed providers read builder.appComponent, which build() has
   * already required to be non-null.
   */
  private void initialize(final Builder builder) {
    // AppComponent-backed providers are plain objects, not wrapped, and call the component's
    // getter on every get().
    this.userDataStoreProvider = new UserDataStoreProvider(builder.appComponent);
    this.tvdbClientProvider = new TvdbClientProvider(builder.appComponent);
    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);
    this.loggerProvider = new DeviceProvider(builder.appComponent);
    // The search service provider must exist before the search client factory, which takes it
    // together with the search request client.
    this.seriesSearchServiceProvider = e.c.d_2.a(SeriesSearchServiceFactory.create(builder.seriesModule));
    this.searchRequestClientProvider = new SearchRequestClientProvider(builder.appComponent);
    this.seriesSearchClientProvider = e.c.d_2.a(SeriesSearchClientFactory.create(builder.seriesModule, this.seriesSearchServiceProvider, this.searchRequestClientProvider));
    this.contextProvider = new ContextProvider(builder.appComponent);
    // The database comes first, since the series DAO here and the cache, image and episode DAOs
    // further down are all built from it.
    this.seriesDatabaseProvider = e.c.d_2.a(SeriesDatabaseFactory.create(this.contextProvider));
    this.seriesDaoProvider = e.c.d_2.a(SeriesDaoFactory.create(this.seriesDatabaseProvider));
    this.seriesEntityMapperProvider = e.c.d_2.a(SeriesEntityMapperFactory.create());
    this.searchResultMapperProvider = e.c.d_2.a(SearchResultMapperFactory.create());
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.seriesRequestClientProvider = new SeriesRequestClientProvider(builder.appComponent);
    // The cached series call is built around the plain API call provider assigned just above, so
    // these two lines must stay in this order.
    this.seriesApiCallProvider = e.c.d_2.a(SeriesApiCallFactory.create(builder.seriesModule, this.seriesRequestClientProvider));
    this.cachedSeriesApiCallProvider = e.c.d_2.a(CachedSeriesApiCallFactory.create(builder.seriesModule, this.seriesApiCallProvider));
    this.seriesDetailsMapperProvider = e.c.d_2.a(SeriesDetailsMapperFactory.create());
    this.actorsMapperProvider = e.c.d_2.a(ActorsMapperFactory.create());
    this.postersMapperProvider = e.c.d_2.a(PostersMapperFactory.create());
    // The clock, its binding and the cache DAO feed the validity store implementation along with
    // fresh short- and long-validity factories; validityStoreFactory then exposes that
    // implementation to every later consumer.
    this.cacheClockProvider = e.c.d_2.a(CacheClockFactory.create());
    this.clockBindingFactory = ClockBindingFactory.create(this.cacheClockProvider);
    this.cacheDaoProvider = e.c.d_2.a(CacheDaoFactory.create(this.seriesDatabaseProvider));
    this.validityStoreImplProvider = e.c.d_2.a(ValidityStoreImplFactory.create(this.loggerProvider, this.clockBindingFactory, this.cacheDaoProvider, ShortValidityFactory.create(),
        LongValidityFactory.create()));
    this.validityStoreFactory = ValidityStoreFactory.create(this.validityStoreImplProvider);
    // The remote source implementation takes the cached series call, DAO, user data, three
    // mappers, validity store and two scheduler factories; the series module's factory then turns
    // it into the SeriesRemoteSource provider.
    this.seriesRemoteSourceImplProvider = e.c.d_2.a(SeriesRemoteSourceImplFactory.create(this.loggerProvider, this.cachedSeriesApiCallProvider, this.seriesDaoProvider, this.userDataStoreProvider, this.seriesDetailsMapperProvider, this.actorsMapperProvider, this.postersMapperProvider, this.validityStoreFactory, BackgroundSchedulerFactory.create(),
        MainSchedulerFactory.create()));
    this.seriesRemoteSourceProvider = e.c.d_2.a(SeriesRemoteSourceFactory.create(builder.seriesModule, this.seriesRemoteSourceImplProvider));
    // Update path: the response parser feeds the update mapper, which together with the filter,
    // request client, DAO and validity store builds the update source implementation.
    this.seriesResponseParserProvider = e.c.d_2.a(SeriesResponseParserFactory.create());
    this.seriesUpdateMapperProvider = e.c.d_2.a(SeriesUpdateMapperFactory.create(this.seriesResponseParserProvider));
    this.seriesUpdateFilterProvider = e.c.d_2.a(SeriesUpdateFilterFactory.create());
    // Stored as a bare factory rather than wrapped; the next line wraps the series module's update
    // source factory around it.
    this.seriesUpdateSourceImplFactory = SeriesUpdateSourceImplFactory.create(this.loggerProvider, this.seriesRequestClientProvider, this.seriesDaoProvider, this.seriesUpdateMapperProvider, this.seriesUpdateFilterProvider, this.validityStoreFactory, BackgroundSchedulerFactory.create());
    this.seriesUpdateSourceProvider = e.c.d_2.a(SeriesUpdateSourceFactory.create(builder.seriesModule, this.seriesUpdateSourceImplFactory));
    // The series refresh and cache policies both read preferences and the logger and stay
    // unwrapped factories.
    this.seriesRefreshPolicyFactory = SeriesRefreshPolicyFactory.create(this.preferencesProvider, this.loggerProvider);
    this.seriesCachePolicyFactory = SeriesCachePolicyFactory.create(this.preferencesProvider, this.loggerProvider);
    // The series repository implementation gathers search, DAO, two mappers, remote and update
    // sources and both policies, so every one of those must already be assigned here.
    this.seriesRepositoryImplProvider = e.c.d_2.a(SeriesRepositoryImplFactory.create(this.seriesSearchClientProvider, this.seriesDaoProvider, this.seriesEntityMapperProvider, this.searchResultMapperProvider, this.loggerProvider, this.preferencesProvider, this.seriesRemoteSourceProvider, this.seriesUpdateSourceProvider, this.seriesRefreshPolicyFactory, this.seriesCachePolicyFactory));
    this.seriesRepositoryProvider = e.c.d_2.a(SeriesRepositoryFactory.create(this.seriesRepositoryImplProvider));
    // The seasons interactor reads the series repository and gets fresh background and main
    // scheduler factories.
    this.seasonsInteractorProvider = e.c.d_2.a(SeasonsInteractorFactory.create(this.seriesRepositoryProvider, BackgroundSchedulerFactory.create(),
        MainSchedulerFactory.create()));
    // The image chain starts here; resourcesProvider feeds both the banner base URL and the banner
    // URL builder.
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    // Wrapped with e.c.a_2.a rather than e.c.d_2.a, like the get-seasons use case and the
    // presenter below.
    this.bannerBaseUrlProvider = e.c.a_2.a(BannerUrlFactory.create(builder.seasonsModule, this.resourcesProvider));
    this.imageDaoProvider = e.c.d_2.a(ImageDaoFactory.create(this.seriesDatabaseProvider));
    this.imageRequestClientProvider = new ImageRequestClientProvider(builder.appComponent);
    this.bannerUrlBuilderFactory = BannerUrlBuilderFactory.create(this.resourcesProvider);
    // The image cache source combines the validity store, image DAO, request client, image mapper,
    // logger, banner URL builder and preferences; the cache, policy and repository factories then
    // stack on it without wrapping.
    this.imageCacheSourceFactory = ImageCacheSourceFactory.create(this.validityStoreFactory, this.imageDaoProvider, this.imageRequestClientProvider, ImageMapperFactory.create(), this.loggerProvider, this.bannerUrlBuilderFactory, this.preferencesProvider);
    this.imageCacheFactory = ImageCacheFactory.create(this.imageCacheSourceFactory);
    this.imagePolicyFactory = ImagePolicyFactory.create(this.preferencesProvider, this.loggerProvider);
    this.imageRepositoryImplFactory = ImageRepositoryImplFactory.create(this.preferencesProvider, this.loggerProvider, ImageSelectorFactory.create(), this.imageCacheFactory, this.imagePolicyFactory);
    this.imageRepositoryFactory = ImageRepositoryFactory.create(this.imageRepositoryImplFactory);
    // The seasons repository joins user data, the series repository and the image repository,
    // along with preferences and the logger.
    this.seasonsRepositoryProvider = e.c.d_2.a(SeasonsRepositoryFactory.create(this.userDataStoreProvider, this.seriesRepositoryProvider, this.imageRepositoryFactory, this.preferencesProvider, this.loggerProvider));
    this.getSeasonsUseCaseProvider = e.c.a_2.a(GetSeasonsUseCaseFactory.create(this.seasonsRepositoryProvider));
    // The season details interactor takes the banner base URL, the get-seasons use case and
    // preferences, and is kept as an unwrapped factory.
    this.seasonDetailsInteractorFactory = SeasonDetailsInteractorFactory.create(this.bannerBaseUrlProvider, this.getSeasonsUseCaseProvider, this.preferencesProvider);
    // Episode chain: the one request client feeds both the single-episode and the episode-list API
    // requests, and each is then wrapped by a cached variant built from the episodes module.
    this.episodeRequestClientProvider = new EpisodeRequestClientProvider(builder.appComponent);
    this.episodeApiRequestProvider = e.c.d_2.a(EpisodeApiRequestFactory.create(builder.episodesModule, this.episodeRequestClientProvider));
    this.cachedEpisodeApiRequestProvider = e.c.d_2.a(CachedEpisodeApiRequestFactory.create(builder.episodesModule, this.episodeApiRequestProvider));
    this.episodeListApiRequestProvider = e.c.d_2.a(EpisodeListApiRequestFactory.create(builder.episodesModule, this.episodeRequestClientProvider));
    this.cachedEpisodeListApiRequestProvider = e.c.d_2.a(CachedEpisodeListApiRequestFactory.create(builder.episodesModule, this.episodeListApiRequestProvider));
    // The episode entity mapper depends on the formatter taken from AppComponent, so the formatter
    // provider is created first.
    this.episodeFormatterProvider = new EpisodeFormatterProvider(builder.appComponent);
    this.episodeEntityMapperProvider = e.c.d_2.a(EpisodeEntityMapperFactory.create(this.episodeFormatterProvider));
    this.episodeResponseMapperProvider = e.c.d_2.a(EpisodeResponseMapperFactory.create());
    this.episodeDaoProvider = e.c.d_2.a(EpisodeDaoFactory.create(this.seriesDatabaseProvider));
    this.episodeRefreshPolicyFactory = EpisodeRefreshPolicyFactory.create(this.preferencesProvider, this.loggerProvider);
    this.episodeCachePolicyFactory = EpisodeCachePolicyFactory.create(this.preferencesProvider, this.loggerProvider);
    // The episodes repository takes both cached requests, both mappers, the DAO, validity store,
    // series repository and both episode policies, so this line must follow all of them.
    this.episodesRepositoryImplProvider = e.c.d_2.a(EpisodesRepositoryImplFactory.create(this.episodeRequestClientProvider, this.cachedEpisodeApiRequestProvider, this.cachedEpisodeListApiRequestProvider, this.episodeEntityMapperProvider, this.episodeResponseMapperProvider, this.episodeDaoProvider, this.loggerProvider, BackgroundSchedulerFactory.create(),
        this.preferencesProvider, this.validityStoreFactory, this.seriesRepositoryProvider, this.episodeRefreshPolicyFactory, this.episodeCachePolicyFactory));
    this.episodesRepositoryProvider = e.c.d_2.a(EpisodesRepositoryFactory.create(this.episodesRepositoryImplProvider));
    // The episodes use case is built from the episodes repository together with user data and
    // preferences.
    this.episodesUseCaseProvider = e.c.d_2.a(EpisodesUseCaseFactory.create(this.episodesRepositoryProvider, this.userDataStoreProvider, this.preferencesProvider));
    // Built last among the providers because it consumes the seasons interactor, the season
    // details interactor and the episodes use case from the three chains.
    this.seasonsPresenterProvider = e.c.a_2.a(SeasonsPresenterFactory.create(builder.seasonsModule, this.userDataStoreProvider, this.tvdbClientProvider, this.userSettingsProvider, this.loggerProvider, this.seasonsInteractorProvider, this.seasonDetailsInteractorFactory, this.episodesUseCaseProvider));
    // Set after all providers; none of them reads this field, only injectSeasonsActivity does.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void a(SeasonsActivity activity) {
    injectSeasonsActivity(activity);
  }

  /**
   * Adapts getEpisodeFormatter to a provider; each get() calls the getter again and passes the
   * result to e.c.c_2.a with a message before returning it, so no instance is kept here.
   */
  private static class EpisodeFormatterProvider implements g.a.a_2<EpisodeFormatter> {
    private final AppComponent component;

    EpisodeFormatterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public EpisodeFormatter get() {
      EpisodeFormatter instance = this.component.getEpisodeFormatter();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern as EpisodeFormatterProvider, for getEpisodeRequestClient; shared by the
   * episode API requests and the episodes repository.
   */
  private static class EpisodeRequestClientProvider implements g.a.a_2<EpisodeRequestClient> {
    private final AppComponent component;

    EpisodeRequestClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public EpisodeRequestClient get() {
      EpisodeRequestClient instance = this.component.getEpisodeRequestClient();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getImageRequestClient; used only by the image cache source.
   */
  private static class ImageRequestClientProvider implements g.a.a_2<ImageRequestClient> {
    private final AppComponent component;

    ImageRequestClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageRequestClient get() {
      ImageRequestClient instance = this.component.getImageRequestClient();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getResources; each banner URL request fetches Resources through it.
   */
  private static class ResourcesProvider implements g.a.a_2<Resources> {
    private final AppComponent component;

    ResourcesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Resources get() {
      Resources instance = this.component.getResources();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getSeriesRequestClient; used by both the series API call and the
   * update source.
   */
  private static class SeriesRequestClientProvider implements g.a.a_2<SeriesRequestClient> {
    private final AppComponent component;

    SeriesRequestClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SeriesRequestClient get() {
      SeriesRequestClient instance = this.component.getSeriesRequestClient();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getPreferences.
   */
  private static class PreferencesProvider implements g.a.a_2<d.b.a.d.a_2> {
    private final AppComponent component;

    PreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public d.b.a.d.a_2 get() {
      d.b.a.d.a_2 instance = this.component.getPreferences();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getContext; only the database factory reads it.
   */
  private static class ContextProvider implements g.a.a_2<Context> {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      Context instance = this.component.getContext();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getSearchRequestClient.
   */
  private static class SearchRequestClientProvider implements g.a.a_2<SearchRequestClient> {
    private final AppComponent component;

    SearchRequestClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SearchRequestClient get() {
      SearchRequestClient instance = this.component.getSearchRequestClient();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, returning the Logger from getConnectivityMonitor.
   */
  private static class DeviceProvider implements g.a.a_2<Logger> {
    private final AppComponent component;

    DeviceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Logger get() {
      Logger instance = this.component.getConnectivityMonitor();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getUserSettings; passed only to the presenter factory.
   */
  private static class UserSettingsProvider implements g.a.a_2<UserSettings> {
    private final AppComponent component;

    UserSettingsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserSettings get() {
      UserSettings instance = this.component.getUserSettings();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getTvdbClient; passed only to the presenter factory.
   */
  private static class TvdbClientProvider implements g.a.a_2<TvdbApi> {
    private final AppComponent component;

    TvdbClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TvdbApi get() {
      TvdbApi instance = this.component.getTvdbClient();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same per-call pattern, for getUserDataStore.
   */
  private static class UserDataStoreProvider implements g.a.a_2<UserDataStore> {
    private final AppComponent component;

    UserDataStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserDataStore get() {
      UserDataStore instance = this.component.getUserDataStore();
      e.c.c_2.a(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * seriesModule and episodesModule have no setters, so build() always creates new ones, while
   * seasonsModule is created only when setSeasonsModule was not called.
   */
  public static final class Builder {
    private SeriesModule seriesModule;

    private SeasonsModule seasonsModule;

    private EpisodesModule episodesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Modules are defaulted before the AppComponent check, so a failing call still leaves the
     * defaults on the builder. Without an AppComponent it throws IllegalStateException naming that
     * class and builds nothing. Calling it twice gives two components that share the module
     * instances but each build their own providers.
     */
    public SeasonsInjector build() {
      if (seriesModule == null) {
        this.seriesModule = new SeriesModule();
      }
      if (seasonsModule == null) {
        this.seasonsModule = new SeasonsModule();
      }
      if (episodesModule == null) {
        this.episodesModule = new EpisodesModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SeasonsComponentImpl(this);
    }

    /**
     * Returns this so calls can be chained; a later call replaces an earlier module.
     */
    public Builder setSeasonsModule(SeasonsModule seasonsModule) {
      e.c.c_2.a(seasonsModule);
      this.seasonsModule = seasonsModule;
      return this;
    }

    /**
     * Required before build(); returns this for chaining, and a later call replaces the earlier
     * component.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      e.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
