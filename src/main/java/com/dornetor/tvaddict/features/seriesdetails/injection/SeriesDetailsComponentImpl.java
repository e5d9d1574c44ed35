/*
 * Builds the object graph for SeriesDetailsActivity. initialize joins the AppComponent wrappers,
 * one SeriesDetailsDataLayer and the factory providers into a single SeriesDetailsPresenter
 * provider. injectActivity then sets the presenter and four AppComponent values on the activity
 * through SeriesDetailsActivityInjector. Each nested Provider class reads one AppComponent
 * accessor on every get() and rejects null. The builder fills in default modules, requires an
 * AppComponent and hands itself to the private constructor, which finishes all wiring before a()
 * can be called.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import android.content.Context;
import android.content.res.Resources;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.di.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.di.ItemProviderFactory;
import com.dornetor.tvaddict.di.PairProviderFactory;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.di.UsageProviderFactory;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.ListProviderFactory;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.di.ShowStreamerFactory;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;
import com.dornetor.tvaddict.schedulers.MainThreadSchedulerFactory;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.EpisodeModule;
import com.dornetor.tvaddict.di.modules.SearchModule;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationDataSourceFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationMapper;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSchedulerFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationUseCaseFactory;
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivityInjector;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsPresenter;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.FavouriteSeriesUpdater;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeDatabaseFactory;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeDependenciesFactory;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeFetcher;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeFetcherFactory;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeUseCase;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeUseCaseFactory;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.SeriesIdsFactory;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.functions.Predicate;

import javax.inject.Provider;

/**
 * Dagger component that wires everything SeriesDetailsActivity needs. The whole provider graph is
 * built once, in the constructor. Each component instance owns its own providers, so two
 * components built from two builders share nothing but what AppComponent hands out.
 */
public final class SeriesDetailsComponentImpl implements SeriesDetailsMembersInjector {
  /**
   * initialize sets every field below and nothing reassigns them later, so the graph is fixed once
   * the constructor returns.
   */
  private LoggerProvider loggerProvider;
  private AdSettingsProvider adSettingsProvider;
  private ExecutionContextProvider executionContextProvider;
  private RemoteDataSourceProvider remoteDataSourceProvider;
  private Provider<SeriesDetailsDataLayer> dataLayerProvider;
  private Provider<SearchRepository> searchRepositoryProvider;
  private Provider<ImageProvider> imageProviderProvider;
  private Provider<EpisodeApi> episodeApiProvider;
  private Provider<UserDataRepository> userDataRepositoryProvider;
  private Provider<UserSeriesDataSource> seriesDataSourceProvider;
  private Provider<NextEpisodeUseCase> nextEpisodeUseCaseProvider;
  private EpisodeStoreProvider episodeStoreProvider;
  private Provider<NextEpisodeFetcher> nextEpisodeFetcherProvider;
  /**
   * The limit comes from the SeriesDetailsModule the builder holds when initialize runs.
   */
  private Provider<Integer> episodeLimitProvider;
  private EpisodeEventsProvider episodeEventsProvider;
  private Provider<EpisodeNotificationMapper> notificationFormatterProvider;
  private NotificationSettingsProvider notificationSettingsProvider;
  /**
   * There is one scheduler per component, held by SingleCheck and reused by the show streamer and
   * the notifications remover.
   */
  private Provider<SeriesNotificationScheduler> seriesNotificationSchedulerProvider;
  private Provider<ShowStreamer> showStreamerProvider;
  /**
   * This is built by ListProviderFactory and passed only to the presenter factory.
   */
  private Provider<EpisodeNotificationScheduler> listProviderProvider;
  private Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider;
  private Provider<SeriesNotificationEnabler> seriesNotificationEnablerProvider;
  private Provider<SeriesAdder> seriesAdderProvider;
  private Provider<FavouriteSeriesUpdater> favouriteSeriesUpdaterProvider;
  /**
   * This provider is DoubleCheck-scoped, so every injectActivity call on this component hands out
   * the same presenter.
   */
  private Provider<SeriesDetailsPresenter> presenterProvider;
  private AppComponent appComponent;

