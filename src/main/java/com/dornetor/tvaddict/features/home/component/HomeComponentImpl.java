/*
 * Assembles the home screen's dependencies and hands them to a HomeActivity. Builder collects the
 * modules and an AppComponent, and build() passes itself to the constructor. The constructor runs
 * initialize and then initialize2, which wire providers into one chain: each new provider takes
 * earlier ones as arguments, from the database and remote calls up through the repositories and
 * interactors to the presenter and the screen's loaders. Small nested adapter classes expose
 * AppComponent getters as Provider objects. inject(HomeActivity) asks the providers for values
 * only at injection time and passes each one to a HomeActivityMembersInjector setter.
 */
package com.dornetor.tvaddict.features.home.component;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.search.SearchApi;
import com.dornetor.tvaddict.api.search.SearchClient;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.core.data.cache.EpisodeDaoFactory;
import com.dornetor.tvaddict.core.data.cache.ImageDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDaoFactory;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase;
import com.dornetor.tvaddict.core.data.cache.SeriesDatabaseFactory;
import com.dornetor.tvaddict.core.data.cache.ValidityDaoFactory;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.core.data.cache.image.ImageDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.core.data.cache.validity.ValidityDao;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.schedulers.ComputationSchedulerFactory;
import com.dornetor.tvaddict.domain.data.EpisodeCall;
import com.dornetor.tvaddict.domain.data.EpisodeCallWrapper;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;
import com.dornetor.tvaddict.domain.data.MainSchedulerFactory;
import com.dornetor.tvaddict.domain.data.RemoteCall;
import com.dornetor.tvaddict.domain.data.RemoteCallWrapper;
import com.dornetor.tvaddict.domain.data.TimeSourceFactory;
import com.dornetor.tvaddict.domain.data.episodes.AirTimeResolver;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeAirTimeMapper;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeAirTimeMapperFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeCleanerFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeEvent;
import com.dornetor.tvaddict.di.modules.EpisodeMapper;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeMapperFactory;
import com.dornetor.tvaddict.data.remote.EpisodeModule;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeModule_ProvideEpisodeCallFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeModule_ProvideEpisodeCallWrapperFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeModule_ProvideEpisodeListCallFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeModule_ProvideEpisodeListCallWrapperFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeRefresherFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeRepository;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeRepositoryFactory;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeRepositoryImpl;
import com.dornetor.tvaddict.domain.data.episodes.EpisodeRepositoryImplFactory;
import com.dornetor.tvaddict.domain.data.images.ImageInteractorFactory;
import com.dornetor.tvaddict.domain.data.images.ImageInteractorImplFactory;
import com.dornetor.tvaddict.domain.data.images.ImageMapperFactory;
import com.dornetor.tvaddict.domain.data.images.ImagePrefetcherFactory;
import com.dornetor.tvaddict.domain.data.images.ImageSizeSelectorFactory;
import com.dornetor.tvaddict.domain.data.images.ImageStoreFactory;
import com.dornetor.tvaddict.domain.data.images.ImageStoreImplFactory;
import com.dornetor.tvaddict.domain.data.images.ImageUrlBuilderFactory;
import com.dornetor.tvaddict.domain.data.series.ActorListMapper;
import com.dornetor.tvaddict.domain.data.series.ActorListMapperFactory;
import com.dornetor.tvaddict.domain.data.series.ActorMapper;
import com.dornetor.tvaddict.domain.data.series.ActorMapperFactory;
import com.dornetor.tvaddict.domain.data.series.PosterMapper;
import com.dornetor.tvaddict.domain.data.series.PosterMapperFactory;
import com.dornetor.tvaddict.di.modules.SearchModule;
import com.dornetor.tvaddict.domain.data.series.SearchModule_ProvideSearchApiFactory;
import com.dornetor.tvaddict.domain.data.series.SearchModule_ProvideSearchClientFactory;
import com.dornetor.tvaddict.domain.data.series.SearchModule_ProvideSeriesCallFactory;
import com.dornetor.tvaddict.domain.data.series.SearchModule_ProvideSeriesCallWrapperFactory;
import com.dornetor.tvaddict.domain.data.series.SearchModule_ProvideSeriesDetailsRepositoryFactory;
import com.dornetor.tvaddict.domain.data.series.SearchModule_ProvideSeriesRepositoryFactory;
import com.dornetor.tvaddict.domain.data.series.SearchResultMapper;
import com.dornetor.tvaddict.domain.data.series.SearchResultMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsRepository;
import com.dornetor.tvaddict.domain.data.series.SeriesDetailsRepositoryImplFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesEntityMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesEntityMapperFactory;
import com.dornetor.tvaddict.di.modules.SeriesMapper;
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesRefresherFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesRepository;
import com.dornetor.tvaddict.domain.data.series.SeriesRepositoryImpl;
import com.dornetor.tvaddict.domain.data.series.SeriesRepositoryImplFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesStatusMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesStatusMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesSummaryMapper;
import com.dornetor.tvaddict.domain.data.series.SeriesSummaryMapperFactory;
import com.dornetor.tvaddict.domain.data.series.SeriesSyncSchedulerFactory;
import com.dornetor.tvaddict.domain.data.series.UserSeriesRepository;
import com.dornetor.tvaddict.domain.data.series.UserSeriesRepositoryFactory;
import com.dornetor.tvaddict.domain.data.series.UserSeriesRepositoryImpl;
import com.dornetor.tvaddict.domain.data.series.UserSeriesRepositoryImplFactory;
import com.dornetor.tvaddict.show.di.SeriesListProvider;
import com.dornetor.tvaddict.domain.data.serieslist.SeriesListProviderFactory;
import com.dornetor.tvaddict.domain.data.userseries.UserSeriesDataSourceFactory;
import com.dornetor.tvaddict.domain.data.userseries.UserSeriesFilterFactory;
import com.dornetor.tvaddict.domain.data.userseries.UserSeriesInteractorFactory;
import com.dornetor.tvaddict.domain.data.userseries.UserSeriesInteractorImplFactory;
import com.dornetor.tvaddict.domain.data.userseries.UserSeriesSorterFactory;
import com.dornetor.tvaddict.domain.data.validity.CacheValidatorFactory;
import com.dornetor.tvaddict.domain.data.validity.ClockBindingFactory;
import com.dornetor.tvaddict.cache.validation.SystemClock;
import com.dornetor.tvaddict.domain.data.validity.SystemClockFactory;
import com.dornetor.tvaddict.domain.data.validity.ValidityCalendarFactory;
import com.dornetor.tvaddict.domain.data.validity.ValidityPeriodFactory;
import com.dornetor.tvaddict.cache.validation.ValidityStoreImpl;
import com.dornetor.tvaddict.domain.data.validity.ValidityStoreImplFactory;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.domain.interactor.EpisodeInformationLoaderFactory;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.domain.interactor.EpisodeListShownStateFactory;
import com.dornetor.tvaddict.domain.interactor.ItemProvider;
import com.dornetor.tvaddict.di.ItemProviderFactory;
import com.dornetor.tvaddict.domain.interactor.NotificationRescheduler;
import com.dornetor.tvaddict.domain.interactor.NotificationReschedulerFactory;
import com.dornetor.tvaddict.domain.interactor.NotificationSettingsUpdater;
import com.dornetor.tvaddict.domain.interactor.NotificationSettingsUpdaterFactory;
import com.dornetor.tvaddict.di.SeasonEpisodesLoader;
import com.dornetor.tvaddict.domain.interactor.SeasonEpisodesLoaderFactory;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.domain.interactor.SeriesAdderFactory;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.domain.interactor.SeriesNotificationsRemoverFactory;
import com.dornetor.tvaddict.di.ShowFlow;
import com.dornetor.tvaddict.di.ShowFlowFactory;
import com.dornetor.tvaddict.di.StringComparator;
import com.dornetor.tvaddict.di.StringComparatorFactory;
import com.dornetor.tvaddict.di.StringFormatter;
import com.dornetor.tvaddict.domain.interactor.StringFormatterFactory;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule;
import com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule_ProvideConsentDataSourceFactory;
import com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule_ProvideConsentRepositoryFactory;
import com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule_ProvidePrivacyPolicyUrlFactory;
import com.dornetor.tvaddict.features.consent.data.ConsentDataSource;
import com.dornetor.tvaddict.features.consent.data.ConsentParserFactory;
import com.dornetor.tvaddict.features.consent.status.ConsentRepository;
import com.dornetor.tvaddict.features.consent.data.ConsentStorageFactory;
import com.dornetor.tvaddict.features.consent.data.ConsentStoreFactory;
import com.dornetor.tvaddict.features.consent.domain.ConsentCheckerFactory;
import com.dornetor.tvaddict.features.episodenotifications.presentation.NotificationContentFactory;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapper;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapperFactory;
import com.dornetor.tvaddict.features.home.AccountActions;
import com.dornetor.tvaddict.features.home.HomeActivity;
import com.dornetor.tvaddict.features.home.HomeActivityMembersInjector;
import com.dornetor.tvaddict.features.home.HomePresenter;
import com.dornetor.tvaddict.features.home.prompts.ConsentPromptPolicyFactory;
import com.dornetor.tvaddict.features.home.prompts.RatingPromptPolicyFactory;
import com.dornetor.tvaddict.features.home.prompts.SeriesCountLoader;
import com.dornetor.tvaddict.features.home.prompts.SeriesCountLoaderFactory;
import com.dornetor.tvaddict.features.home.series.injection.DefaultSeriesScope;
import com.dornetor.tvaddict.features.home.series.injection.SeriesDependencies;
import com.dornetor.tvaddict.features.home.series.injection.SeriesFeatureProvider;
import com.dornetor.tvaddict.features.home.series.injection.SeriesListItemMapper;
import com.dornetor.tvaddict.features.home.series.injection.SeriesListItemMapperFactory;
import com.dornetor.tvaddict.features.home.series.injection.SeriesModule;
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodeMapper;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodeMapperFactory;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesFetcher;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesFetcherFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.Clock;
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeCache;
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeCacheFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchConfig;
import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchConfigFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchFilterFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodeDataMapper;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodeDataMapperFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoaderFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource2;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource2Factory;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSourceFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesWriter;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesWriterFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedSeriesFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedSeriesFactory_Factory;
import com.dornetor.tvaddict.features.notifications.scheduling.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSchedulerFactory;
import com.dornetor.tvaddict.features.notifications.scheduling.NotificationSettings;
import com.dornetor.tvaddict.features.notifications.scheduling.NotificationTimeCalculator;
import com.dornetor.tvaddict.features.notifications.scheduling.NotificationTimeCalculatorFactory;
import com.dornetor.tvaddict.features.notifications.scheduling.NotificationToggle;
import com.dornetor.tvaddict.features.notifications.scheduling.NotificationToggleFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.DurationUnitsFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.MillisToTimeLeftMapper;
import com.dornetor.tvaddict.features.upcomingepisodes.di.MillisToTimeLeftMapperFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.StringDurationInTimeFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UnwatchedEpisodeMapUpdater;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UnwatchedEpisodeMapUpdaterFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeFilterFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeListBuilder;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeListBuilderFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeMapper;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeMapperFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesUseCase;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesUseCaseFactory;
import com.dornetor.tvaddict.network.client.ApiClient;
import com.dornetor.tvaddict.network.episodes.EpisodesService;
import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.tvdbv2.episodes.EpisodeData;
import com.dornetor.tvaddict.tvdbv2.series.SeriesData;

