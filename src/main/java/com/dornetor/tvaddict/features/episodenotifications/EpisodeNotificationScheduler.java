/*
 * Registers a periodic WorkManager job that runs EpisodeNotificationWorkerJ. schedule() builds the
 * constraints, turns them into a PeriodicWorkRequest with a 12-hour interval and enqueues it under
 * a fixed unique name. Because Single.just takes an already computed value, the constraints are
 * built as soon as schedule() is called. The enqueue itself happens only when the returned
 * Completable is subscribed.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.features.episodenotifications.presentation.EpisodeNotificationWorkerJ;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public class EpisodeNotificationScheduler {

  private final Logger logger;

  public EpisodeNotificationScheduler(AppPreferences appPreferences, Logger logger) {
    this.logger = logger;
  }

  public Completable schedule() {
        return Single.just(buildConstraints())
            .map(constraints -> buildRequest(constraints))
            .map(WorkRequest.Builder::build)
            .flatMapCompletable(worker -> enqueueWork(worker));
  }

  /**
   * The work may run only on an unmetered network and only while the battery is not low.
   */
  private Constraints buildConstraints() {
    final Constraints.Builder constraintBuilder = new Constraints.Builder();
    constraintBuilder.setRequiredNetworkType(NetworkType.UNMETERED);
    constraintBuilder.setRequiresBatteryNotLow(true);

    return constraintBuilder.build();
  }

  private PeriodicWorkRequest.Builder buildRequest(final Constraints constraints) {
    final PeriodicWorkRequest.Builder workerBuilder =
        new PeriodicWorkRequest.Builder(EpisodeNotificationWorkerJ.class, 12, TimeUnit.HOURS);
    workerBuilder.setConstraints(constraints);
    return workerBuilder;
  }

  private Completable enqueueWork(PeriodicWorkRequest worker) {
    return Completable.fromAction(() -> {
      WorkManager workManager = WorkManager.getInstance();
      if (workManager != null) {
        // The REPLACE policy swaps out any existing periodic work named "Episode Notifications",
        // so calling schedule() repeatedly still leaves a single job under that name.
        workManager
            .enqueueUniquePeriodicWork("Episode Notifications", ExistingPeriodicWorkPolicy.REPLACE,
                worker);
        logger.debug(this, "Setting episode notification worker as running");
      } else {
        logger.error(this, "Work manager was null :( , wtf Google");
      }
    });
  }
}
