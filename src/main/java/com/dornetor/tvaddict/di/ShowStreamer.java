/*
 * Moves a show to the wishlist in the remote data source and then schedules notifications for that
 * series, all as one Completable.
 */
package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler;

import io.reactivex.Completable;

public class ShowStreamer {
    private final RemoteDataSource remoteDatabase;
    private final SeriesNotificationScheduler seriesNotificationScheduler;

    public ShowStreamer(RemoteDataSource remoteDatabase, SeriesNotificationScheduler seriesNotificationScheduler) {
        this.remoteDatabase = remoteDatabase;
        this.seriesNotificationScheduler = seriesNotificationScheduler;
    }

    /**
     * scheduleForSeries runs as soon as stream is called, whereas moveToWishlist runs only when the
     * lambda is invoked.
     */
    public Completable stream(int showId) {
        // andThen subscribes to scheduling only after moveToWishlist completes, so a throw there
        // errors the chain; onErrorComplete turns a scheduling failure into normal completion.
        return Completable.fromAction(() -> remoteDatabase.moveToWishlist(showId))
                .andThen(seriesNotificationScheduler.scheduleForSeries(showId).onErrorComplete());
    }
}
