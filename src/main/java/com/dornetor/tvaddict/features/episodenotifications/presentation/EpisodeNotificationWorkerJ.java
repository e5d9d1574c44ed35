/*
 * Decides whether to set alarms for upcoming episodes, sets one per episode and reports a
 * WorkManager Result. doWork first fills the seven fields through
 * EpisodeNotificationWorkerComponent, then checks the preference and blocks on the loader's Single
 * on the worker's background thread. A load error and an empty result both end in retryOrFail.
 * Each episode is then handed to the setter in turn, the count is logged and sent as an event, and
 * the flag in AppPreferences is set before the chosen Result is returned.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationInfo;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationLoader;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationResult;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.LoggingSwitch;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import injection.core.registry.ComponentRegistry;

import java.util.Collections;

/**
 * The periodic episode notification work (EpisodeNotificationScheduler enqueues it every 12
 * hours): loads the episodes of every user series airing in the next days and sets an alarm for
 * each one. A series whose episodes could not be fetched makes the work retry, at most
 * RetryCountProvider's count of times.
 */
public class EpisodeNotificationWorkerJ extends Worker {

  /**
   * Each of these fields is null until doWork runs the component's a(this), and is read only after
   * that.
   */
  EpisodeNotificationLoader episodeNotificationLoader;
  Logger logger;
  RemoteDataSource remoteDataSource;
  AppPreferences appPreferences;
  LoggingSwitch loggingSwitch;
  EpisodeNotificationSetter episodeNotificationSetter;
  EventLogger eventLogger;

  public EpisodeNotificationWorkerJ(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
  }

  @NonNull
  @Override
  public Result doWork() {
    // This must come first, because the preference check and every later step read fields that are
    // still null before this call.
    EpisodeNotificationWorkerComponent.builder()
        .appModule((AppComponent) ComponentRegistry.getInstance().getComponent())
        .build()
        .a(this);

    if (!appPreferences.isShowAiringEpisodesNotification()) {
      logger.debug(this, "Airing episode notifications are turned off");
      // Returning success here, not retry, stops WorkManager from running the work again while the
      // setting is off; the flag at the end is not set on this path.
      return Result.success();
    }

    // The fallback item, with its retryOrFail() result, is built while the chain is assembled,
    // before the load runs; the attempt count does not change within one run, so the outcome is
    // the same.
    EpisodeNotificationInput input = episodeNotificationLoader.loadEpisodes()
        .map(this::toInput)
        .doOnError(e -> logger.error(this, e))
        .onErrorReturnItem(EpisodeNotificationInput.builder()
            .result(retryOrFail())
            .episodes(Collections.<EpisodeNotificationInfo>emptyList())
            .build())
        .blockingGet();

    for (EpisodeNotificationInfo episode : input.episodes()) {
      // onErrorComplete turns a failed alarm into a normal completion, so one episode cannot stop
      // the rest or change the returned Result.
      episodeNotificationSetter.scheduleNotification(episode).onErrorComplete().blockingAwait();
    }
    if (loggingSwitch.isEnabled()) {
      logger.debug(this, "Episode notifications set: " + input.episodes().size());
    }
    eventLogger.logEvent("EpisodeNotifications", "episodes", String.valueOf(input.episodes().size()));
    // This runs on every path past the preference check, including retry and failure results.
    appPreferences.setEpisodeNotificationsWork(true);
    return input.result();
  }

  private EpisodeNotificationInput toInput(EpisodeNotificationResult result) {
    return EpisodeNotificationInput.builder()
        .result(result.isEpisodesNotEmpty() ? Result.success() : retryOrFail())
        .episodes(result.getEpisodeNotificationList())
        .build();
  }

  private Result retryOrFail() {
    // getRunAttemptCount is 0 on the first run; if retryCountValue() returned 3, runs 0, 1 and 2
    // would retry and run 3 would fail.
    return getRunAttemptCount() < RetryCountProvider.retryCountValue() ? Result.retry() : Result.failure();
  }
}
