/*
 * Supplies a TokenClock built from AppPreferences: get() passes the module and the preferences
 * provider to the static proxy, which resolves the preferences and calls the module's
 * provideTokenClock. A null clock throws NullPointerException with the @Provides message. Each
 * request goes through the module again with freshly resolved preferences.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.api.auth.TokenClock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<TokenClock> {
  private final AppModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SettingsFactory(AppModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public TokenClock get() {
    return proxyProvideTokenClock(module, appPreferencesProvider);
  }

  public static SettingsFactory create(AppModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SettingsFactory(module, appPreferencesProvider);
  }

  public static TokenClock proxyProvideTokenClock(AppModule instance,
      Provider<AppPreferences> appPreferencesProvider) {
    return provideTokenClock(instance, appPreferencesProvider.get());
  }

  /**
   * Static entry for callers that already hold AppPreferences; it skips the provider but keeps the
   * same non-null check.
   */
  public static TokenClock provideTokenClock(AppModule instance, AppPreferences appPreferences) {
    return Preconditions.checkNotNull(instance.provideTokenClock(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