import dagger.internal.Preconditions;

import java.net.URL;
import java.util.List;

import javax.inject.Provider;

/**
 * inject(HomeActivity) is the only public entry point of this class; the constructor is private,
 * so instances come only through builder().build().
 */
public final class HomeComponentImpl implements HomeActivityInjector {

  /**
   * Reads the Context from AppComponent; used for the series database, consent storage and the
   * presenter.
   */
  private ContextProvider contextProvider;

  private LoggerProvider loggerProvider;

  /**
   * Shared by many consumers: account actions, series repository, user series interactor,
   * notification rescheduler and settings updater, presenter, series list provider and both
   * episode loaders.
   */
  private RemoteDataSourceProvider remoteDataSourceProvider;

  /**
   * Wrapped with e.c.a_2.a, not e.c.d_2.a; the presenter and the activity's own account-actions
   * field both draw from this one provider.
   */
  private Provider<AccountActions> accountActionsProvider;

  private AppPreferencesProvider appPreferencesProvider;

  private Provider<SearchApi> searchApiProvider;

  private ApiClientProvider apiClientProvider;

  private Provider<SearchClient> searchClientProvider;

  /**
   * The one source for all four DAOs built here (series, validity, image and episode), so every
   * cache table comes from the same database provider.
   */
  private Provider<SeriesDatabase> seriesDatabaseProvider;

  private Provider<SeriesDao> seriesDaoProvider;

