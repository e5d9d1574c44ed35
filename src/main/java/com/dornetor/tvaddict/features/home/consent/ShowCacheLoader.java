/*
 * Wraps a SeriesDao call that deletes every cached series in a Completable that runs off the main
 * thread.
 */
package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;

import app.scheduler.SchedulerProvider;

public class ShowCacheLoader {
    private final SeriesDao cache;
    private final SchedulerProvider api;

    public ShowCacheLoader(SeriesDao cache, SchedulerProvider api) {
        this.cache = cache;
        this.api = api;
    }

    public io.reactivex.Completable fetchShows() {
      // Nothing is deleted until something subscribes, and each subscription deletes again; the
      // action runs on api.io() and completion or error arrives on api.mainThread().
      return io.reactivex.Completable.fromAction((io.reactivex.functions.Action) cache::deleteAllSeries)
                .subscribeOn(api.io()).observeOn(api.mainThread());
    }
}
