package com.dornetor.tvaddict.features.episodes.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EpisodeIndexLookupFactory implements Factory<EpisodeIndexLookup> {
  private final Provider<f.a.p> ioSchedulerProvider;

  private final Provider<f.a.p> mainSchedulerProvider;

  public EpisodeIndexLookupFactory(Provider<f.a.p> ioSchedulerProvider, Provider<f.a.p> mainSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public EpisodeIndexLookup get() {
    return provide(ioSchedulerProvider, mainSchedulerProvider);
  }

  public static EpisodeIndexLookupFactory create(Provider<f.a.p> ioSchedulerProvider, Provider<f.a.p> mainSchedulerProvider) {
    return new EpisodeIndexLookupFactory(ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * The static form lets callers build the lookup without holding a factory instance.
   */
  public static EpisodeIndexLookup provide(Provider<f.a.p> ioSchedulerProvider, Provider<f.a.p> mainSchedulerProvider) {
    return new EpisodeIndexLookup(
        ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
