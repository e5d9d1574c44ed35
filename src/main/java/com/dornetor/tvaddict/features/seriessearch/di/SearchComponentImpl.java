/*
 * Wires the search screen's dependencies. initialize turns the AppComponent and the search module
 * into a graph of providers, and a(SearchActivity) pulls the presenter and two app-wide objects
 * from it into the activity. The data layer, search repository, presenter and the three series
 * actions (enable notifications, add, remove notifications) are built lazily, on the first get()
 * that reaches them. The data layer and presenter are cached once per component with locking, the
 * other cached providers without it. A component is obtained only through builder(), with
 * appComponent set before build().
 */
package com.dornetor.tvaddict.features.seriessearch.di;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.api.auth.TokenProvider;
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
import com.dornetor.tvaddict.data.remote.EpisodeModule;
import com.dornetor.tvaddict.di.modules.SeriesCacheMapper;
import com.dornetor.tvaddict.features.seriessearch.search.TitleComparator;
import com.dornetor.tvaddict.features.seriessearch.search.TitleComparatorFactory;
import com.dornetor.tvaddict.cache.validation.SystemClock;
import com.dornetor.tvaddict.cache.validation.ValidityStoreImpl;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMergerFactory;
import com.dornetor.tvaddict.features.seriessearch.SearchActivity;
import com.dornetor.tvaddict.features.seriessearch.SearchActivityMembersInjector;
import com.dornetor.tvaddict.features.seriessearch.SearchPresenter;
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepository;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.ItemProviderFactory;
import com.dornetor.tvaddict.di.PairProviderFactory;
import com.dornetor.tvaddict.di.UsageProviderFactory;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationDataSourceFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSchedulerFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationUseCaseFactory;
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler;
import com.dornetor.tvaddict.features.seriesdetails.injection.SeriesDetailsDataLayer;
import com.dornetor.tvaddict.features.seriessearch.search.SearchRepositoryFactory;
import com.dornetor.tvaddict.features.seriessearch.search.SearchResultMapperFactory;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;
import com.dornetor.tvaddict.schedulers.MainThreadSchedulerFactory;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import io.reactivex.functions.Predicate;

/**
 * Builds the object graph for the search screen from an AppComponent and two modules. The only
 * entry point is a(SearchActivity), which fills in the activity's presenter, image loader and
 * error reporter.
 */
public final class SearchComponentImpl implements SearchComponent {
  /**
   * Assigned last in initialize and read only by injectSearchActivity, which runs after
   * construction.
   */
  private AppComponent appComponent;

  /**
   * Logger taken from getConnectivityMonitor(). It is handed to the presenter, the
   * notification-enabling scheduler and the episode notification use case.
   */
  private DisplayProvider displayProvider;

  private Provider<SeriesMapMerger> seriesMapMergerProvider;

  private Provider<TitleComparator> titleComparatorProvider;

  private Provider<SeriesSearchRepository> seriesSearchRepositoryProvider;

  private SchedulersProvider schedulersProvider;

  private ValueProvider internetCheckerProvider;

  private Provider<SeriesNotificationEnabler> seriesNotificationEnablerProvider;

  private Provider<SeriesAdder> seriesAdderProvider;

  private EpisodeEventsProvider episodeEventsProvider;

  private NotificationSchedulerProvider notificationSchedulerProvider;

  private Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  /**
   * Built from the search module and passed as the last argument to the search repository factory.
   */
  private SeriesIdProvider limitFactory;

  /**
   * Wrapped in DoubleCheck, so every lambda that reaches into the data layer shares one
   * SeriesDetailsDataLayer per component.
   */
  private Provider<SeriesDetailsDataLayer> dataLayerProvider;

  private Provider<SeriesNotificationScheduler> seriesNotificationSchedulerProvider;

