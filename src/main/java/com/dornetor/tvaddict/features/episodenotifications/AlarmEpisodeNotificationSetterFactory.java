/*
 * Factory that keeps four providers and builds a new alarm setter from them whenever get() is
 * called; create is a static shortcut for the constructor.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import android.content.Context;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AlarmEpisodeNotificationSetter from the app graph's context, logger, remote data
 * source and preferences.
 */
public final class AlarmEpisodeNotificationSetterFactory implements Factory<AlarmEpisodeNotificationSetter> {
  /**
   * Providers are stored rather than objects, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public AlarmEpisodeNotificationSetterFactory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static AlarmEpisodeNotificationSetterFactory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AlarmEpisodeNotificationSetterFactory(contextProvider, loggerProvider,
        remoteDataSourceProvider, preferencesProvider);
  }

  /**
   * Nothing is cached here: every get() calls each provider's get() once, in constructor-argument
   * order. Whether two setters share a logger or a data source depends only on how those providers
   * are scoped.
   */
  @Override
  public AlarmEpisodeNotificationSetter get() {
    return new AlarmEpisodeNotificationSetter(contextProvider.get(), loggerProvider.get(),
        remoteDataSourceProvider.get(), preferencesProvider.get());
  }
}
