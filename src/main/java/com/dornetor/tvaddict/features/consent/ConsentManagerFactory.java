/*
 * Builds AdPersonalisationStream objects for Dagger's Factory interface from two providers, one
 * for a ConsentRepository and one for a SchedulerProvider. The static create builds the factory
 * and newInstance builds a stream directly. get() hands its stored providers to newInstance, so
 * each call resolves both providers and constructs a new stream.
 */
package com.dornetor.tvaddict.features.consent;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.features.consent.status.ConsentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentManagerFactory implements Factory<AdPersonalisationStream> {
  private final Provider<ConsentRepository> configProvider;

  private final Provider<SchedulerProvider> adConfigProvider;

  public ConsentManagerFactory(Provider<ConsentRepository> configProvider,
      Provider<SchedulerProvider> adConfigProvider) {
    this.configProvider = configProvider;
    this.adConfigProvider = adConfigProvider;
  }

  public static ConsentManagerFactory create(final Provider<ConsentRepository> configProvider,
      final Provider<SchedulerProvider> adConfigProvider) {
    return new ConsentManagerFactory(configProvider, adConfigProvider);
  }

  public static AdPersonalisationStream newInstance(Provider<ConsentRepository> configProvider,
      Provider<SchedulerProvider> adConfigProvider) {
    // The repository is passed first and the schedulers second, the order the
    // AdPersonalisationStream constructor takes.
    return new AdPersonalisationStream(configProvider.get(), adConfigProvider.get());
  }

  @Override
  public AdPersonalisationStream get() {
    return newInstance(configProvider, adConfigProvider);
  }
}
