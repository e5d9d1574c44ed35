/*
 * Declares the remote storage contract for series lists, episode watch state, user profile,
 * settings and sync status. Callers receive results through Observable, Single or Completable,
 * while the void methods return nothing, so callers get no completion or error signal from them.
 */
package com.dornetor.tvaddict.di3;

import com.google.android.gms.tasks.Task;
import com.dornetor.tvaddict.events.EpisodeEvent;
import com.dornetor.tvaddict.events.SeriesEvent;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.TVAddictUser;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RemoteDataSource {

    /**
     * Categories passed to observeSeriesList; SeriesCategoryMapper turns them into int list ids.
     */
    enum SeriesCategory {
        SERIES_WATCHING,
        SERIES_WISHLIST,
        SERIES_FAVOURITES
    }

    /**
     * Actions stamped on EpisodeEvent and SeriesEvent: SeriesChildEventObservable sets all five,
     * EpisodeInfoObservable only ADDED and CANCELLED, where CANCELLED reports a cancelled query
     * instead of an error.
     */
    enum ChildChangeType {
        ADDED,
        CHANGED,
        REMOVED,
        MOVED,
        CANCELLED
    }

    Single<Boolean> isSeriesAdded(int seriesId);

    Observable<Boolean> isNotificationsEnabled();

    Observable<UserSettings> observeUserSettings();

    Observable<Boolean> isUserRegistered(com.google.firebase.auth.c_2 user);

    Observable<Boolean> isUserVerified(com.google.firebase.auth.c_2 user);

    Observable<Boolean> hasPendingWrites();

    Observable<Boolean> addSeries(SeriesInformation series);

    Observable<Boolean> isLoggedIn();

    void setSeriesListed(int seriesId, boolean listed);

    /**
     * Returns a nested Task, so callers wait on the outer Task and then on the one it yields.
     */
    Observable<Task<Task<Void>>> setQuietHoursStop(int hour,int minutes);

    Observable<Object> saveUser(TVAddictUser user);

    Observable<Object> saveUserProfile(String userId, String email);

    Single<Task<Void>> setDisplayName(String displayName);

    Observable<Map<Integer, EpisodeInformation>> observeWatchedEpisodes(int id);

    Observable<Task<Task<Void>>> setQuietHoursStart(int hour, int minutes);

    Observable<SeriesListMapper> observeCurrentSeries();

    void moveToWishlist(int seriesId);

    /**
     * Takes seriesId first, while observeEpisode takes episodeId first; swapping the two int
     * arguments still compiles.
     */
    Observable<EpisodeEvent> observeEpisodeDetails(int seriesId, int episodeId);

    Observable<Task<Void>> setTrackingEnabled(boolean enabled);

    Single<Map<Integer, EpisodeInformation>> getWatchedEpisodes(int id);

    void moveToWatching(int seriesId);

    Observable<EpisodeEvent> observeEpisode(int episodeId, int seriesId);

    Observable<SeriesEvent> observeSeriesEvents();

    Observable<Boolean> isSyncing();

    Observable<Task<Void>> setEpisodeWatched(int seriesId, int episodeId, int seasonNumber, boolean watched);

    Observable<SeriesInformation> observeSeries(int seriesId);

    void removeSeries(int seriesId);

    Observable<Task<Void>> setSyncEnabled(boolean enabled);

    Observable<List<SeriesInformation>> observeSeriesList(SeriesCategory category);

    Observable<Task<Void>> clearUserData();

    Observable<Boolean> hasSeriesData();

    /**
     * Completable signals only success or failure, with no value.
     */
    Completable saveEpisodes(List<EpisodeInformation> list);

    Completable saveEpisode(int seasonId, EpisodeInformation episode);
}
