/*
 * Dagger Factory that builds a new ResetConsentUseCase on each get() from the AppPreferences its
 * Provider returns at that moment.
 */
package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import javax.inject.Provider;

public final class HomeDataSourceFactory implements dagger.internal.Factory<ResetConsentUseCase> {
  private final Provider<AppPreferences> localStorageProvider;

  public HomeDataSourceFactory(Provider<AppPreferences> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static HomeDataSourceFactory create(Provider<AppPreferences> localStorageProvider) {
    return new HomeDataSourceFactory(localStorageProvider);
  }

  /**
   * Calls localStorageProvider.get() once per use case built; whether that value is new or shared
   * is up to the Provider.
   */
  public static ResetConsentUseCase newInstance(Provider<AppPreferences> localStorageProvider) {
    return new ResetConsentUseCase(localStorageProvider.get());
  }

  @Override
  public ResetConsentUseCase get() {
    return newInstance(localStorageProvider);
  }
}
