/*
 * Component that wires the episode notification worker. A caller gives the Builder an AppComponent
 * through appModule; build then creates the component, whose constructor wires all providers once
 * in initialize; finally a(worker) fills the worker's fields. The loader and the repositories
 * object are cached per component and shared by every worker it injects. The six other injected
 * objects are fetched from the AppComponent anew on each injection.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationDataSourceFactory;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationLoader;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationLoaderFactory;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.schedulers.ComputationSchedulerFactory;
import com.dornetor.tvaddict.schedulers.IoSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the episode notification worker. It takes the episode and user repositories
 * from the app's graph (EpisodeNotificationRepositories), and app-wide objects (logger, user store,
 * preferences, alarm setter) from the AppComponent given to the Builder. Scoped singletons
 * live as long as this component, so two components built from the same AppComponent do not share
 * them.
 */
public final class EpisodeNotificationWorkerComponent implements EpisodeNotificationWorkerInjector {
  /**
   * Like contextProvider and loggerProvider, this holds a wrapper that asks the AppComponent on
   * each get(); it stores no object of its own.
   */
  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  /**
   * DoubleCheck builds EpisodeNotificationRepositories on the first get() and returns that same
   * object afterwards, even under concurrent calls. The loader's lambdas call get() on every use,
   * so they all reach this one cached object.
   */
  private Provider<EpisodeNotificationRepositories> repositoriesProvider;

  /**
   * Typed as the nested class rather than Provider<Resources>, but it is used the same way.
   */
  private ResourcesProvider resourcesProvider;

  /**
   * The loader is built lazily too: its factory receives providers, so nothing in its argument
   * list is resolved until the first get() on this field.
   */
  private Provider<EpisodeNotificationLoader> episodeNotificationLoaderProvider;

  /**
   * Kept so injectWorker can ask the AppComponent directly, on every injection, for the objects it
   * puts into the worker.
   */
  private AppComponent appComponent;

