/*
 * Builds an ActorsPresenter on demand from an ActorsModule and three providers. get delegates to
 * provideInstance, which reads one value from each provider at call time and hands them to
 * proxyProvidePresenter. That method calls the module and throws a NullPointerException if the
 * module returns null. The factory keeps no presenter, so each get builds a new one;
 * DaggerActorsComponent wraps it in DoubleCheck to reuse a single instance.
 */
package com.dornetor.tvaddict.features.actors.di;

import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.features.actors.ActorsPresenter;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActorsPresenterFactory implements Factory<ActorsPresenter> {
  private final ActorsModule module;
  /**
   * Supplies the ActorRepository; errorReporterProvider supplies the Logger and
   * userSessionProvider the AdSource, matching the presenter's argument order.
   */
  private final Provider<ActorRepository> schedulerProvider;
  private final Provider<Logger> errorReporterProvider;
  private final Provider<AdSource> userSessionProvider;

  public ActorsPresenterFactory(
      final ActorsModule module,
      final Provider<ActorRepository> schedulerProvider,
      final Provider<Logger> errorReporterProvider,
      final Provider<AdSource> userSessionProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Static counterpart of the constructor, used by DaggerActorsComponent.initialize.
   */
  public static ActorsPresenterFactory create(
      final ActorsModule module,
      final Provider<ActorRepository> schedulerProvider,
      final Provider<Logger> errorReporterProvider,
      final Provider<AdSource> userSessionProvider) {
    return new ActorsPresenterFactory(
        module, schedulerProvider, errorReporterProvider, userSessionProvider);
  }

  /**
   * Providers are read here on every call, in the order repository, logger, ad source; if any
   * provider throws, no presenter is built.
   */
  public static ActorsPresenter provideInstance(
      final ActorsModule module,
      final Provider<ActorRepository> schedulerProvider,
      final Provider<Logger> errorReporterProvider,
      final Provider<AdSource> userSessionProvider) {
    return proxyProvidePresenter(
        module,
        schedulerProvider.get(),
        errorReporterProvider.get(),
        userSessionProvider.get());
  }

  public static ActorsPresenter proxyProvidePresenter(
      final ActorsModule instance,
      final ActorRepository actorRepository,
      final Logger logger,
      final AdSource consent) {
    return Preconditions.checkNotNull(instance.providePresenter(actorRepository, logger, consent), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActorsPresenter get() {
    // Two calls give two separate presenters, because nothing is cached at this level.
    return provideInstance(module, schedulerProvider, errorReporterProvider, userSessionProvider);
  }
}
