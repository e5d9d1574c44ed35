package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.features.consent.ConsentFetcher;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import g.a.a_2;

/**
 * Produces a new ObserveConsentRequiredUseCase on every get(). Each call resolves both providers
 * again, so no instance is shared between calls.
 */
public final class HomeRepositoryFactory implements e.c.b_2<ObserveConsentRequiredUseCase> {
  private final a_2<AppPreferences> localStorageProvider;

  private final a_2<ConsentFetcher> consentFetcherProvider;

  public HomeRepositoryFactory(a_2<AppPreferences> localStorageProvider,
      a_2<ConsentFetcher> consentFetcherProvider) {
    this.localStorageProvider = localStorageProvider;
    this.consentFetcherProvider = consentFetcherProvider;
  }

  public static HomeRepositoryFactory create(a_2<AppPreferences> localStorageProvider,
      a_2<ConsentFetcher> consentFetcherProvider) {
    return new HomeRepositoryFactory(localStorageProvider, consentFetcherProvider);
  }

  public static ObserveConsentRequiredUseCase newInstance(a_2<AppPreferences> localStorageProvider,
      a_2<ConsentFetcher> consentFetcherProvider) {
    // Preferences are resolved before the consent fetcher, matching the constructor's parameter
    // order.
    return new ObserveConsentRequiredUseCase(localStorageProvider.get(), consentFetcherProvider.get());
  }

  @Override
  public ObserveConsentRequiredUseCase get() {
    return newInstance(localStorageProvider, consentFetcherProvider);
  }
}
