/*
 * Dagger Factory that builds a new ObserveConsentRequiredUseCase on each get() and passes it the
 * current AppPreferences and ConsentFetcher from its two Providers. It stores only the Providers,
 * so nothing is resolved until get() runs.
 */
package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.features.consent.ConsentFetcher;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import javax.inject.Provider;

public final class HomeRepositoryFactory implements dagger.internal.Factory<ObserveConsentRequiredUseCase> {
  private final Provider<AppPreferences> localStorageProvider;

  private final Provider<ConsentFetcher> consentFetcherProvider;

  public HomeRepositoryFactory(Provider<AppPreferences> localStorageProvider,
      Provider<ConsentFetcher> consentFetcherProvider) {
    this.localStorageProvider = localStorageProvider;
    this.consentFetcherProvider = consentFetcherProvider;
  }

  public static HomeRepositoryFactory create(Provider<AppPreferences> localStorageProvider,
      Provider<ConsentFetcher> consentFetcherProvider) {
    return new HomeRepositoryFactory(localStorageProvider, consentFetcherProvider);
  }

  public static ObserveConsentRequiredUseCase newInstance(Provider<AppPreferences> localStorageProvider,
      Provider<ConsentFetcher> consentFetcherProvider) {
    // The Providers are queried in argument order, AppPreferences first; if that call throws, the
    // ConsentFetcher is never requested.
    return new ObserveConsentRequiredUseCase(localStorageProvider.get(), consentFetcherProvider.get());
  }

  @Override
  public ObserveConsentRequiredUseCase get() {
    return newInstance(localStorageProvider, consentFetcherProvider);
  }
}
