/*
 * Builds EpisodeNotificationScheduler objects from an AppPreferences provider and a Logger
 * provider, resolving both each time get() or newInstance runs.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeNotificationSchedulerFactory implements Factory<EpisodeNotificationScheduler> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the two providers, so creating the factory, directly or through create, fetches
   * nothing.
   */
  public EpisodeNotificationSchedulerFactory(Provider<AppPreferences> appPreferencesProvider,
      Provider<Logger> loggerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  public static EpisodeNotificationSchedulerFactory create(
      final Provider<AppPreferences> appPreferencesProvider,
      final Provider<Logger> loggerProvider) {
    return new EpisodeNotificationSchedulerFactory(appPreferencesProvider, loggerProvider);
  }

  public static EpisodeNotificationScheduler newInstance(
      Provider<AppPreferences> appPreferencesProvider, Provider<Logger> loggerProvider) {
    // Preferences are passed first and the logger second, the order the scheduler's constructor
    // takes. A new scheduler is constructed on every call.
    return new EpisodeNotificationScheduler(appPreferencesProvider.get(), loggerProvider.get());
  }

  @Override
  public EpisodeNotificationScheduler get() {
    return newInstance(appPreferencesProvider, loggerProvider);
  }
}
