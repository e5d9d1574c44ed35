/*
 * Builds ShowStreamer instances for Dagger from a remote data source provider and a series
 * notification scheduler provider. The constructor and create only store the two providers; each
 * get resolves both once and passes them, in that order, to a new streamer.
 */
package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.di3.RemoteDataSource;

public final class ShowStreamerFactory implements dagger.internal.Factory<ShowStreamer> {
    private final javax.inject.Provider<RemoteDataSource> remoteDatabase;

    /**
     * Supplies the SeriesNotificationScheduler whose scheduleForSeries ShowStreamer.stream chains
     * after moving a show to the wishlist.
     */
    private final javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler;

    public ShowStreamerFactory(javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler) {
        this.remoteDatabase = remoteDatabase;
        this.seriesNotificationScheduler = seriesNotificationScheduler;
    }

    public static ShowStreamerFactory create(javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler) {
        return new ShowStreamerFactory(remoteDatabase, seriesNotificationScheduler);
    }

    public static ShowStreamer newInstance(javax.inject.Provider<RemoteDataSource> remoteDatabase, javax.inject.Provider<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler) {
        // Each call resolves both providers afresh, so two streamers share dependencies only when
        // the providers return the same objects.
        return new ShowStreamer(remoteDatabase.get(), seriesNotificationScheduler.get());
    }

    @Override
    public ShowStreamer get() {
        return newInstance(remoteDatabase, seriesNotificationScheduler);
    }
}