  /**
   * All wiring happens here, once, so later injections only call get() on providers that already
   * exist.
   */
  private EpisodeNotificationWorkerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder each time; the Builder's constructor is private, so this is the only way
   * to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory takes the provider fields as they are when create() runs. Moving a
   * line above the one that assigns a provider it uses would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // Wrappers built from builder.appComponent fetch from the AppComponent on every get(), so a
    // null from it fails at first use, not here.
    this.remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponent);
    // Each wrapper only stores the AppComponent reference, so creating it calls nothing on the
    // AppComponent.
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.loggerProvider = new LoggerProvider(builder.appComponent);
    // The repositories come from the app's graph, once per component, on first use.
    this.repositoriesProvider = DoubleCheck.provider(() -> new EpisodeNotificationRepositories(builder.appComponent));
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    // RetryCountProvider.getInstance() passes the fixed count of 2, the loader's days ahead. The
    // loader is scoped, so every worker injected by this component gets the same loader.
    this.episodeNotificationLoaderProvider = DoubleCheck.provider(EpisodeNotificationLoaderFactory.create(
        RetryCountProvider.getInstance(), () -> repositoriesProvider.get().getUserDataRepository(),
        () -> repositoriesProvider.get().getUserSeriesDataSource(), loggerProvider,
        () -> repositoriesProvider.get().getEpisodeApi(), EpisodeNotificationDataSourceFactory.create(
        builder.appComponent::getTimestampParser), builder.appComponent::getTimestampParser,
        builder.appComponent::getSearchSubject, IoSchedulerFactory.create(), ComputationSchedulerFactory.create(),
        IoSchedulerFactory.create()));
    // Assigned last; initialize itself never reads this field, because the wrappers above took
    // builder.appComponent directly.
    this.appComponent = builder.appComponent;
  }

  /**
   * Single entry point of EpisodeNotificationWorkerInjector; it sets the worker's fields and
   * ignores the returned instance.
   */
  @Override
  public void a(EpisodeNotificationWorkerJ instance) {
    // injectWorker runs synchronously, so the worker is fully injected when a() returns, unless an
    // AppComponent method returns null partway through.
    injectWorker(instance);
  }

  /**
   * Sets the fields in a fixed order. If an AppComponent method returns null, checkNotNull throws
   * NullPointerException, and the fields set before that point stay set.
   */
  private EpisodeNotificationWorkerJ injectWorker(EpisodeNotificationWorkerJ instance) {
    // The same loader object is returned for every worker, because its provider is
    // DoubleCheck-scoped.
    EpisodeNotificationWorkerMembersInjector.injectWorkerState(instance, episodeNotificationLoaderProvider.get());
    // These objects come straight from the AppComponent on each injection, not from the providers
    // built in initialize.
    EpisodeNotificationWorkerMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    // Whether two workers receive the same object from these calls depends only on how the
    // AppComponent scopes it; this component adds no caching.
    EpisodeNotificationWorkerMembersInjector.injectPreferences(instance, Preconditions.checkNotNull(
        appComponent.remoteDataSource(), "Cannot return null from a non-@Nullable component method"));
    EpisodeNotificationWorkerMembersInjector.injectLogger(instance, Preconditions.checkNotNull(
        appComponent.getInternetChecker(), "Cannot return null from a non-@Nullable component method"));
    EpisodeNotificationWorkerMembersInjector.injectNavigator(instance, Preconditions.checkNotNull(
        appComponent.getSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    EpisodeNotificationWorkerMembersInjector.injectFeature(instance, Preconditions.checkNotNull(
        appComponent.getFavourites(), "Cannot return null from a non-@Nullable component method"));
    // The explicit <EventLogger> type argument fixes checkNotNull's return type, which compiles
    // only while getCacheStore() returns something assignable to EventLogger.
    EpisodeNotificationWorkerMembersInjector.injectEventLogger(instance, Preconditions.<EventLogger>checkNotNull(
        appComponent.getCacheStore(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same worker object it received, now with all seven fields set.
    return instance;
  }

  /**
   * Each wrapper below holds the AppComponent and forwards one call per get(). None of them
   * caches, and a null result throws NullPointerException with the shown message.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      // checkNotNull returns its argument unchanged when it is non-null, so get() adds no
      // wrapping.
      return Preconditions.checkNotNull(appComponent.getResources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(appComponent.logger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteDataSourceProvider implements Provider<RemoteDataSource> {
    private final AppComponent appComponent;

    RemoteDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteDataSource get() {
      return Preconditions.checkNotNull(appComponent.remoteDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the AppComponent can be supplied.
   */
  public static final class Builder {
    /**
     * Stays null until appModule is called; build checks it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only checks that the argument is not null (null throws NullPointerException) and then drops
     * it; no binding reads it.
     */
    @Deprecated
    public Builder deprecatedModule(RetryCountConstants deprecatedModule) {
      Preconditions.checkNotNull(deprecatedModule);
      return this;
    }

    /**
     * Required. A null argument throws NullPointerException at once, not later in build.
     */
    public Builder appModule(AppComponent appModule) {
      // A later call replaces the stored AppComponent, so the last value given before build wins.
      this.appComponent = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each call creates a new component with its own scoped singletons. Calling it twice on one
     * Builder reuses the same AppComponent.
     */
    public EpisodeNotificationWorkerInjector build() {
      // The AppComponent has no default; without appModule this throws IllegalStateException.
      if (appComponent == null) {
        // getCanonicalName gives the fully qualified name, so the message reads
        // "com.dornetor.tvaddict.di2.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component holds this Builder only through the repositories lambda in initialize, which
      // reads builder.appComponent on its first call. An appModule call on this Builder after
      // build, made before that first call, therefore changes which AppComponent those
      // repositories come from. Method references such as builder.appComponent::getTimestampParser
      // are bound earlier, during initialize.
      return new EpisodeNotificationWorkerComponent(this);
    }
  }
}
