/*
 * Wires an ActorsActivity's dependencies from a parent AppComponent. The builder requires an
 * AppComponent and supplies a default ActorsModule. initialize wraps three AppComponent getters in
 * small Provider classes and passes them to ActorsPresenterFactory under DoubleCheck, so this
 * component creates at most one presenter. Injecting an activity through a sets that presenter
 * plus three values read from AppComponent on each call; a null from any getter raises a
 * NullPointerException.
 */
package com.dornetor.tvaddict.features.actors.di;

import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.actors.ActorsActivity;
import com.dornetor.tvaddict.features.actors.ActorsActivityMembersInjector;
import com.dornetor.tvaddict.features.actors.ActorsPresenter;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerActorsComponent implements ActorsComponentImpl {
  /**
   * Read by injectActivity; assigned at the end of initialize.
   */
  private AppComponent appComponent;

  private SchedulerProvider schedulerProvider;

  private ErrorReporterProvider errorReporterProvider;

  private UserSessionProvider userSessionProvider;

  /**
   * DoubleCheck memoises the factory: the first get builds the presenter and every later get
   * returns that same instance, including for other activities injected by this component.
   */
  private Provider<ActorsPresenter> presenterProvider;

  private DaggerActorsComponent(final ActorsComponentBuilder builder) {
    initialize(builder);
  }

  public static ActorsComponentBuilder builder() {
    return new ActorsComponentBuilder();
  }

  private void initialize(final ActorsComponentBuilder builder) {
    // Each provider keeps the AppComponent and queries it afresh on every get, so nothing is read
    // from it until the presenter is first requested.
    schedulerProvider = new SchedulerProvider(builder.appComponent);
    errorReporterProvider = new ErrorReporterProvider(builder.appComponent);
    userSessionProvider = new UserSessionProvider(builder.appComponent);
    presenterProvider =
        DoubleCheck.provider(
            ActorsPresenterFactory.create(
                builder.actorsModule, schedulerProvider, errorReporterProvider, userSessionProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void a(final ActorsActivity activity) {
    injectActivity(activity);
  }

  private ActorsActivity injectActivity(final ActorsActivity instance) {
    // The presenter is injected first, so building it, and the three AppComponent lookups that
    // requires, happens before the remaining getters are read.
    ActorsActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // injectRepository receives the history tracker and injectAppComponent the presentation cache;
    // unlike the presenter, these three values are fetched from AppComponent on every injection.
    ActorsActivityMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ActorsActivityMembersInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.getHistoryTracker(), "Cannot return null from a non-@Nullable component method"));
    ActorsActivityMembersInjector.injectAppComponent(instance, Preconditions.checkNotNull(appComponent.getPresentationCache(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts getShowService to the ActorRepository that the presenter factory expects.
   */
  private static class SchedulerProvider implements Provider<ActorRepository> {
    private final AppComponent appComponent;

    SchedulerProvider(final AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActorRepository get() {
      return Preconditions.checkNotNull(appComponent.getShowService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter's Logger from getConnectivityMonitor.
   */
  private static class ErrorReporterProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    ErrorReporterProvider(final AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(appComponent.getConnectivityMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter's AdSource from getHistoryEntries.
   */
  private static class UserSessionProvider implements Provider<AdSource> {
    private final AppComponent appComponent;

    UserSessionProvider(final AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdSource get() {
      return Preconditions.checkNotNull(appComponent.getHistoryEntries(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null immediately, so appComponent can only be missing at build time if its
   * setter was never called.
   */
  public static final class ActorsComponentBuilder {
    private ActorsModule actorsModule;

    private AppComponent appComponent;

    private ActorsComponentBuilder() {
    }

    public ActorsComponentImpl build() {
      // ActorsModule holds no state, so a fresh default instance behaves like any supplied one.
      if (actorsModule == null) {
        this.actorsModule = new ActorsModule();
      }
      // For example, builder().build() with no appComponent throws IllegalStateException naming
      // AppComponent's canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActorsComponent(this);
    }

    public ActorsComponentBuilder actorsModule(final ActorsModule actorsModule) {
      this.actorsModule = Preconditions.checkNotNull(actorsModule);
      return this;
    }

    public ActorsComponentBuilder appComponent(final AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
