/*
 * Static setters that write one field of EpisodeNotificationWorkerJ each.
 * EpisodeNotificationComponent.injectWorker calls them in turn. Several parameter names differ
 * from the field and type they set, so go by the assignment each one makes.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationLoader;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.LoggingSwitch;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;


public final class EpisodeNotificationWorkerMembersInjector {
  public static void injectWorkerState(EpisodeNotificationWorkerJ instance,
      EpisodeNotificationLoader workerState) {
    instance.episodeNotificationLoader = workerState;
  }

  /**
   * The parameter is named errorHandler, but this sets the worker's logger field.
   */
  public static void injectErrorHandler(EpisodeNotificationWorkerJ instance,
      Logger errorHandler) {
    instance.logger = errorHandler;
  }

  /**
   * Takes a RemoteDataSource named preferences and writes it into the remoteDataSource field.
   */
  public static void injectPreferences(EpisodeNotificationWorkerJ instance,
      RemoteDataSource preferences) {
    instance.remoteDataSource = preferences;
  }

  /**
   * Takes an AppPreferences named logger and writes it into the appPreferences field.
   */
  public static void injectLogger(EpisodeNotificationWorkerJ instance, AppPreferences logger) {
    instance.appPreferences = logger;
  }

  /**
   * Takes a LoggingSwitch named navigator and writes it into the loggingSwitch field.
   */
  public static void injectNavigator(EpisodeNotificationWorkerJ instance, LoggingSwitch navigator) {
    instance.loggingSwitch = navigator;
  }

  /**
   * Sets the episodeNotificationSetter field from the parameter named feature.
   */
  public static void injectFeature(EpisodeNotificationWorkerJ instance,
      EpisodeNotificationSetter feature) {
    instance.episodeNotificationSetter = feature;
  }

  public static void injectEventLogger(EpisodeNotificationWorkerJ instance,
      EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