  /**
   * The presenter comes from a DoubleCheck provider, so repeated injections with this component
   * hand out the same presenter. The image loader and error reporter are fetched from appComponent
   * again on every call, and a null from either throws NullPointerException with the given
   * message.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivityMembersInjector.injectPresenter(instance, searchPresenterProvider.get());
    SearchActivityMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The error reporter uses getConnectivityMonitor(), the same call DisplayProvider makes for
    // the presenter's Logger.
    SearchActivityMembersInjector.injectErrorReporter(instance, Preconditions.checkNotNull(appComponent.getConnectivityMonitor(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Private, so construction goes through Builder.build(), which has already rejected a missing
   * appComponent.
   */
  private SearchComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Java passes each field's current value to the factory, so a provider field must
   * be assigned before any line that hands it on, or the factory receives null. The data layer
   * (the series database's Room cache, the series, episode and image repositories and the user's
   * series store) is the one the series details screen builds from the same AppComponent.
   */
  private void initialize(final Builder builder) {
    this.displayProvider = new DisplayProvider(builder.appComponent);
    // DoubleCheck calls the lambda only on the first get(). Creating this provider does not build
    // the data layer.
    this.dataLayerProvider = DoubleCheck.provider(() -> new SeriesDetailsDataLayer(builder.appComponent));
    // These lambdas defer dataLayerProvider.get() until a consumer asks for them. Several
    // consumers share them, all through the one cached data layer.
    Provider<UserDataRepository> userDataRepositoryProvider = () -> dataLayerProvider.get().getUserDataRepository();
    Provider<SearchRepository> searchRepositoryProvider = () -> dataLayerProvider.get().getSearchRepository();
    // SingleCheck caches the first value without locking, so concurrent first calls may create
    // more than one instance.
    this.titleComparatorProvider = SingleCheck.provider(TitleComparatorFactory.create());
    this.schedulersProvider = new SchedulersProvider(builder.appComponent);
    this.seriesMapMergerProvider = SingleCheck.provider(SeriesMapMergerFactory.getInstance());
    // Must be assigned before the next statement, which passes the current field value into the
    // repository factory.
    this.limitFactory = SeriesIdProvider.create(builder.searchModule);
    // Takes the IO scheduler in two argument positions and the main-thread scheduler in a third.
    // Each factory argument is a provider, so nothing here is built yet.
    this.seriesSearchRepositoryProvider = SingleCheck.provider(SearchRepositoryFactory.create(userDataRepositoryProvider, searchRepositoryProvider,
        titleComparatorProvider, seriesMapMergerProvider, SearchResultMapperFactory.create(), IoSchedulerFactory.create(),
        IoSchedulerFactory.create(), MainThreadSchedulerFactory.create(), limitFactory));
    // Despite the field name, this supplies the AppPreferences returned by getInternetChecker().
    this.internetCheckerProvider = new ValueProvider(builder.appComponent);
    // The enabler gets a notification scheduler built from the preferences provider and the
    // Logger, plus the shared SchedulerProvider.
    this.seriesNotificationEnablerProvider = SingleCheck.provider(ItemProviderFactory.create(userDataRepositoryProvider,
        EpisodeNotificationSchedulerFactory.create(internetCheckerProvider, displayProvider), schedulersProvider));
    // The adder needs only the user's series store and the SchedulerProvider.
    this.seriesAdderProvider = SingleCheck.provider(PairProviderFactory.create(userDataRepositoryProvider, schedulersProvider));
    this.episodeEventsProvider = new EpisodeEventsProvider(builder.appComponent);
    this.notificationSchedulerProvider = new NotificationSchedulerProvider(builder.appComponent);
    // The method reference binds appComponent now but calls getFilter() only on each get(). The
    // same provider feeds both the use case and its data source.
    Provider<TimestampParser> timestampParserProvider = builder.appComponent::getFilter;
    // Alarms are set for the episodes airing in the next two days, as on the series details screen.
    this.seriesNotificationSchedulerProvider = SingleCheck.provider(EpisodeNotificationUseCaseFactory.create(
        () -> dataLayerProvider.get().getEpisodeApi(), () -> 2, searchRepositoryProvider, displayProvider, episodeEventsProvider,
        timestampParserProvider, EpisodeNotificationDataSourceFactory.create(timestampParserProvider), notificationSchedulerProvider,
        schedulersProvider));
    // Must follow the notification scheduler assignment above, because it receives that field's
    // current value.
    this.seriesNotificationsRemoverProvider = SingleCheck.provider(UsageProviderFactory.create(userDataRepositoryProvider, seriesNotificationSchedulerProvider, schedulersProvider));
    // Built last among the providers because it needs the search repository and all three series
    // actions.
    this.searchPresenterProvider = DoubleCheck.provider(SearchPresenterProvider.create(builder.searchModule, displayProvider, seriesSearchRepositoryProvider,
        seriesNotificationEnablerProvider, seriesAdderProvider, seriesNotificationsRemoverProvider));
    // Nothing in initialize reads this field, so assigning it last is safe.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void a(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Supplies the EpisodeNotificationSetter from getFavourites() on every get(), with no caching.
   * Only the series notification scheduler receives it.
   */
  private static class NotificationSchedulerProvider implements Provider<EpisodeNotificationSetter> {
    private final AppComponent appComponent;

    NotificationSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodeNotificationSetter get() {
      return Preconditions.checkNotNull(appComponent.getFavourites(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.getSearchSubject() unchanged. Only the series notification scheduler
   * receives it.
   */
  private static class EpisodeEventsProvider implements Provider<Predicate<Episode>> {
    private final AppComponent appComponent;

    EpisodeEventsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Predicate<Episode> get() {
      return Preconditions.checkNotNull(appComponent.getSearchSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to EpisodeNotificationSchedulerFactory, for the notification-enabling action.
   */
  private static class ValueProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    ValueProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getInternetChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Resources from getResources() on every get(). A null result throws
   * NullPointerException.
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
   * Supplies the SchedulerProvider from getRequestQueue() without caching. It is shared by the
   * enabler, adder, remover and notification scheduler.
   */
  private static class SchedulersProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    SchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appComponent.getRequestQueue(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Context from getContext() on every get(). A null result throws NullPointerException.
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
   * Supplies the TokenProvider from getTrackerRepo() on every get(). A null result throws
   * NullPointerException.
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

  /**
   * Every get() asks appComponent again, so the Logger is whatever getConnectivityMonitor()
   * returns at that moment.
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
    private EpisodeModule episodeModule;

    /**
     * The presenter provider and the limit provider both read this module.
     */
    private SearchModule searchModule;

    /**
     * Required; build() refuses to proceed while this is null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Unset modules get default instances, but appComponent has no default. build() throws
     * IllegalStateException naming AppComponent if it was never set. The episode module
     * has no setter, so they are always the defaults.
     */
    public SearchComponent build() {
      if (episodeModule == null) {
        this.episodeModule = new EpisodeModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      // The defaults above are assigned before this check. A failed build therefore leaves them
      // set on the builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself, so later setter calls on it do not affect a component already
      // built.
      return new SearchComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException here rather than falling back to the default in
     * build().
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Rejects null immediately, and returns this so calls can be chained before build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
