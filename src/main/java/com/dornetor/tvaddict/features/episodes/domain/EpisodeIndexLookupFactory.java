/*
 * Builds EpisodeIndexLookup for injection from an I/O scheduler provider and a main scheduler
 * provider. create() stores the providers, and get() delegates to the static provide(), which
 * resolves both providers and calls the package-private constructor.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EpisodeIndexLookupFactory implements Factory<EpisodeIndexLookup> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  public EpisodeIndexLookupFactory(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public EpisodeIndexLookup get() {
    // Builds a new lookup on every request and asks both providers for their schedulers again each
    // time.
    return provide(ioSchedulerProvider, mainSchedulerProvider);
  }

  public static EpisodeIndexLookupFactory create(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    return new EpisodeIndexLookupFactory(ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Argument order matters: the first provider becomes the subscribe scheduler and the second the
   * observe scheduler, and swapping them would still compile.
   */
  public static EpisodeIndexLookup provide(Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    return new EpisodeIndexLookup(
        ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
