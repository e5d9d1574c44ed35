package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import g.a.a_2;

/**
 * Produces a ResetConsentUseCase, not a data source. Each get() makes a new one from the
 * AppPreferences the provider returns at that moment.
 */
public final class HomeDataSourceFactory implements e.c.b_2<ResetConsentUseCase> {
  private final a_2<AppPreferences> localStorageProvider;

  public HomeDataSourceFactory(a_2<AppPreferences> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static HomeDataSourceFactory create(a_2<AppPreferences> localStorageProvider) {
    return new HomeDataSourceFactory(localStorageProvider);
  }

  public static ResetConsentUseCase newInstance(a_2<AppPreferences> localStorageProvider) {
    return new ResetConsentUseCase(localStorageProvider.get());
  }

  @Override
  public ResetConsentUseCase get() {
    return newInstance(localStorageProvider);
  }
}