  private Provider<SearchResultMapper> searchResultMapperProvider;

  private Provider<SeriesSummaryMapper> seriesSummaryMapperProvider;

  private SchedulersProvider schedulersProvider;

  private SeriesServiceProvider seriesServiceProvider;

  private Provider<RemoteCall<SeriesData>> seriesCallProvider;

  private Provider<RemoteCallWrapper<SeriesData>> seriesCallWrapperProvider;

  private Provider<SeriesMapper> seriesMapperProvider;

  private Provider<SeriesStatusMapper> seriesStatusMapperProvider;

  private Provider<SeriesEntityMapper> seriesEntityMapperProvider;

  private Provider<SystemClock> systemClockProvider;

  /**
   * Kept as the concrete factory type rather than wrapped; it adapts systemClockProvider for the
   * validity store.
   */
  private ClockBindingFactory clockBindingProvider;

  private Provider<ValidityDao> validityDaoProvider;

  private Provider<ValidityStoreImpl> validityStoreImplProvider;

  /**
   * One validator shared by the series, series-details, image-store and episode repositories, all
   * backed by validityStoreImplProvider.
   */
  private CacheValidatorFactory cacheValidatorProvider;

  private Provider<SeriesRepositoryImpl> seriesRepositoryImplProvider;

  private Provider<SeriesRepository> seriesRepositoryProvider;

  private Provider<ActorMapper> actorMapperProvider;

  private Provider<ActorListMapper> actorListMapperProvider;

  private Provider<PosterMapper> posterMapperProvider;

  /**
   * Stored unwrapped; it reaches consumers only through seriesDetailsRepositoryProvider, which
   * passes it through SearchModule.
   */
  private SeriesDetailsRepositoryImplFactory seriesDetailsRepositoryImplProvider;

  private Provider<SeriesDetailsRepository> seriesDetailsRepositoryProvider;

  private SeriesSyncSchedulerFactory seriesSyncSchedulerProvider;

  private SeriesRefresherFactory seriesRefresherProvider;

  private Provider<UserSeriesRepositoryImpl> userSeriesRepositoryImplProvider;

  private Provider<UserSeriesRepository> userSeriesRepositoryProvider;

  private Provider<ImageDao> imageDaoProvider;

  private ImageRepositoryProvider imageRepositoryProvider;

  private ResourcesProvider resourcesProvider;

  private ImageSizeSelectorFactory imageSizeSelectorProvider;

  private ImageStoreImplFactory imageStoreImplProvider;

  private ImageStoreFactory imageStoreProvider;

  private ImagePrefetcherFactory imagePrefetcherProvider;

  private ImageInteractorImplFactory imageInteractorImplProvider;

  private ImageInteractorFactory imageInteractorProvider;

  private EpisodesServiceProvider episodesServiceProvider;

  private Provider<EpisodeCall<EpisodeData>> episodeCallProvider;

  private Provider<EpisodeCallWrapper<EpisodeData>> episodeCallWrapperProvider;

  private Provider<EpisodeCall<List<EpisodeData>>> episodeListCallProvider;

  private Provider<EpisodeCallWrapper<List<EpisodeData>>> episodeListCallWrapperProvider;

  /**
   * Used by the episode air-time mapper, the notification time calculator, the notification
   * scheduler and rescheduler, and the upcoming-episode list builder in initialize2.
   */
  private AirTimeResolverProvider airTimeResolverProvider;

  private Provider<EpisodeAirTimeMapper> episodeAirTimeMapperProvider;

  private Provider<EpisodeMapper> episodeMapperProvider;

  private Provider<EpisodeDao> episodeDaoProvider;

  private EpisodeRefresherFactory episodeRefresherProvider;

  private EpisodeCleanerFactory episodeCleanerProvider;

  private Provider<EpisodeRepositoryImpl> episodeRepositoryImplProvider;

  private Provider<EpisodeRepository> episodeRepositoryProvider;

  private Provider<SeriesListItemMapper> seriesListItemMapperProvider;

  private UserSeriesInteractorImplFactory userSeriesInteractorImplProvider;

  /**
   * Set near the end of initialize and read six more times: by the notifications remover, the
   * unwatched-episodes source, and in initialize2 by the upcoming-episodes use case,
   * today's-episodes fetcher, item provider and series adder.
   */
  private UserSeriesInteractorFactory userSeriesInteractorProvider;

  private EpisodeEventsProvider episodeEventsProvider;

  private Provider<NotificationTimeCalculator> notificationTimeCalculatorProvider;

  private NotificationSettingsProvider notificationSettingsProvider;

  private Provider<EpisodeNotificationScheduler> episodeNotificationSchedulerProvider;

  private Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider;

  private Provider<NotificationToggle> notificationToggleProvider;

  private Provider<NotificationRescheduler> notificationReschedulerProvider;

  private Provider<NotificationSettingsUpdater> notificationSettingsUpdaterProvider;

  private Provider<SeriesCountLoader> seriesCountLoaderProvider;

  private RatingPromptPolicyFactory ratingPromptPolicyProvider;

  private ConsentStorageFactory consentStorageProvider;

  private ConsentStoreFactory consentStoreProvider;

  private Provider<URL> privacyPolicyUrlProvider;

  private Provider<ConsentDataSource> consentDataSourceProvider;

  private Provider<ConsentRepository> consentRepositoryProvider;

  private ConsentCheckerFactory consentCheckerProvider;

  private ConsentPromptPolicyFactory consentPromptPolicyProvider;

  private Provider<EpisodeListShownState> episodeListShownStateProvider;

  /**
   * Feeds the activity's presenter; it gathers the account, notification, prompt and consent
   * pieces built in initialize.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Assigned only late in initialize; before that point the code reads builder.appComponent
   * directly. Read afterwards by seriesPresenterProvider and injectHomeActivity.
   */
  private AppComponent appComponent;

  private Provider<SeriesListProvider> seriesListProvider;

  private Provider<UserSeriesDataSource> userSeriesDataSourceProvider;

  private Provider<ToWatchConfig> toWatchConfigProvider;

  private Provider<StringComparator> stringComparatorProvider;

  private Provider<UnwatchedSeriesFactory> unwatchedSeriesFactoryProvider;

  /**
   * Despite its name this supplies a Clock, read from AppComponent.getToWatchClock().
   */
  private TowatchProvider towatchProvider;

  /**
   * Both unwatchedEpisodesWriterProvider and unwatchedEpisodesSource2Provider are built from this
   * provider; it is the only input those two share.
   */
  private Provider<EpisodeCache> episodeCacheProvider;

