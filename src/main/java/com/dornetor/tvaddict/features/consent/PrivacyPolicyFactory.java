/*
 * Produces ConsentFetcher objects from a ConsentRepository provider and a SchedulerProvider
 * provider, using the same create, newInstance and get() shape as the other consent factories.
 */
package com.dornetor.tvaddict.features.consent;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.features.consent.status.ConsentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyFactory implements Factory<ConsentFetcher> {
  private final Provider<ConsentRepository> configProvider;

  private final Provider<SchedulerProvider> adConfigProvider;

  public PrivacyPolicyFactory(Provider<ConsentRepository> configProvider,
      Provider<SchedulerProvider> adConfigProvider) {
    this.configProvider = configProvider;
    this.adConfigProvider = adConfigProvider;
  }

  public static PrivacyPolicyFactory create(final Provider<ConsentRepository> configProvider,
      final Provider<SchedulerProvider> adConfigProvider) {
    return new PrivacyPolicyFactory(configProvider, adConfigProvider);
  }

  public static ConsentFetcher newInstance(Provider<ConsentRepository> configProvider,
      Provider<SchedulerProvider> adConfigProvider) {
    // Both providers are resolved here, when a fetcher is built, not when the factory is created.
    // Each fetcher therefore gets whatever the providers return at that moment.
    return new ConsentFetcher(configProvider.get(), adConfigProvider.get());
  }

  @Override
  public ConsentFetcher get() {
    return newInstance(configProvider, adConfigProvider);
  }
}
