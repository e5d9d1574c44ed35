/*
 * Builds and holds the application object graph using Dagger's runtime helpers. Builder takes the
 * one required AppModule, and build() creates the component, whose constructor runs initialize
 * once. initialize wires every Provider field from a factory class, and most fields are wrapped in
 * DoubleCheck, so each object is created lazily on its first get() and then reused. The public
 * getters either read one of those cached providers or, for the few types with no stored provider,
 * call static factory methods again on each call. Many getters are aliases over the same provider,
 * so they hand out one shared instance.
 */
package com.dornetor.tvaddict.di2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.actor.ActorApi;
import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.api.auth.AuthApi;
import com.dornetor.tvaddict.api.auth.TokenClock;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.episode.EpisodeApi;
import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.api.image.ImageApi;
import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.LoggingSwitch;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.logging.util.AirTimeParser;
import com.dornetor.tvaddict.logging.util.AirTimeParserFactory;
import com.dornetor.tvaddict.logging.util.SettingsStore;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.di.EpisodeWatchedFilterFactory;
import com.dornetor.tvaddict.di.EpisodeWatchedFilter;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi;
import com.dornetor.tvaddict.features.consent.status.PrivacyManagerFactory;
import com.dornetor.tvaddict.features.consent.status.PrivacyPreferencesFactory;
import com.dornetor.tvaddict.features.consent.status.PrivacyRepositoryFactory;
import com.dornetor.tvaddict.features.home.towatch.injection.Clock;
import com.dornetor.tvaddict.features.home.towatch.injection.UtcClock;
import com.dornetor.tvaddict.features.home.towatch.injection.UtcClockFactory;
import com.dornetor.tvaddict.features.episodenotifications.AlarmEpisodeNotificationSetter;
import com.dornetor.tvaddict.features.episodenotifications.AlarmEpisodeNotificationSetterFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import com.dornetor.tvaddict.ads.AdInitializer;
import com.dornetor.tvaddict.ads.AdInitializerProvider;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdMobLoader;
import com.dornetor.tvaddict.ads.AdMobLoaderFactory;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.ads.AdSourceProvider;
import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.h.migration.UserMigrator;
import com.dornetor.tvaddict.sync.localdb.EpisodeStore;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.TvdbApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import toolkit.android.injection.BaseModuleContextFactory;

public final class AppComponentImpl implements com.dornetor.tvaddict.di2.AppComponent {
  private Provider<Context> contextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<LoggingSwitch> loggingSwitchProvider;

  private Provider<Logger> loggerProvider;

  private Provider<EpisodeStore> episodeStoreProvider;

  private Provider<TvdbApi> tvdbApiProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TokenClock> tokenClockProvider;

  private Provider<TokenProvider> tokenProviderProvider;

  private Provider<SeriesEpisodesApi> seriesEpisodesApiProvider;

  private Provider<ImageApi> imageApiProvider;

  private Provider<EpisodeApi> episodeApiProvider;

  private Provider<ActorApi> actorApiProvider;

  private Provider<SeriesService> seriesServiceProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  private Provider<EpisodeService> episodeServiceProvider;

  private Provider<ActorRepository> actorRepositoryProvider;

  private Provider<SettingsStore> settingsStoreProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<UserMigrator> userMigratorProvider;

  private Provider<AirTimeParser> airTimeParserProvider;

  private Provider<EpisodeWatchedFilter> episodeWatchedFilterProvider;

  private Provider<io.reactivex.functions.Predicate<Episode>> filterProvider;

  private Provider<AlarmEpisodeNotificationSetter> alarmEpisodeNotificationSetterProvider;

  private Provider<EpisodeNotificationSetter> episodeNotificationSetterProvider;

  private Provider<UtcClock> utcClockProvider;

  /**
   * These two are stored without a DoubleCheck or SingleCheck wrapper, so this class adds no
   * caching to them. The AdMobLoader built from them is cached by adMobLoaderProvider.
   */
  private PrivacyManagerFactory privacyManagerFactory;

