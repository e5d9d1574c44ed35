/*
 * Handles the mark-as-watched action from an episode notification. createIntent packs the episode
 * id, series id and season number as extras. onReceive reads them back and injects its two fields
 * through the registered AppComponent. It then asks the repository to set the episode watched on
 * an IO thread and logs the first result or the error.
 */
package com.dornetor.tvaddict.service.seriesnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.Logger;

import injection.core.registry.ComponentRegistry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MarkAsWatchedReceiver extends BroadcastReceiver {

  RemoteDataSource episodeRepository;
  Logger logger;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Extras missing from the intent read as 0.
    int episodeId = intent.getIntExtra("EPISODE_ID", 0);
    int seriesId = intent.getIntExtra("SERIES_ID", 0);
    int seasonNumber = intent.getIntExtra("EPISODE_SEASON_NUMBER", 0);

    // Both fields stay null until this runs, so it must come before any use of episodeRepository
    // or logger. The registry's component is cast to AppComponent, which throws ClassCastException
    // if a different type is registered.
    injectDependencies();

    // onReceive returns at once and the broadcast stays open until the write is issued or fails;
    // the outcome is only logged, on the main thread.
    final PendingResult pendingResult = goAsync();
    episodeRepository
        .setEpisodeWatched(seriesId, episodeId, seasonNumber, true)
        .firstElement()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(pendingResult::finish)
        .subscribe(
            task -> logger.debug(MarkAsWatchedReceiver.this, "onNext"),
            throwable -> logger.error(MarkAsWatchedReceiver.this, throwable));
  }

  private void injectDependencies() {
    ComponentRegistry registry = ComponentRegistry.getInstance();
    DaggerMarkAsWatchedComponent.builder()
        .setAppComponent((AppComponent) registry.getComponent())
        .build()
        .inject(this);
  }

  /**
   * The extra keys written here must match those read in onReceive, or the values arrive as 0.
   */
  public static Intent createIntent(int episodeId, int sereisId, int seasonNumber, Context context) {
    Intent intent = new Intent(context, MarkAsWatchedReceiver.class);
    intent.putExtra("EPISODE_ID", episodeId);
    intent.putExtra("SERIES_ID", sereisId);
    intent.putExtra("EPISODE_SEASON_NUMBER", seasonNumber);
    return intent;
  }
}