  private Provider<UnwatchedEpisodesWriter> unwatchedEpisodesWriterProvider;

  private Provider<UnwatchedEpisodesSource> unwatchedEpisodesSourceProvider;

  /**
   * Supplies AppComponent.getNotAvailableText(), not the app name; stringFormatterProvider takes
   * it as its first argument.
   */
  private StringProvider2 stringProvider2;

  /**
   * Supplies AppComponent.getAppName(); passed second to the string formatter.
   */
  private StringProvider stringProvider;

  private Provider<StringFormatter> stringFormatterProvider;

  private Provider<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapperProvider;

  private Provider<UnwatchedEpisodesSource2> unwatchedEpisodesSource2Provider;

  private Provider<UnwatchedEpisodesLoader> unwatchedEpisodesLoaderProvider;

  private Provider<EpisodeInformationMapper> episodeInformationMapperProvider;

  private Provider<EpisodeInformationLoader> episodeInformationLoaderProvider;

  private Provider<SeasonEpisodesLoader> seasonEpisodesLoaderProvider;

  private Provider<UnwatchedEpisodeMapUpdater> unwatchedEpisodeMapUpdaterProvider;

  /**
   * Assigned as the last step of initialize and first read by upcomingEpisodeMapperProvider in
   * initialize2.
   */
  private StringDurationInTimeFactory stringDurationInTimeProvider;

  private Provider<MillisToTimeLeftMapper> millisToTimeLeftMapperProvider;

  private Provider<UpcomingEpisodeMapper> upcomingEpisodeMapperProvider;

  private Provider<UpcomingEpisodeListBuilder> upcomingEpisodeListBuilderProvider;

  private Provider<UpcomingEpisodesUseCase> upcomingEpisodesUseCaseProvider;

  private Provider<TodaysEpisodeMapper> todaysEpisodeMapperProvider;

  private Provider<TodaysEpisodesFetcher> todaysEpisodesFetcherProvider;

  private Provider<ShowFlow> showFlowProvider;

  private Provider<ItemProvider> itemProviderProvider;

  private Provider<SeriesAdder> seriesAdderProvider;

