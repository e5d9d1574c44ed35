package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.di3.RemoteDataSource;

/**
 * Builds a new ShowStreamer on every get().
 */
public final class ShowStreamerFactory implements e.c.b_2<ShowStreamer> {
    private final g.a.a_2<RemoteDataSource> remoteDatabase;

    private final g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler;

    public ShowStreamerFactory(g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler) {
        this.remoteDatabase = remoteDatabase;
        this.seriesNotificationScheduler = seriesNotificationScheduler;
    }

    public static ShowStreamerFactory create(g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler) {
        return new ShowStreamerFactory(remoteDatabase, seriesNotificationScheduler);
    }

    /**
     * Reads the RemoteDataSource supplier before the SeriesNotificationScheduler supplier. Each is
     * read once per call.
     */
    public static ShowStreamer newInstance(g.a.a_2<RemoteDataSource> remoteDatabase, g.a.a_2<com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler> seriesNotificationScheduler) {
        return new ShowStreamer(remoteDatabase.get(), seriesNotificationScheduler.get());
    }

    @Override
    public ShowStreamer get() {
        return newInstance(remoteDatabase, seriesNotificationScheduler);
    }
}
