/*
 * Copies a user's locally stored series and episodes into a remote user record. needsMigration
 * compares what the remote store reports against the local series list. migrateUser reads the
 * local series and the episodes grouped by series, then builds a TVAddictUser from them. It copies
 * the stored settings onto that user, logs an analytics event and returns the remote store's save
 * Observable. Results are delivered on the Android main thread.
 */
package com.dornetor.tvaddict.h.migration;

import com.dornetor.tvaddict.sync.localdb.EpisodeStore;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di3.SeriesListMapper;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.TVAddictUser;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.util.SettingsStore;
import com.dornetor.tvaddict.model.Series;
import com.dornetor.tvaddict.h.analytics.EventLogger;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class UserMigrationImpl implements UserMigrator {

    private final RemoteDataSource remoteUserStore;
    private final EpisodeStore localSeriesSource;
    private final SettingsStore settingsStore;
    private final EventLogger eventLogger;
    /**
     * Receives any throwable raised by analytics logging, so a logging failure is reported without
     * stopping the save.
     */
    private final Logger errorHandler;

    public UserMigrationImpl(
            final RemoteDataSource remoteUserStore,
            final EpisodeStore localSeriesSource,
            final SettingsStore settingsStore,
            final EventLogger eventLogger,
            final Logger errorHandler) {
        this.remoteUserStore = remoteUserStore;
        this.localSeriesSource = localSeriesSource;
        this.settingsStore = settingsStore;
        this.eventLogger = eventLogger;
        this.errorHandler = errorHandler;
    }

    @Override
    public Observable<Boolean> needsMigration() {
        // Emits true only when the remote side has no series and the local list is not empty. If
        // the remote side has none and 3 series are stored locally, it emits true. If the remote
        // side has any series, it emits false whatever is stored locally.
        return remoteUserStore
                .observeCurrentSeries()
                .map(SeriesListMapper::hasSeries)
                .map(seriesList -> (!seriesList &&
                        !localSeriesSource.getSeriesList().isEmpty()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> migrateUser(final String userName, final String userEmail) {
        // Observable.just takes an already computed value, so getSeriesList runs on the caller's
        // thread when migrateUser is called, not at subscription.
        return Observable.just(localSeriesSource.getSeriesList())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(seriesList ->
                        Observable.just(localSeriesSource.getEpisodesBySeries())
                                .map(episodesBySeries ->
                                        attachSeriesAndEpisodes(seriesList,
                                                episodesBySeries,
                                                new TVAddictUser(userName, userEmail, false)))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))
                .flatMap(this::saveUser);
    }

    /**
     * Sets both maps on the given user and returns that same instance, so the map step hands it on
     * to saveUser.
     */
    private TVAddictUser attachSeriesAndEpisodes(final List<Series> seriesList,
                                        final HashMap<String, HashMap<String, EpisodeInformation>>
                                                                             episodesBySeries,
                                        final TVAddictUser user) {
        // Keys are the series id as a string, so a repeated id keeps only the last series. Every
        // legacy series is watched (watch state 0); the local "favorite" column reaches Series as
        // year and the series name as overview (TvAddictDatabase.getSeriesList).
        HashMap<String, SeriesInformation> series = new HashMap<>();

        for (Series seriesItem : seriesList) {
            series.put(String.valueOf(seriesItem.id),
                    new SeriesInformation(
                            seriesItem.id,
                            seriesItem.year == 1,
                            0,
                            seriesItem.overview)
            );
        }

        user.setAddedSeries(series);
        user.setAddedEpisodes(episodesBySeries);

        return user;
    }

    /**
     * Settings are read from the store at the moment of the save, so the stored values at that
     * time go to the remote record.
     */
    private Observable<Object> saveUser(TVAddictUser user) {
        try {
            // Any throwable from reading settings or starting the save comes back through Observable.error
            // rather than being thrown to the caller.
            user.setUserSettings(new UserSettings(
                    settingsStore.getStartingHour(),
                    settingsStore.getStopHour(),
                    settingsStore.getStartingMinutes(),
                    settingsStore.getStopMinutes(),
                    settingsStore.is3gAllowed(),
                    settingsStore.isQuietHoursEnabled(),
                    settingsStore.isNotificationEnabled(),
                    settingsStore.getUsername()));

            // The event is logged before the remote save is requested, so it is recorded even if
            // the save later fails.
            markMigrated(user);
            return remoteUserStore.saveUser(user);
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Counts the entries of the series map, so series that shared an id count once. With 3
     * distinct series the value sent is "No. of series: 3".
     */
    private void markMigrated(TVAddictUser user) {
        try {
            eventLogger.logEvent("Migration",
                    "user_migrated",
                    "No. of series: " + user.getAddedSeries().size());
        } catch (Throwable e) {
            errorHandler.error(this, e);
        }
    }
}