  /**
   * The order matters: initialize2 reads fields that initialize assigns (resources, air-time
   * resolver, user-series interactor, clock, schedulers and more). Reversing the calls would pass
   * null providers into the factories.
   */
  private HomeComponentImpl(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent-backed adapters come first because almost every later factory depends on
    // context, logger or remote data source.
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.loggerProvider = new LoggerProvider(builder.appComponent);
    this.remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponent);
    // Depends on remoteDataSourceProvider from the previous line and on builder.homeModule, which
    // build() fills with a default when it was not set.
    this.accountActionsProvider =
        e.c.a_2.a(HomeModule_ProvideAccountActionsFactory.create(builder.homeModule, remoteDataSourceProvider));
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    // The search API feeds the search client two lines below, together with the ApiClient from
    // AppComponent.
    this.searchApiProvider =
        e.c.d_2.a(SearchModule_ProvideSearchApiFactory.create(builder.searchModule));
    this.apiClientProvider = new ApiClientProvider(builder.appComponent);
    this.searchClientProvider =
        e.c.d_2.a(
            SearchModule_ProvideSearchClientFactory.create(
                builder.searchModule, searchApiProvider, apiClientProvider));
    // The database provider must exist before the four DAO providers; the series DAO follows right
    // away.
    this.seriesDatabaseProvider = e.c.d_2.a(SeriesDatabaseFactory.create(contextProvider));
    this.seriesDaoProvider = e.c.d_2.a(SeriesDaoFactory.create(seriesDatabaseProvider));
    this.searchResultMapperProvider = e.c.d_2.a(SearchResultMapperFactory.create());
    this.seriesSummaryMapperProvider = e.c.d_2.a(SeriesSummaryMapperFactory.create());
    this.schedulersProvider = new SchedulersProvider(builder.appComponent);
    this.seriesServiceProvider = new SeriesServiceProvider(builder.appComponent);
    // The series remote call uses SeriesService from AppComponent, and the wrapper on the next
    // line wraps that call; the repository receives only the wrapper.
    this.seriesCallProvider =
        e.c.d_2.a(SearchModule_ProvideSeriesCallFactory.create(builder.searchModule, seriesServiceProvider));
    this.seriesCallWrapperProvider =
        e.c.d_2.a(SearchModule_ProvideSeriesCallWrapperFactory.create(builder.searchModule, seriesCallProvider));
    this.seriesMapperProvider = e.c.d_2.a(SeriesMapperFactory.create());
    this.seriesStatusMapperProvider = e.c.d_2.a(SeriesStatusMapperFactory.create());
    this.seriesEntityMapperProvider = e.c.d_2.a(SeriesEntityMapperFactory.create());
    // The system clock flows through clockBindingProvider into the validity store; no other
    // consumer here takes it directly.
    this.systemClockProvider = e.c.d_2.a(SystemClockFactory.create());
    this.clockBindingProvider = ClockBindingFactory.create(systemClockProvider);
    this.validityDaoProvider = e.c.d_2.a(ValidityDaoFactory.create(seriesDatabaseProvider));
    // The validity store combines the logger, the clock binding, the validity DAO and fresh period
    // and calendar factories; cacheValidatorProvider wraps it next.
    this.validityStoreImplProvider =
        e.c.d_2.a(
            ValidityStoreImplFactory.create(
                loggerProvider,
                clockBindingProvider,
                validityDaoProvider,
                ValidityPeriodFactory.create(),
                ValidityCalendarFactory.create()));
    this.cacheValidatorProvider = CacheValidatorFactory.create(validityStoreImplProvider);
    // The series repository takes ten inputs: remote call wrapper, DAO, three mappers, the cache
    // validator, a time source and an IO scheduler factory, which is created inline rather than
    // stored.
    this.seriesRepositoryImplProvider =
        e.c.d_2.a(
            SeriesRepositoryImplFactory.create(
                loggerProvider,
                seriesCallWrapperProvider,
                seriesDaoProvider,
                remoteDataSourceProvider,
                seriesMapperProvider,
                seriesStatusMapperProvider,
                seriesEntityMapperProvider,
                cacheValidatorProvider,
                TimeSourceFactory.create(),
                IoSchedulerFactory.create()));
    // Consumers receive the SeriesRepository interface through SearchModule, which takes the
    // concrete implementation provider.
    this.seriesRepositoryProvider =
        e.c.d_2.a(SearchModule_ProvideSeriesRepositoryFactory.create(builder.searchModule, seriesRepositoryImplProvider));
    this.actorMapperProvider = e.c.d_2.a(ActorMapperFactory.create());
    this.actorListMapperProvider = e.c.d_2.a(ActorListMapperFactory.create(actorMapperProvider));
    this.posterMapperProvider = e.c.d_2.a(PosterMapperFactory.create());
    // The details repository calls SeriesService directly rather than through the call wrapper
    // used by the series repository.
    this.seriesDetailsRepositoryImplProvider =
        SeriesDetailsRepositoryImplFactory.create(
            loggerProvider,
            seriesServiceProvider,
            seriesDaoProvider,
            actorListMapperProvider,
            posterMapperProvider,
            cacheValidatorProvider,
            TimeSourceFactory.create());
    this.seriesDetailsRepositoryProvider =
        e.c.d_2.a(
            SearchModule_ProvideSeriesDetailsRepositoryFactory.create(
                builder.searchModule, seriesDetailsRepositoryImplProvider));
    // The sync scheduler and refresher take the same two inputs, schedulers and logger.
    this.seriesSyncSchedulerProvider = SeriesSyncSchedulerFactory.create(schedulersProvider, loggerProvider);
    this.seriesRefresherProvider = SeriesRefresherFactory.create(schedulersProvider, loggerProvider);
    // Must come after the search client, both repositories and the sync helpers above, since all
    // ten are read here as arguments.
    this.userSeriesRepositoryImplProvider =
        e.c.d_2.a(
            UserSeriesRepositoryImplFactory.create(
                searchClientProvider,
                seriesDaoProvider,
                searchResultMapperProvider,
                seriesSummaryMapperProvider,
                loggerProvider,
                schedulersProvider,
                seriesRepositoryProvider,
                seriesDetailsRepositoryProvider,
                seriesSyncSchedulerProvider,
                seriesRefresherProvider));
    this.userSeriesRepositoryProvider =
        e.c.d_2.a(UserSeriesRepositoryFactory.create(userSeriesRepositoryImplProvider));
    // Image caching uses the same database as the series data, through its own DAO.
    this.imageDaoProvider = e.c.d_2.a(ImageDaoFactory.create(seriesDatabaseProvider));
    this.imageRepositoryProvider = new ImageRepositoryProvider(builder.appComponent);
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    this.imageSizeSelectorProvider = ImageSizeSelectorFactory.create(resourcesProvider);
    // The image store combines the cache validator, image DAO, the ImageRepository and Resources
    // from AppComponent, a size selector and the schedulers.
    this.imageStoreImplProvider =
        ImageStoreImplFactory.create(
            cacheValidatorProvider,
            imageDaoProvider,
            imageRepositoryProvider,
            ImageMapperFactory.create(),
            loggerProvider,
            imageSizeSelectorProvider,
            schedulersProvider);
    this.imageStoreProvider = ImageStoreFactory.create(imageStoreImplProvider);
    this.imagePrefetcherProvider = ImagePrefetcherFactory.create(schedulersProvider, loggerProvider);
    // The interactor receives the store through ImageStoreFactory rather than the implementation
    // directly; the URL builder is created inline.
    this.imageInteractorImplProvider =
        ImageInteractorImplFactory.create(
            schedulersProvider,
            loggerProvider,
            ImageUrlBuilderFactory.create(),
            imageStoreProvider,
            imagePrefetcherProvider);
    this.imageInteractorProvider = ImageInteractorFactory.create(imageInteractorImplProvider);
    this.episodesServiceProvider = new EpisodesServiceProvider(builder.appComponent);
    // Single-episode and episode-list calls each get their own call provider and wrapper, both
    // built on the same EpisodesService.
    this.episodeCallProvider =
        e.c.d_2.a(EpisodeModule_ProvideEpisodeCallFactory.create(builder.episodeModule, episodesServiceProvider));
    this.episodeCallWrapperProvider =
        e.c.d_2.a(EpisodeModule_ProvideEpisodeCallWrapperFactory.create(builder.episodeModule, episodeCallProvider));
    this.episodeListCallProvider =
        e.c.d_2.a(EpisodeModule_ProvideEpisodeListCallFactory.create(builder.episodeModule, episodesServiceProvider));
    this.episodeListCallWrapperProvider =
        e.c.d_2.a(
            EpisodeModule_ProvideEpisodeListCallWrapperFactory.create(builder.episodeModule, episodeListCallProvider));
    // Read from AppComponent at each get(); it feeds both episode mapping and notification timing.
    this.airTimeResolverProvider = new AirTimeResolverProvider(builder.appComponent);
    this.episodeAirTimeMapperProvider = e.c.d_2.a(EpisodeAirTimeMapperFactory.create(airTimeResolverProvider));
    this.episodeMapperProvider = e.c.d_2.a(EpisodeMapperFactory.create());
    this.episodeDaoProvider = e.c.d_2.a(EpisodeDaoFactory.create(seriesDatabaseProvider));
    this.episodeRefresherProvider = EpisodeRefresherFactory.create(schedulersProvider, loggerProvider);
    this.episodeCleanerProvider = EpisodeCleanerFactory.create(schedulersProvider, loggerProvider);
    // Needs userSeriesRepositoryProvider, so it must stay after that assignment; it also reuses
    // the shared cache validator and schedulers.
    this.episodeRepositoryImplProvider =
        e.c.d_2.a(
            EpisodeRepositoryImplFactory.create(
                episodesServiceProvider,
                episodeCallWrapperProvider,
                episodeListCallWrapperProvider,
                episodeAirTimeMapperProvider,
                episodeMapperProvider,
                episodeDaoProvider,
                loggerProvider,
                TimeSourceFactory.create(),
                schedulersProvider,
                cacheValidatorProvider,
                userSeriesRepositoryProvider,
                episodeRefresherProvider,
                episodeCleanerProvider));
    this.episodeRepositoryProvider = e.c.d_2.a(EpisodeRepositoryFactory.create(episodeRepositoryImplProvider));
    this.seriesListItemMapperProvider = e.c.d_2.a(SeriesListItemMapperFactory.create());
    // The interactor sorts, filters and maps user series with stateless factories created inline;
    // it pulls both repositories and the image interactor.
    this.userSeriesInteractorImplProvider =
        UserSeriesInteractorImplFactory.create(
            remoteDataSourceProvider,
            userSeriesRepositoryProvider,
            imageInteractorProvider,
            UserSeriesSorterFactory.create(),
            loggerProvider,
            episodeRepositoryProvider,
            UserSeriesFilterFactory.create(),
            seriesListItemMapperProvider,
            IoSchedulerFactory.create(),
            MainSchedulerFactory.create());
    this.userSeriesInteractorProvider = UserSeriesInteractorFactory.create(userSeriesInteractorImplProvider);
    // The episode events stream comes from AppComponent; the scheduler and rescheduler both
    // receive it.
    this.episodeEventsProvider = new EpisodeEventsProvider(builder.appComponent);
    this.notificationTimeCalculatorProvider =
        e.c.d_2.a(NotificationTimeCalculatorFactory.create(airTimeResolverProvider));
    this.notificationSettingsProvider = new NotificationSettingsProvider(builder.appComponent);
    // Nine inputs, including a fresh NotificationContentFactory; the rescheduler below takes the
    // same ones plus remoteDataSourceProvider, in a different order.
    this.episodeNotificationSchedulerProvider =
        e.c.d_2.a(
            EpisodeNotificationSchedulerFactory.create(
                episodeRepositoryProvider,
                NotificationContentFactory.create(),
                userSeriesRepositoryProvider,
                loggerProvider,
                episodeEventsProvider,
                airTimeResolverProvider,
                notificationTimeCalculatorProvider,
                notificationSettingsProvider,
                schedulersProvider));
    // Removing a series' notifications goes through both the user-series interactor and the
    // episode notification scheduler.
    this.seriesNotificationsRemoverProvider =
        e.c.d_2.a(
            SeriesNotificationsRemoverFactory.create(
                userSeriesInteractorProvider, episodeNotificationSchedulerProvider, schedulersProvider));
    this.notificationToggleProvider =
        e.c.d_2.a(NotificationToggleFactory.create(appPreferencesProvider, loggerProvider));
    this.notificationReschedulerProvider =
        e.c.d_2.a(
            NotificationReschedulerFactory.create(
                remoteDataSourceProvider,
                NotificationContentFactory.create(),
                episodeRepositoryProvider,
                userSeriesRepositoryProvider,
                loggerProvider,
                episodeEventsProvider,
                airTimeResolverProvider,
                notificationTimeCalculatorProvider,
                notificationSettingsProvider,
                schedulersProvider));
    // Settings changes reach notifications through the episode notification scheduler built above.
    this.notificationSettingsUpdaterProvider =
        e.c.d_2.a(
            NotificationSettingsUpdaterFactory.create(remoteDataSourceProvider, episodeNotificationSchedulerProvider));
    // Counts come straight from the series DAO rather than through a repository.
    this.seriesCountLoaderProvider =
        e.c.d_2.a(SeriesCountLoaderFactory.create(seriesDaoProvider, schedulersProvider));
    this.ratingPromptPolicyProvider = RatingPromptPolicyFactory.create(appPreferencesProvider);
    // ConsentParserFactory.create() is called here and again for the consent data source, so each
    // consumer gets its own factory reference.
    this.consentStorageProvider = ConsentStorageFactory.create(contextProvider, ConsentParserFactory.create());
    this.consentStoreProvider = ConsentStoreFactory.create(consentStorageProvider);
    // The privacy policy URL comes from Resources through builder.consentModule, which build()
    // requires to be non-null.
    this.privacyPolicyUrlProvider =
        e.c.a_2.a(ConsentModule_ProvidePrivacyPolicyUrlFactory.create(builder.consentModule, resourcesProvider));
    this.consentDataSourceProvider =
        e.c.a_2.a(
            ConsentModule_ProvideConsentDataSourceFactory.create(
                builder.consentModule,
                ConsentParserFactory.create(),
                consentStoreProvider,
                privacyPolicyUrlProvider));
    // The chain runs storage, store, data source, repository, checker and then prompt policy; each
    // step takes the one before it.
    this.consentRepositoryProvider =
        e.c.a_2.a(
            ConsentModule_ProvideConsentRepositoryFactory.create(builder.consentModule, consentDataSourceProvider));
    this.consentCheckerProvider = ConsentCheckerFactory.create(consentRepositoryProvider, schedulersProvider);
    this.consentPromptPolicyProvider =
        ConsentPromptPolicyFactory.create(appPreferencesProvider, consentCheckerProvider);
    // This provider is handed both to the presenter and, in injectHomeActivity, to the activity's
    // own field.
    this.episodeListShownStateProvider = e.c.a_2.a(EpisodeListShownStateFactory.create());
    // The presenter takes thirteen providers plus the home module; every argument must already be
    // assigned above.
    this.homePresenterProvider =
        e.c.a_2.a(
            HomeModule_ProvideHomePresenterFactory.create(
                builder.homeModule,
                contextProvider,
                loggerProvider,
                remoteDataSourceProvider,
                accountActionsProvider,
                appPreferencesProvider,
                seriesNotificationsRemoverProvider,
                notificationToggleProvider,
                notificationReschedulerProvider,
                notificationSettingsUpdaterProvider,
                seriesCountLoaderProvider,
                ratingPromptPolicyProvider,
                consentPromptPolicyProvider,
                episodeListShownStateProvider));
    this.appComponent = builder.appComponent;
    // Builds the series list from the user-series repository and image interactor; the data source
    // on the next line wraps it.
    this.seriesListProvider =
        e.c.d_2.a(
            SeriesListProviderFactory.create(
                remoteDataSourceProvider,
                userSeriesRepositoryProvider,
                imageInteractorProvider,
                schedulersProvider,
                loggerProvider));
    this.userSeriesDataSourceProvider = e.c.a_2.a(UserSeriesDataSourceFactory.create(seriesListProvider));
    this.toWatchConfigProvider = e.c.d_2.a(ToWatchConfigFactory.create());
    this.stringComparatorProvider = e.c.d_2.a(StringComparatorFactory.create());
    this.unwatchedSeriesFactoryProvider = e.c.d_2.a(UnwatchedSeriesFactory_Factory.create());
    this.towatchProvider = new TowatchProvider(builder.appComponent);
    this.episodeCacheProvider = e.c.d_2.a(EpisodeCacheFactory.create());
    this.unwatchedEpisodesWriterProvider = e.c.a_2.a(UnwatchedEpisodesWriterFactory.create(episodeCacheProvider));
    // Takes three scheduler factories (computation, IO, main) and writes its results through
    // unwatchedEpisodesWriterProvider.
    this.unwatchedEpisodesSourceProvider =
        e.c.d_2.a(
            UnwatchedEpisodesSourceFactory.create(
                userSeriesInteractorProvider,
                toWatchConfigProvider,
                stringComparatorProvider,
                unwatchedSeriesFactoryProvider,
                towatchProvider,
                ComputationSchedulerFactory.create(),
                IoSchedulerFactory.create(),
                MainSchedulerFactory.create(),
                ToWatchFilterFactory.create(),
                unwatchedEpisodesWriterProvider));
    this.stringProvider2 = new StringProvider2(builder.appComponent);
    this.stringProvider = new StringProvider(builder.appComponent);
    // Argument order matters: stringProvider2 (not-available text) comes first and stringProvider
    // (app name) second.
    this.stringFormatterProvider = e.c.d_2.a(StringFormatterFactory.create(stringProvider2, stringProvider));
    this.unwatchedEpisodeDataMapperProvider =
        e.c.d_2.a(UnwatchedEpisodeDataMapperFactory.create(stringFormatterProvider));
    // Reads from the same episode cache that the writer fills, and feeds
    // unwatchedEpisodesLoaderProvider.
    this.unwatchedEpisodesSource2Provider = e.c.a_2.a(UnwatchedEpisodesSource2Factory.create(episodeCacheProvider));
    this.unwatchedEpisodesLoaderProvider =
        e.c.d_2.a(
            UnwatchedEpisodesLoaderFactory.create(
                schedulersProvider, unwatchedEpisodeDataMapperProvider, unwatchedEpisodesSource2Provider));
    this.episodeInformationMapperProvider = e.c.d_2.a(EpisodeInformationMapperFactory.create());
    // Episode details combine the remote data source and episode repository, mapped through
    // episodeInformationMapperProvider.
    this.episodeInformationLoaderProvider =
        e.c.d_2.a(
            EpisodeInformationLoaderFactory.create(
                schedulersProvider,
                remoteDataSourceProvider,
                episodeRepositoryProvider,
                episodeInformationMapperProvider));
    this.seasonEpisodesLoaderProvider =
        e.c.d_2.a(
            SeasonEpisodesLoaderFactory.create(episodeRepositoryProvider, remoteDataSourceProvider, schedulersProvider));
    this.unwatchedEpisodeMapUpdaterProvider = e.c.d_2.a(UnwatchedEpisodeMapUpdaterFactory.create());
    // Assigned here but first used in initialize2, which is one reason initialize must run first.
    this.stringDurationInTimeProvider = StringDurationInTimeFactory.create(resourcesProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    this.millisToTimeLeftMapperProvider = e.c.d_2.a(MillisToTimeLeftMapperFactory.create(resourcesProvider));
    // Time-left text uses two Resources-based helpers and a fresh DurationUnitsFactory.
    this.upcomingEpisodeMapperProvider =
        e.c.d_2.a(
            UpcomingEpisodeMapperFactory.create(
                stringDurationInTimeProvider, DurationUnitsFactory.create(), millisToTimeLeftMapperProvider));
    this.upcomingEpisodeListBuilderProvider =
        e.c.d_2.a(UpcomingEpisodeListBuilderFactory.create(upcomingEpisodeMapperProvider, airTimeResolverProvider));
    // Takes the Clock from towatchProvider along with the user-series interactor, the map updater
    // and the list builder; the filter factory is created inline.
    this.upcomingEpisodesUseCaseProvider =
        e.c.d_2.a(
            UpcomingEpisodesUseCaseFactory.create(
                userSeriesInteractorProvider,
                towatchProvider,
                unwatchedEpisodeMapUpdaterProvider,
                upcomingEpisodeListBuilderProvider,
                schedulersProvider,
                UpcomingEpisodeFilterFactory.create()));
    this.todaysEpisodeMapperProvider = e.c.d_2.a(TodaysEpisodeMapperFactory.create());
    // Today's episodes reuse the string comparator also given to the unwatched-episodes source.
    this.todaysEpisodesFetcherProvider =
        e.c.d_2.a(
            TodaysEpisodesFetcherFactory.create(
                userSeriesInteractorProvider,
                episodeRepositoryProvider,
                todaysEpisodeMapperProvider,
                stringComparatorProvider,
                schedulersProvider,
                loggerProvider));
    // The show flow needs only the image interactor plus an inline IO scheduler and time source.
    this.showFlowProvider =
        e.c.d_2.a(
            ShowFlowFactory.create(imageInteractorProvider, IoSchedulerFactory.create(), TimeSourceFactory.create()));
    // The item provider also reads the notification toggle, so it sees the same preference-backed
    // switch as the presenter.
    this.itemProviderProvider =
        e.c.d_2.a(
            ItemProviderFactory.create(userSeriesInteractorProvider, notificationToggleProvider, schedulersProvider));
    this.seriesAdderProvider =
        e.c.d_2.a(SeriesAdderFactory.create(userSeriesInteractorProvider, schedulersProvider));
  }

