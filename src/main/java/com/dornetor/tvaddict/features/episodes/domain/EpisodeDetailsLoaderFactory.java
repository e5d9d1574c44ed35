/*
 * Builds EpisodeDetailsLoader for dependency injection. It holds providers for both schedulers,
 * the user data repository and the mapper, and calls them only when a loader is requested.
 * create() wraps the providers in a factory, get() delegates to the static provide(), and
 * provide() resolves every provider and calls the package-private loader constructor, which is
 * reachable because both classes share this package.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.series.sync.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EpisodeDetailsLoaderFactory implements Factory<EpisodeDetailsLoader> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  private final Provider<UserDataRepository> repositoryProvider;

  private final Provider<EpisodeDetailsMapper> mapperProvider;

  public EpisodeDetailsLoaderFactory(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<UserDataRepository> repositoryProvider, Provider<EpisodeDetailsMapper> mapperProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EpisodeDetailsLoader get() {
    // Builds a new loader on each call; any sharing or scoping depends only on what the providers
    // return.
    return provide(ioSchedulerProvider, mainSchedulerProvider, repositoryProvider, mapperProvider);
  }

  /**
   * Does no work beyond storing the four providers, so nothing is resolved until get() is called.
   */
  public static EpisodeDetailsLoaderFactory create(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<UserDataRepository> repositoryProvider, Provider<EpisodeDetailsMapper> mapperProvider) {
    return new EpisodeDetailsLoaderFactory(ioSchedulerProvider, mainSchedulerProvider, repositoryProvider, mapperProvider);
  }

  /**
   * The provider order here must match the loader constructor's order: I/O scheduler, then main
   * scheduler, repository and mapper. Swapping the two schedulers would compile but invert the
   * threading.
   */
  public static EpisodeDetailsLoader provide(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<UserDataRepository> repositoryProvider, Provider<EpisodeDetailsMapper> mapperProvider) {
    return new EpisodeDetailsLoader(
        ioSchedulerProvider.get(), mainSchedulerProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }
}