  private PrivacyRepositoryFactory privacyRepositoryFactory;

  private Provider<AdMobLoader> adMobLoaderProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked that appModule is set.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the Provider references passed to create at the
   * moment it is created, so a provider must be assigned before any later line that passes it in.
   * Moving a line above its dependencies would hand that factory a null field. For example,
   * resourcesProvider needs contextProvider, and tokenProviderProvider needs authApiProvider,
   * loggerProvider and tokenClockProvider.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes with locking, so the Context is produced once even when several threads
    // request it for the first time at once.
    this.contextProvider = dagger.internal.DoubleCheck.provider(BaseModuleContextFactory.create(builder.appModule));
    this.resourcesProvider = dagger.internal.DoubleCheck.provider(ResourcesFactory.create(builder.appModule, contextProvider));
    this.loggingSwitchProvider = dagger.internal.DoubleCheck.provider(RepositoryProviderFactory.create(builder.appModule));
    this.loggerProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.appModule, loggingSwitchProvider));
    // The EpisodeStore is built lazily from the cached Context and Logger. The Logger in turn
    // depends on loggingSwitchProvider, which is assigned two lines earlier.
    this.episodeStoreProvider = dagger.internal.DoubleCheck.provider(ImageStoreFactory.create(builder.appModule, contextProvider, loggerProvider));
    this.tvdbApiProvider = dagger.internal.DoubleCheck.provider(TvdbClientFactory.create(builder.appModule));
    this.remoteDataSourceProvider = dagger.internal.DoubleCheck.provider(DatabaseProviderFactory.create(builder.appModule, loggerProvider, tvdbApiProvider, contextProvider));
    this.authApiProvider = dagger.internal.DoubleCheck.provider(WatchlistFactory.create(builder.appModule));
    this.appPreferencesProvider = dagger.internal.DoubleCheck.provider(ContextServiceFactory.create(builder.appModule, contextProvider));
    this.tokenClockProvider = dagger.internal.DoubleCheck.provider(SettingsFactory.create(builder.appModule, appPreferencesProvider));
    // The series, image, episode and actor services wired below all receive this one cached
    // TokenProvider, so they share the same instance.
    this.tokenProviderProvider = dagger.internal.DoubleCheck.provider(ShowStoreFactory.create(builder.appModule, authApiProvider, loggerProvider, tokenClockProvider));
    dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.appModule, loggerProvider));
    this.seriesEpisodesApiProvider = dagger.internal.DoubleCheck.provider(ViewStateFactory.create(builder.appModule));
    this.imageApiProvider = dagger.internal.DoubleCheck.provider(DetailsFactory.create(builder.appModule));
    this.episodeApiProvider = dagger.internal.DoubleCheck.provider(DiskCacheFactory.create(builder.appModule));
    this.actorApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.appModule));
    this.seriesServiceProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(builder.appModule, seriesEpisodesApiProvider, tokenProviderProvider));
    this.imageRepositoryProvider = dagger.internal.DoubleCheck.provider(EpisodeFactory.create(builder.appModule, imageApiProvider, tokenProviderProvider));
    this.episodeServiceProvider = dagger.internal.DoubleCheck.provider(ListServiceFactory.create(builder.appModule, episodeApiProvider, tokenProviderProvider, loggerProvider));
    this.actorRepositoryProvider = dagger.internal.DoubleCheck.provider(ActorRepositoryFactory.create(builder.appModule, actorApiProvider, tokenProviderProvider));
    this.settingsStoreProvider = dagger.internal.DoubleCheck.provider(PreferencesFactory.create(builder.appModule, contextProvider));
    this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(builder.appModule, contextProvider));
    this.eventLoggerProvider = dagger.internal.DoubleCheck.provider(ImageCacheFactory.create(builder.appModule, contextProvider));
    this.userMigratorProvider = dagger.internal.DoubleCheck.provider(ServiceProviderFactory.create(builder.appModule, remoteDataSourceProvider, episodeStoreProvider, settingsStoreProvider, eventLoggerProvider, loggerProvider));
    // SingleCheck caches the first result without locking, so concurrent first calls may build
    // more than one parser before one is kept. After that, later calls return the kept one.
    this.airTimeParserProvider = dagger.internal.SingleCheck.provider(AirTimeParserFactory.getInstance());
    this.episodeWatchedFilterProvider = dagger.internal.SingleCheck.provider(EpisodeWatchedFilterFactory.create());
    // The predicate built from the EpisodeWatchedFilter is cached, so every getSearchSubject call
    // returns the same filter.
    this.filterProvider = dagger.internal.DoubleCheck.provider(SubjectFactory.create(episodeWatchedFilterProvider));
    this.alarmEpisodeNotificationSetterProvider = dagger.internal.SingleCheck.provider(AlarmEpisodeNotificationSetterFactory.create(contextProvider, loggerProvider, remoteDataSourceProvider, appPreferencesProvider));
    // The setter built from four shared providers is passed through ModelFactory, and DoubleCheck
    // caches that result for getFavourites.
    this.episodeNotificationSetterProvider = dagger.internal.DoubleCheck.provider(ModelFactory.create(alarmEpisodeNotificationSetterProvider));
    this.utcClockProvider = dagger.internal.SingleCheck.provider(UtcClockFactory.create());
    this.privacyManagerFactory = PrivacyManagerFactory.create(contextProvider, PrivacyPreferencesFactory.getInstance());
    this.privacyRepositoryFactory = PrivacyRepositoryFactory.create(privacyManagerFactory);
    // AdMobLoader depends on the privacy chain above, so those two factories must be assigned
    // before this line.
    this.adMobLoaderProvider = dagger.internal.SingleCheck.provider(AdMobLoaderFactory.create(privacyRepositoryFactory));
    dagger.internal.DoubleCheck.provider(MapFactory.create(ConfigProviderFactory.create()));
  }

  @Override
  public void setApplication(Application application) {

  }

  @Override
  public UserMigrator getSyncManager() {
    return userMigratorProvider.get();
  }

  @Override
  public ActorRepository getShowService() {
    return actorRepositoryProvider.get();
  }

  /**
   * No AdLoader field exists. Each call passes the cached AdMobLoader to
   * AdLoaderFactory.provideAdLoader instead of reading a stored provider.
   */
  @Override
  public AdLoader getHistoryTracker() {
    return AdLoaderFactory.provideAdLoader(adMobLoaderProvider.get());
  }

  @Override
  public Clock getToWatchPresenter() {
    // This follows the same pattern as the AdLoader getter: the UtcClock is cached by
    // utcClockProvider and handed to TowatchViewFactory.provideClock on every call.
    return TowatchViewFactory.provideClock(utcClockProvider.get());
  }

  @Override
  public AdSource getHistoryEntries() {
    // Each call requests an AdInitializer through createHistoryHelper and passes it, with the
    // cached Context, to AdSourceProvider.provideAdSource. Nothing in this class caches the
    // resulting AdSource.
    return AdSourceProvider.provideAdSource(contextProvider.get(), createHistoryHelper());
  }

  @Override
  public Resources getResources() {
    return resourcesProvider.get();
  }

  @Override
  public EpisodeNotificationSetter getFavourites() {
    return episodeNotificationSetterProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public LoggingSwitch getSettingsStore() {
    return loggingSwitchProvider.get();
  }

  @Override
  public EpisodeService getShowRepo() {
    return episodeServiceProvider.get();
  }

  @Override
  public EventLogger getCacheStore() {
    return eventLoggerProvider.get();
  }

  @Override
  public TimestampParser getFilter() {
    // The AirTimeParser is cached by SingleCheck, but the TimestampParser is requested from
    // DataSourceFactory again on every call. getTimestampParser delegates to this method.
    return DataSourceFactory.provideTimestampParser(airTimeParserProvider.get());
  }

  @Override
  public RemoteDataSource getServiceSettings() {
    return remoteDataSourceProvider.get();
  }

  /**
   * getContext and context() both return the one Context cached by contextProvider.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public TvdbApi getTvdbClient() {
    return tvdbApiProvider.get();
  }

  @Override
  public AppPreferences getInternetChecker() {
    return appPreferencesProvider.get();
  }

  @Override
  public SeriesService getEpisodeRepository() {
    return seriesServiceProvider.get();
  }

  @Override
  public TokenProvider getTrackerRepo() {
    return tokenProviderProvider.get();
  }

  @Override
  public io.reactivex.functions.Predicate<Episode> getSearchSubject() {
    return filterProvider.get();
  }

  @Override
  public SchedulerProvider getRequestQueue() {
    // Traced through the shown factories, each call creates a new DefaultSchedulerProvider through
    // AppModule.provideRequestFactory, and AppModule.provideSchedulerProvider returns it
    // unchanged. As a result, separate callers do not share a SchedulerProvider instance.
    return ObjectReaderFactory.provideSchedulerProvider(ObjectStoreFactory.provideRequestFactory());
  }

  @Override
  public String getEmptyText() {
    // The value comes from ApiKeyFactory.provideApiKey(), which is called again each time with no
    // caching in this class.
    return ApiKeyFactory.provideApiKey();
  }

  @Override
  public Logger getLogger() {
    return loggerProvider.get();
  }

  @Override
  public SnackbarFactory getPresentationCache() {
    // Each call creates the SnackbarFactory through PresentationFactory, using the cached Context
    // and the result of ConfigProviderFactory.provideConfig().
    return PresentationFactory.provideSnackbarFactory(contextProvider.get(), ConfigProviderFactory.provideConfig());
  }

  @Override
  public ImageRepository getSeasonRepository() {
    return imageRepositoryProvider.get();
  }

  @Override
  public String getNotAvailableText() {
    // Each call reads the cached Resources and asks StringProviderFactory for the string.
    return StringProviderFactory.provideString(resourcesProvider.get());
  }

  @Override
  public Logger getConnectivityMonitor() {
    return loggerProvider.get();
  }

  @Override
  public Logger logger() {
    return loggerProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * remoteDataSource(), getRemoteDataSource() and getServiceSettings() share
   * remoteDataSourceProvider, so all three return one instance.
   */
  @Override
  public RemoteDataSource remoteDataSource() {
    return remoteDataSourceProvider.get();
  }

  @Override
  public RemoteDataSource getRemoteDataSource() {
    return remoteDataSourceProvider.get();
  }

  /**
   * Returns the same UserMigrator as getSyncManager().
   */
  @Override
  public UserMigrator userMigrator() {
    return userMigratorProvider.get();
  }

  /**
   * Returns the same SeriesService as getEpisodeRepository().
   */
  @Override
  public SeriesService getSeriesService() {
    return seriesServiceProvider.get();
  }

  /**
   * Returns the same EpisodeService as getShowRepo().
   */
  @Override
  public EpisodeService getEpisodeService() {
    return episodeServiceProvider.get();
  }

  @Override
  public TimestampParser getTimestampParser() {
    return getFilter();
  }

  /**
   * getHistoryEntries calls this every time it builds an AdSource.
   */
  private AdInitializer createHistoryHelper() {
    return AdInitializerProvider.provideAdInitializer(contextProvider.get());
  }

  /**
   * Collects the AppModule that every module-backed factory in initialize reads; it is the only
   * input the component takes.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws a NullPointerException at once when given null, so a null module never
      // reaches build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public com.dornetor.tvaddict.di2.AppComponent build() {
      // Stops build() when appModule(...) was never called; otherwise initialize would pass null
      // to every module-backed factory.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }
}
