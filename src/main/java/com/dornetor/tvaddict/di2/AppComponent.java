/*
 * Declares the application-wide object graph that screens and services pull shared objects from,
 * on top of BaseComponent. Each method is a plain accessor that AppComponentImpl implements.
 * Several names here resolve to the same underlying instance in AppComponentImpl, so a caller may
 * reach one object through more than one getter.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.LoggingSwitch;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.features.home.towatch.injection.Clock;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.h.migration.UserMigrator;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.TvdbApi;

import app.scheduler.SchedulerProvider;
import toolkit.android.injection.BaseComponent;

public interface AppComponent extends BaseComponent {
  EpisodeNotificationSetter getFavourites();

  ImageLoader getImageLoader();

  ActorRepository getShowService();

  Logger getLogger();

  Resources getResources();

  EpisodeService getShowRepo();

  SeriesService getEpisodeRepository();

  /**
   * Returns an RxJava predicate over Episode. AppComponentImpl builds it from an
   * EpisodeWatchedFilter and caches the result.
   */
  io.reactivex.functions.Predicate<Episode> getSearchSubject();

  RemoteDataSource getServiceSettings();

  TokenProvider getTrackerRepo();

  TvdbApi getTvdbClient();

  UserMigrator getSyncManager();

  /**
   * AppComponentImpl keeps no stored provider for either of these two strings, so every call asks
   * a factory method again.
   */
  String getEmptyText();

  String getNotAvailableText();

  SchedulerProvider getRequestQueue();

  AppPreferences getInternetChecker();

  AdSource getHistoryEntries();

  SnackbarFactory getPresentationCache();

  AdLoader getHistoryTracker();

  Clock getToWatchPresenter();

  EventLogger getCacheStore();

  LoggingSwitch getSettingsStore();

  TimestampParser getFilter();

  ImageRepository getSeasonRepository();

  // The getters below are the names the screen components call.
  Logger getConnectivityMonitor();

  /**
   * In AppComponentImpl, logger() and getConnectivityMonitor() return the same Logger instance as
   * getLogger(), because all three read one cached provider.
   */
  Logger logger();

  Context context();

  RemoteDataSource remoteDataSource();

  /**
   * remoteDataSource(), getRemoteDataSource() and getServiceSettings() all resolve to one
   * RemoteDataSource held in a DoubleCheck provider.
   */
  RemoteDataSource getRemoteDataSource();

  UserMigrator userMigrator();

  SeriesService getSeriesService();

  EpisodeService getEpisodeService();

  TimestampParser getTimestampParser();
}