  /**
   * Fills the activity's fields in place and returns the same instance. The presenter comes from
   * this component's graph. The image loader, tracker, navigator and settings are fetched from
   * AppComponent again on every call.
   */
  private SeriesDetailsActivity injectActivity(SeriesDetailsActivity instance) {
    // The presenter is injected before any AppComponent value is checked. If a later check throws,
    // the activity is left with a presenter but without the other fields.
    SeriesDetailsActivityInjector.injectPresenter(instance, presenterProvider.get());
    // Each accessor runs once per injection, in the order image loader, tracker, navigator,
    // settings, and that order decides which fields are already set if a check throws.
    ImageLoader imageLoader = appComponent.getImageLoader();
    // A null from AppComponent fails here with a NullPointerException carrying this message,
    // rather than leaving a null field in the activity.
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    SeriesDetailsActivityInjector.injectImageLoader(instance, imageLoader);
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
   * Private so that a component can only come from the builder, after build() has supplied default
   * modules and confirmed that appComponent is set.
   */
  private SeriesDetailsComponentImpl(SeriesDetailsComponentBuilder builder) {
    // The builder is not stored, but the data layer lambda in initialize keeps a reference to it.
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder, and builders share no state.
   */
  public static SeriesDetailsComponentBuilder builder() {
    return new SeriesDetailsComponentBuilder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields passed to
   * it, so a field must be assigned above the line that uses it. Moving a line above its
   * dependencies would hand a null provider to the factory and fail only later, when get() runs.
   */
  private void initialize(final SeriesDetailsComponentBuilder builder) {
    // The AppComponent-backed wrappers only keep a reference here. No AppComponent method is
    // called until something calls get() on them.
    this.loggerProvider = new LoggerProvider(builder.appComponent);
    // Only the presenter factory uses this provider, for its AdSource.
    this.adSettingsProvider = new AdSettingsProvider(builder.appComponent);
    this.executionContextProvider = new ExecutionContextProvider(builder.appComponent);
    this.remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponent);
    // The data layer (the Room cache and the series, episode, image and user repositories) is
    // built once, on first use, and shared by every piece below.
    this.dataLayerProvider = DoubleCheck.provider(() -> new SeriesDetailsDataLayer(builder.appComponent));
    // These four lambdas each go through dataLayerProvider, so whichever runs first builds the
    // data layer and the others reuse it; they cache nothing themselves and call the getter on
    // every get().
    this.searchRepositoryProvider = () -> dataLayerProvider.get().getSearchRepository();
    this.imageProviderProvider = () -> dataLayerProvider.get().getImageProvider();
    this.episodeApiProvider = () -> dataLayerProvider.get().getEpisodeApi();
    this.userDataRepositoryProvider = () -> dataLayerProvider.get().getUserDataRepository();
    // This is not wrapped in DoubleCheck or SingleCheck, so the component adds no caching here;
    // the next-episode use case receives the provider, not an instance.
    this.seriesDataSourceProvider = SeriesDataSourceFactory.create(builder.seriesDetailsModule, remoteDataSourceProvider,
        searchRepositoryProvider, imageProviderProvider, executionContextProvider, loggerProvider);
    // The series ids come from FirstCountFactory and SecondCountFactory over the same module
    // instance; the schedulers come from the scheduler factories, not from AppComponent.
    this.nextEpisodeUseCaseProvider = NextEpisodeUseCaseFactory.create(searchRepositoryProvider, seriesDataSourceProvider,
        imageProviderProvider, NextEpisodeDependenciesFactory.create(SeriesIdsFactory.create(FirstCountFactory.create(builder.seriesDetailsModule),
        SecondCountFactory.create(builder.seriesDetailsModule))), IoSchedulerFactory.create(), MainThreadSchedulerFactory.create());
    // It is passed to the fetcher, the notification mapper, the scheduler and the list provider,
    // and each of them reads getFilter() again per get().
    this.episodeStoreProvider = new EpisodeStoreProvider(builder.appComponent);
    this.nextEpisodeFetcherProvider = NextEpisodeFetcherFactory.create(episodeStoreProvider, searchRepositoryProvider, episodeApiProvider,
        loggerProvider, IoSchedulerFactory.create(), MainThreadSchedulerFactory.create(), IoSchedulerFactory.create());
    // The episode limit is shared by the notification scheduler and the list provider, so both
    // read the limit from the same module.
    this.episodeLimitProvider = ThirdCountFactory.create(builder.seriesDetailsModule);
    this.episodeEventsProvider = new EpisodeEventsProvider(builder.appComponent);
    // SingleCheck keeps the first mapper it produces, so the scheduler and the list provider both
    // format with that one instance.
    this.notificationFormatterProvider = SingleCheck.provider(EpisodeNotificationDataSourceFactory.create(episodeStoreProvider));
    this.notificationSettingsProvider = new NotificationSettingsProvider(builder.appComponent);
    // The notification scheduler is reused by the show streamer and the series remover. It
    // must be assigned before either of them.
    this.seriesNotificationSchedulerProvider = SingleCheck.provider(EpisodeNotificationUseCaseFactory.create(episodeApiProvider, episodeLimitProvider,
        searchRepositoryProvider, loggerProvider, episodeEventsProvider, episodeStoreProvider, notificationFormatterProvider,
        notificationSettingsProvider, executionContextProvider));
    // It holds the same scheduler instance as the remover, because both read it through the one
    // SingleCheck provider.
    this.showStreamerProvider = SingleCheck.provider(ShowStreamerFactory.create(remoteDataSourceProvider, seriesNotificationSchedulerProvider));
    // The list provider takes the same inputs as the notification scheduler, plus the remote data
    // source.
    this.listProviderProvider = SingleCheck.provider(ListProviderFactory.create(remoteDataSourceProvider, episodeLimitProvider, episodeApiProvider,
        searchRepositoryProvider, loggerProvider, episodeEventsProvider, episodeStoreProvider, notificationFormatterProvider,
        notificationSettingsProvider, executionContextProvider));
    // There is no caching wrapper here, but the scheduler the remover receives is the shared one.
    this.seriesNotificationsRemoverProvider = UsageProviderFactory.create(userDataRepositoryProvider, seriesNotificationSchedulerProvider,
        executionContextProvider);
    // The method reference reads builder.appComponent now, while the data layer lambda reads it on
    // first use; this inline scheduler provider is not kept in a field and is reached only through
    // the enabler.
    this.seriesNotificationEnablerProvider = ItemProviderFactory.create(userDataRepositoryProvider,
        EpisodeNotificationSchedulerFactory.create(builder.appComponent::getInternetChecker, loggerProvider), executionContextProvider);
    // Like the remover and the enabler, this takes the user data repository from the shared data
    // layer.
    this.seriesAdderProvider = PairProviderFactory.create(userDataRepositoryProvider, executionContextProvider);
    // This depends only on the remote data source.
    this.favouriteSeriesUpdaterProvider = NextEpisodeDatabaseFactory.create(remoteDataSourceProvider);
    // The presenter is assigned last among the providers because it depends on the use cases
    // built above it.
    this.presenterProvider = DoubleCheck.provider(SeriesDetailsPresenterFactory.create(builder.seriesDetailsModule, loggerProvider,
        adSettingsProvider, nextEpisodeUseCaseProvider, nextEpisodeFetcherProvider, showStreamerProvider, listProviderProvider,
        seriesNotificationsRemoverProvider, seriesNotificationEnablerProvider, seriesAdderProvider, favouriteSeriesUpdaterProvider));
    // appComponent is assigned after every provider. Only injectActivity reads this field, and
    // that cannot run before the constructor returns.
    this.appComponent = builder.appComponent;
  }

  /**
   * Injection is delegated so the activity is filled in place. Nothing is returned to the caller.
   */
  @Override
  public void a(SeriesDetailsActivity activity) {
    // A second activity injected through this method gets the same presenter as the first, because
    // the presenter provider is scoped.
    injectActivity(activity);
  }

  /**
   * Wraps getFavourites(); the scheduler and the list provider each read the setter through this
   * wrapper.
   */
  private static class NotificationSettingsProvider implements Provider<EpisodeNotificationSetter> {
    private final AppComponent appComponent;

    NotificationSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodeNotificationSetter get() {
      EpisodeNotificationSetter notificationSettings = appComponent.getFavourites();
      Preconditions.checkNotNull(notificationSettings, "Cannot return null from a non-@Nullable component method");
      return notificationSettings;
    }
  }

  /**
   * The type argument of this provider is taken as-is from AppComponent.getSearchSubject(). This
   * wrapper adds only the null check.
   */
  private static class EpisodeEventsProvider implements Provider<Predicate<Episode>> {
    private final AppComponent appComponent;

    EpisodeEventsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Predicate<Episode> get() {
      Predicate<Episode> episodeEvents = appComponent.getSearchSubject();
      Preconditions.checkNotNull(episodeEvents, "Cannot return null from a non-@Nullable component method");
      return episodeEvents;
    }
  }

  /**
   * Reads getFilter() on every get(), and four factories in initialize use it.
   */
  private static class EpisodeStoreProvider implements Provider<TimestampParser> {
    private final AppComponent appComponent;

    EpisodeStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TimestampParser get() {
      TimestampParser episodeStore = appComponent.getFilter();
      Preconditions.checkNotNull(episodeStore, "Cannot return null from a non-@Nullable component method");
      return episodeStore;
    }
  }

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
   * Used by the series data source, the show streamer, the list provider and
   * NextEpisodeDatabaseFactory, with getRemoteDataSource() running on each get().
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
   * The execution context is passed to most mappers, repositories and handlers above. Its value is
   * read from AppComponent each time get() runs.
   */
  private static class ExecutionContextProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    ExecutionContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      SchedulerProvider executionContext = appComponent.getRequestQueue();
      Preconditions.checkNotNull(executionContext, "Cannot return null from a non-@Nullable component method");
      return executionContext;
    }
  }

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
   * Reads getHistoryEntries() on every get(), and the presenter factory is its only user.
   */
  private static class AdSettingsProvider implements Provider<AdSource> {
    private final AppComponent appComponent;

    AdSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdSource get() {
      AdSource adSettings = appComponent.getHistoryEntries();
      Preconditions.checkNotNull(adSettings, "Cannot return null from a non-@Nullable component method");
      return adSettings;
    }
  }

  /**
   * Reads getConnectivityMonitor(), the same accessor injectActivity uses for the tracker field.
   * Every logger dependency in initialize goes through this wrapper.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      Logger logger = appComponent.getConnectivityMonitor();
      Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  /**
   * Collects the modules and the AppComponent before creating the component. A setter called twice
   * keeps its last value.
   */
  public static final class SeriesDetailsComponentBuilder {
    private SearchModule networkModule;
    /**
     * initialize passes this instance straight into several factories, so replacing it on the
     * builder after build() does not change a component that is already built.
     */
    private SeriesDetailsModule seriesDetailsModule;
    private EpisodeModule repoModule;
    /**
     * This field is required, and build() rejects a builder without it.
     */
    private AppComponent appComponent;

    private SeriesDetailsComponentBuilder() {
    }

    /**
     * Safe to call more than once. Defaults created on the first call are stored in the builder
     * fields, so later components built from the same builder reuse those module instances.
     */
    public SeriesDetailsMembersInjector build() {
      // This builder has no setter for networkModule or repoModule. Both are therefore always the
      // default instances created here.
      if (networkModule == null) {
        this.networkModule = new SearchModule();
      }
      if (seriesDetailsModule == null) {
        this.seriesDetailsModule = new SeriesDetailsModule();
      }
      if (repoModule == null) {
        this.repoModule = new EpisodeModule();
      }
      // The modules are defaulted first, but AppComponent has no default. A builder without
      // appComponent fails here with an IllegalStateException naming AppComponent's canonical
      // class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder's fields while it is being constructed.
      return new SeriesDetailsComponentImpl(this);
    }

    public SeriesDetailsComponentBuilder seriesDetailsModule(
        SeriesDetailsModule seriesDetailsModule) {
      // Passing null throws a NullPointerException right away, so build() can never be reached
      // with an explicitly nulled module.
      this.seriesDetailsModule = Preconditions.checkNotNull(seriesDetailsModule);
      // Returns the builder so calls can be chained.
      return this;
    }

    public SeriesDetailsComponentBuilder appComponent(AppComponent appComponent) {
      // Passing null throws a NullPointerException at this call. A missing AppComponent is
      // reported by build() instead.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returns the builder so calls can be chained.
      return this;
    }
  }
}