  /**
   * Builds a new series feature on every call: a fresh SeriesModule and DefaultSeriesScope each
   * time, with the data source taken from its provider. injectHomeActivity calls it once per
   * injection.
   */
  private UiSeriesListProvider seriesPresenterProvider() {
    final UserSeriesDataSource userSeriesDataSource = userSeriesDataSourceProvider.get();
    final SeriesModule seriesModule = createSeriesModule();
    final DefaultSeriesScope seriesScope = new DefaultSeriesScope();
    // Reads schedulers from AppComponent directly, through the same getter SchedulersProvider
    // uses; a null result throws with the given message.
    final d.b.a.d.a_2 schedulers =
        Preconditions.checkNotNull(appComponent.getSchedulers(), "Cannot return null from a non-@Nullable component method");
    return SeriesFeatureProvider.provideSeriesFeature(
        userSeriesDataSource,
        seriesModule,
        seriesScope,
        schedulers);
  }

  /**
   * Each call returns a new SeriesModule over new SeriesDependencies; nothing is kept between
   * calls.
   */
  private SeriesModule createSeriesModule() {
    return new SeriesModule(new SeriesDependencies());
  }

  /**
   * Each field value is obtained when injection runs, not when the component is built. Every
   * AppComponent getter is checked, so a null value throws before later setters run and the
   * activity is left partly filled. Returns the same instance it was given.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivityMembersInjector.injectPresenter(instance, homePresenterProvider.get());
    HomeActivityMembersInjector.injectLogger(
        instance, Preconditions.checkNotNull(appComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectRemoteDataSource(
        instance, Preconditions.checkNotNull(appComponent.getRemoteDataSource(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectImageLoader(
        instance, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectImageRepository(
        instance, Preconditions.checkNotNull(appComponent.getImageRepository(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectAdSource(
        instance, Preconditions.checkNotNull(appComponent.getAdSource(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectAccountActions(instance, accountActionsProvider.get());
    // Unlike the other setters, this value is built by seriesPresenterProvider rather than read
    // from a stored provider field.
    HomeActivityMembersInjector.injectSeriesListProvider(
        instance, seriesPresenterProvider());
    HomeActivityMembersInjector.injectUnwatchedEpisodesSource(instance, unwatchedEpisodesSourceProvider.get());
    HomeActivityMembersInjector.injectUnwatchedEpisodesLoader(instance, unwatchedEpisodesLoaderProvider.get());
    HomeActivityMembersInjector.injectEpisodeInformationLoader(instance, episodeInformationLoaderProvider.get());
    HomeActivityMembersInjector.injectSeasonEpisodesLoader(instance, seasonEpisodesLoaderProvider.get());
    HomeActivityMembersInjector.injectUpcomingEpisodes(instance, upcomingEpisodesUseCaseProvider.get());
    HomeActivityMembersInjector.injectTodaysEpisodes(instance, todaysEpisodesFetcherProvider.get());
    HomeActivityMembersInjector.injectShowFlow(instance, showFlowProvider.get());
    HomeActivityMembersInjector.injectItemProvider(instance, itemProviderProvider.get());
    HomeActivityMembersInjector.injectSeriesAdder(instance, seriesAdderProvider.get());
    HomeActivityMembersInjector.injectAppPreferences(
        instance, Preconditions.checkNotNull(appComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectAdLoader(
        instance, Preconditions.checkNotNull(appComponent.getAdLoader(), "Cannot return null from a non-@Nullable component method"));
    // Same provider the presenter received, so the presenter and the activity both draw from
    // episodeListShownStateProvider.
    HomeActivityMembersInjector.injectEpisodeListShownState(instance, episodeListShownStateProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Adapts AppComponent.getAppName() as a Provider<String>; it calls the getter on every get() and
   * throws if it returns null.
   */
  private static class StringProvider implements Provider<String> {
    private final AppComponent appComponent;

    StringProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(appComponent.getAppName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as StringProvider but returns AppComponent.getNotAvailableText(); the two are
   * told apart only by class, since both are Provider<String>.
   */
  private static class StringProvider2 implements Provider<String> {
    private final AppComponent appComponent;

    StringProvider2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(appComponent.getNotAvailableText(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the Clock from AppComponent.getToWatchClock(); both the unwatched-episodes source and
   * the upcoming-episodes use case take it.
   */
  private static class TowatchProvider implements Provider<Clock> {
    private final AppComponent appComponent;

    TowatchProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Clock get() {
      return Preconditions.checkNotNull(appComponent.getToWatchClock(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.getNotificationSettings() on each get(); the scheduler and
   * rescheduler both take it.
   */
  private static class NotificationSettingsProvider implements Provider<NotificationSettings> {
    private final AppComponent appComponent;

    NotificationSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationSettings get() {
      return Preconditions.checkNotNull(appComponent.getNotificationSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.getEpisodeEvents() and returns it unchanged.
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

  private static class AirTimeResolverProvider implements Provider<AirTimeResolver> {
    private final AppComponent appComponent;

    AirTimeResolverProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AirTimeResolver get() {
      return Preconditions.checkNotNull(appComponent.getAirTimeResolver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EpisodesServiceProvider implements Provider<EpisodesService> {
    private final AppComponent appComponent;

    EpisodesServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodesService get() {
      return Preconditions.checkNotNull(appComponent.getEpisodesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resources feed the image size selector, privacy policy URL, duration text and time-left
   * mapper.
   */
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

  /**
   * Uses the same getter that injectHomeActivity calls directly for the activity's ImageRepository
   * field.
   */
  private static class ImageRepositoryProvider implements Provider<ImageRepository> {
    private final AppComponent appComponent;

    ImageRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageRepository get() {
      return Preconditions.checkNotNull(appComponent.getImageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SeriesServiceProvider implements Provider<SeriesService> {
    private final AppComponent appComponent;

    SeriesServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SeriesService get() {
      return Preconditions.checkNotNull(appComponent.getSeriesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the same getter's value that seriesPresenterProvider reads directly; used by many of
   * the factories above.
   */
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

  private static class ApiClientProvider implements Provider<ApiClient> {
    private final AppComponent appComponent;

    ApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(appComponent.getApiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same getter that injectHomeActivity reads for the activity's AppPreferences field; also feeds
   * the toggle and both prompt policies.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same getter the activity's RemoteDataSource field is filled from in injectHomeActivity.
   */
  private static class RemoteDataSourceProvider implements Provider<RemoteDataSource> {
    private final AppComponent appComponent;

    RemoteDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteDataSource get() {
      return Preconditions.checkNotNull(appComponent.getRemoteDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same getter the activity's logger field uses; passed to most repositories and helpers here.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(appComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Context reaches the database factory, consent storage and the presenter through this adapter.
   */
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
   * Holds the modules and AppComponent until build(); the fields are read in initialize through
   * the builder parameter.
   */
  public static final class Builder {
    private HomeModule homeModule;

    /**
     * No setter exists for this field or episodeModule, so build() always fills them with new
     * default modules.
     */
    private SearchModule searchModule;

    private EpisodeModule episodeModule;

    private ConsentModule consentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fills defaults for the three optional modules and fails on missing required parts before any
     * provider is created. Example: with only appComponent set, build() throws
     * IllegalStateException naming ConsentModule, and no HomeComponentImpl is constructed.
     */
    public HomeActivityInjector build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (episodeModule == null) {
        this.episodeModule = new EpisodeModule();
      }
      // The consent module has no default, unlike the three above, so adConsentModule must be
      // called before build().
      if (consentModule == null) {
        throw new IllegalStateException(ConsentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the constructor reads its fields once, during initialize and
      // initialize2.
      return new HomeComponentImpl(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Preconditions.checkNotNull throws on a null argument, so a set module can't be cleared
      // back to its default by passing null.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * Sets the consentModule field despite the method's different name; it is the only way to
     * satisfy the check in build().
     */
    public Builder adConsentModule(ConsentModule consentModule) {
      this.consentModule = Preconditions.checkNotNull(consentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Required by build(); every AppComponent adapter holds this reference, and
      // injectHomeActivity reads it later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
