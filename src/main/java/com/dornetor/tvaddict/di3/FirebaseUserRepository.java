package com.dornetor.tvaddict.di3;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.h_2;
import com.google.firebase.database.o;
import com.dornetor.tvaddict.sync.FirebaseEpisodeSource;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.database.remoteDatabase.exception.FirebaseUserNotLoggedInException;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.TVAddictUser;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings;

import f.a.d0.c_2;
import f.a.k_2;
import f.a.q;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class FirebaseUserRepository implements RemoteDataSource {

    final Logger logger;
    private final c_2<h_2> userSubject = f.a.d0.a_2.n();
    private final c_2<Boolean> loggedInSubject = f.a.d0.a_2.n();
    private com.google.firebase.database.f_2 database;

    /**
     * Construction never fails on persistence: enablePersistence logs any Throwable and carries
     * on.
     */
    public FirebaseUserRepository(Logger logger, Context context) {
        this.logger = logger;
        com.google.firebase.b_2.a(context);
        this.database = com.google.firebase.database.f_2.c();
        enablePersistence(database);
        FirebaseAuth.getInstance()
                .a(firebaseAuth -> {
                    // Every auth state reaches loggedInSubject, but only non-null users reach
                    // userSubject. Subscribers of userSubject therefore never see a logged-out
                    // value.
                    final boolean loggedIn = firebaseAuth.a() != null;
                    loggedInSubject.onNext(loggedIn);
                    if (loggedIn) {
                        userSubject.onNext(firebaseAuth.a());
                    }
                });


        // Both lambdas at the end only log, so nothing downstream depends on this chain.
        new f.a.w.a_2()
                .a(new f.a.w.b_2[]{userSubject.b(user -> logger.debug(this, "Logged in: " + user.y()))
                        .g(user -> user != null)
                        .a(result -> logger.debug(this, "authenticated " + result),
                                throwable -> logger.error(this, throwable.getMessage()))}
                );


    }

    /**
     * The keys are the simple class name of TVAddictUser, then the uuid, then "userSettings". The
     * other user paths in this class start from TVAddictUser.TAG.
     */
    private com.google.firebase.database.d_2 userSettingsRef(String uuid) {
        return database.a()
                .b(TVAddictUser.class.getSimpleName())
                .b(uuid)
                .b("userSettings");
    }

    /**
     * Each subscription registers its own UserSettingsListener on the given reference.
     */
    private k_2<UserSettings> observeSettings(final com.google.firebase.database.d_2 userSettingsRef) {
        return k_2.a(emitter -> userSettingsRef.a(new UserSettingsListener(this, emitter)));
    }

    @Override
    public k_2<Boolean> isNotificationsEnabled() {

        return AuthStateEmitter.FACTORY
                .observeUser()
                .g(h_2::z);

    }

    /**
     * Inherits currentUser's FirebaseUserNotLoggedInException when nobody is signed in, so every
     * chain built on this fails the same way when logged out.
     */
    public k_2<String> getUserId() {
        return currentUser().g(h_2::y);
    }

    private com.google.firebase.database.d_2 addedEpisodesRef(String uuid) {
        return database.a()
                .b(TVAddictUser.class.getSimpleName())
                .b(uuid)
                .b("addedEpisodes");
    }

    private com.google.firebase.database.d_2 addedSeriesRef(String uuid) {
        return database.a()
                .b(TVAddictUser.class.getSimpleName())
                .b(uuid)
                .b("addedSeries");
    }


    /**
     * With a user present, that user is emitted. Otherwise FirebaseUserNotLoggedInException is
     * signalled instead.
     */
    private k_2<h_2> currentUser() {
        return k_2.a(emitter -> FirebaseAuth.getInstance().a(new FirebaseAuth.a_2() {
            @Override
            public void a(FirebaseAuth auth) {
                final h_2 user = auth.a();
                if (user != null) {
                    emitter.onNext(user);
                } else {
                    emitter.a(new FirebaseUserNotLoggedInException());
                }
                // only the first auth state is of interest
                auth.b(this);
            }
        }));
    }

    @Override
    public k_2<Boolean> hasPendingWrites() {
        // Reads the user's "onboarding" key, and OnboardingValueListener turns its value into the
        // boolean emitted here.
        return getUserId()
                .g(userId -> database.a()
                        .b(TVAddictUser.TAG)
                        .b(userId)
                        .b("onboarding"))
                .b(reff -> k_2.a(emitter -> reff.a(new OnboardingValueListener(this, emitter))));
    }

    @Override
    public k_2<Task<Void>> clearUserData() {
        // Only false is passed to the user's "onboarding" key. No other key is touched.
        return getUserId()
                .g(userId -> database.a()
                        .b(TVAddictUser.TAG)
                        .b(userId)
                        .b("onboarding"))
                .g(databaseReference -> databaseReference.a(Boolean.valueOf(false)));
    }

    @Override
    public k_2<Boolean> hasSeriesData() {
        // Emits true when the task from auth.b() succeeds and its exception otherwise. No series
        // data is read.
        return k_2.d(FirebaseAuth.getInstance())
                .b(auth -> k_2.a(emitter -> auth.b().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        emitter.onNext(true);
                    } else {
                        emitter.a(task.getException());
                    }
                })));
    }

    @Override
    public k_2<UserSettings> observeUserSettings() {
        return getUserId().
                g(this::userSettingsRef)
                .b(this::observeSettings);
    }

    @Override
    public k_2<Boolean> isSyncing() {
        // Calls auth.c() and always emits true afterwards.
        return k_2.d(FirebaseAuth.getInstance())
                .g(auth -> {
                    auth.c();
                    return true;
                });
    }

    @Override
    public k_2<Boolean> isLoggedIn() {
        // Values come from the auth listener registered in the constructor, one per auth state it
        // reports.
        return loggedInSubject;
    }

    @Override
    public void removeSeriesEpisodes(int seriesId) {
        // watchState 0 is the value logged as "watching". removeEpisode writes 2, which is logged
        // as wishlist.
        getUserId()
                .g(this::addedSeriesRef)
                .g(reference -> reference.b(String.valueOf(seriesId)))
                .g(reference -> reference.b("watchState"))
                .g(reference -> reference.a(Integer.valueOf(0)))
                .a(result -> logger.debug(this, "Added to watching:\t " + seriesId),
                        throwable -> logger.error(this, throwable));
    }


    @Override
    public q<Boolean> isEpisodeWatched(int seriesId) {
        // The key is addedSeries/<seriesId>, and what is emitted is decided by
        // SeriesExistsListener.
        return getUserId()
                .g(this::addedSeriesRef)
                .g(ref -> ref.b(String.valueOf(seriesId)))
                .c()
                .a(reff -> q.a(emitter -> {
                    reff.a(new SeriesExistsListener(this, emitter));
                }));
    }

    @Override
    public k_2<Map<Integer, EpisodeInformation>> observeWatchedEpisodes(int seriesId) {
        // This is the streaming counterpart of getWatchedEpisodes. It registers
        // WatchedEpisodesStreamListener through ref.b, where the single form uses reference.a.
        return getUserId()
                .g(this::addedEpisodesRef)
                .g(reff -> reff.b(String.valueOf(seriesId)))
                .b(ref -> k_2.a(emitter -> ref.b(new WatchedEpisodesStreamListener(this, emitter))));
    }

    @Override
    public q<Map<Integer, EpisodeInformation>> getWatchedEpisodes(int seriesId) {
        return getUserId()
                .g(this::addedEpisodesRef)
                .g(reference -> reference.b(String.valueOf(seriesId)))
                .b()
                .b()
                .a(reference -> q.a(emitter -> reference.a(new WatchedEpisodesSingleListener(this, emitter))));
    }


    @Override
    public k_2<SeriesListMapper> observeCurrentSeries() {
        // The name passed on comes from displayNameOrGuest, so a nameless user with z() true gets
        // a generated one.
        return currentUser()
                .b(user -> observeUserAndSettings(user.y(), displayNameOrGuest(user)));
    }

    /**
     * Failures here are logged only. A database that rejects the call keeps working without the
     * flag.
     */
    private void enablePersistence(com.google.firebase.database.f_2 firebaseDatabase) {
        try {
            firebaseDatabase.a(true);
        } catch (Throwable throwable) {
            logger.error(this, throwable);
        }
    }

    /**
     * Runs updateEpisodeWatched for info and then yields the same info object.
     */
    private q<EpisodeInformation> updateEpisodeOnce(int seriesId, EpisodeInformation info) {
        return q.b(info)
                .a(episodeInformation -> updateEpisodeWatched(episodeInformation, seriesId)
                        .a(q.b(episodeInformation)));
    }

    @Override
    public k_2<Object> saveUserProfile(String userId, String email) {
        return saveUser(new TVAddictUser(userId, email, true));
    }

    @Override
    public k_2<Object> saveUser(TVAddictUser tvAddictUser) {
        // The result of this call is discarded and the passed user is emitted regardless. Write
        // failures therefore never reach subscribers.
        com.google.firebase.database.f_2.c().a()
                .b(TVAddictUser.TAG)
                .b(tvAddictUser.getUuID())
                .a(tvAddictUser);
        return k_2.d(tvAddictUser);
    }


    @Override
    public k_2<Boolean> isUserVerified(com.google.firebase.auth.c_2 credential) {

        // Without a current user, this fails with NullPointerException("Firebase user null") and
        // user.a is never called.
        return k_2.d(FirebaseAuth.getInstance())
                .b(firebaseAuth -> k_2.a(emitter -> {
                    final h_2 user = firebaseAuth.a();
                    if (user == null) {
                        emitter.a(new NullPointerException("Firebase user null"));
                        return;
                    }
                    user.a(credential)
                            .addOnCompleteListener(authResultTask -> {
                                if (authResultTask.isSuccessful()) {
                                    emitter.onNext(true);
                                } else {
                                    emitter.a(authResultTask.getException());
                                }
                            });
                }));

    }

    @Override
    public void removeEpisode(int seriesId) {
        getUserId()
                .g(this::addedSeriesRef)
                .g(reference -> reference.b(String.valueOf(seriesId)))
                .g(reference -> reference.b("watchState"))
                .g(reference -> reference.a(Integer.valueOf(2)))
                .a(result -> logger.debug(this, "Added to wishlist:\t " + seriesId),
                        throwable -> logger.error(this, throwable));
    }

    /**
     * Stores the start hour and minutes under userSettings. See setQuietHoursStartTask for the
     * ordering of the two keys.
     */
    @Override
    public k_2<Task<Task<Void>>> markEpisodesUnwatched(int hour,
                                                       int minutes) {

        return getUserId()
                .g(this::userSettingsRef)
                .g(settingsRef -> setQuietHoursStartTask(settingsRef, hour, minutes));

    }

    private String displayNameOrGuest(h_2 user) {
        // A name is generated only when z() is true and the display name is null or empty, e.g.
        // "TV-Guest - 42" from nextInt(1000), which is 0 to 999. A fresh Random is used on each
        // call, so repeated calls can differ. Otherwise getDisplayName is returned as is, null
        // included.
        if (user.z() && (user.getDisplayName() == null || user.getDisplayName().isEmpty())) {
            return "TV-Guest - " + String.valueOf(new Random().nextInt(1000));
        } else {
            return user.getDisplayName();
        }
    }


    @Override
    public q<Task<Void>> removeSeriesById(String serieName) {
        // The value goes to the user's "displayName" key, beside addedSeries rather than inside
        // it.
        return getUserId()
                .g(uuid -> database.a()
                        .b(TVAddictUser.TAG)
                        .b(uuid))
                .g(userRef -> userRef.b("displayName").a((Object) serieName))
                .h();
    }

    @Override
    public k_2<DatabaseEvents.SeriesEvent> observeSeriesEvents() {
        return getUserId()
                .g(this::addedSeriesRef)
                .b(SeriesChildEventObservable::observeSeriesChanges);
    }


    @Override
    public void removeSeries(int seriesId) {
        // Each uuid triggers a read of addedSeries/<seriesId>. seriesRef.e() is called only when
        // snapshot.e() is non-null, and a missing entry is skipped silently.
        final f.a.a0.a_2<String> addedSeriesDisposable = new f.a.a0.a_2<String>() {
            @Override
            public void onNext(String uuid) {
                final com.google.firebase.database.d_2 seriesRef = addedSeriesRef(uuid).b(String.valueOf(seriesId));
                seriesRef.a(new o() {
                    @Override
                    public void a(com.google.firebase.database.b_2 snapshot) {
                        final boolean entryExists = snapshot.e() != null;

                        if (entryExists) {
                            seriesRef.e();
                            logger.debug(FirebaseUserRepository.this, String.format(Locale.getDefault(), "series with id %1$d removed", seriesId));
                        }
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.c_2 error) {
                        logger.error(FirebaseUserRepository.this, "Cancelled on removing series\t" + error.b());
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                logger.error(FirebaseUserRepository.this, t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        getUserId().a(addedSeriesDisposable);
    }


    @Override
    public k_2<Task<Task<Void>>> markEpisodesWatched(
            int hour,
            int minutes) {
        // Stores the stop hour and minutes under userSettings. See setQuietHoursStopTask for the
        // ordering.
        return getUserId()
                .g(this::userSettingsRef)
                .g(settingsRef -> setQuietHoursStopTask(settingsRef, hour, minutes));
    }

    // Builds "<seriesId>/<episodeId>/watchedTime" updates for the given episodes
    static Map putWatchedTimes(List list, Map map) throws Exception {
        // Example: series 12, episode 345 gives key "12/345/watchedTime". Watched episodes get
        // l_2.a and the rest get 0. An element that is not an EpisodeInformation throws
        // ClassCastException.
        for (EpisodeInformation information : (List<EpisodeInformation>) list) {
            map.put(information.getSeriesId() + "/" + information.getId() + "/watchedTime",
                    information.isWatched() ? com.google.firebase.database.l_2.a : Integer.valueOf(0));
        }
        return map;
    }

    @Override
    public k_2<List<SeriesInformation>> observeSeriesList(SeriesCategory category) {
        // SERIES_WATCHING and SERIES_WISHLIST build the same query from watchState. Every other
        // category pairs "isFavorite" with true and ignores watchState.
        int watchState = SeriesCategoryMapper.toWatchState(category);
        switch (category) {
            case SERIES_WATCHING:
                return getUserId()
                        .g(uuid -> addedSeriesRef(uuid).a("watchState").b(watchState))
                        .b(SeriesQueryObservable::observeSeriesList)
                        .a(throwable -> logger.error(this, throwable));
            case SERIES_WISHLIST:
                return getUserId()
                        .g(uuid -> addedSeriesRef(uuid).a("watchState").b(watchState))
                        .b(SeriesQueryObservable::observeSeriesList)
                        .a(throwable -> logger.error(this, throwable));
            default:
                return getUserId()
                        .g(uuid -> addedSeriesRef(uuid).a("isFavorite").b(true))
                        .b(SeriesQueryObservable::observeSeriesList)
                        .a(throwable -> logger.error(this, throwable));
        }
    }

    @Override
    public k_2<DatabaseEvents.EpisodeEvent> observeEpisodeDetails(int seriesId, int seasonNumber) {
        // Episodes are matched on "seasonNumber" within addedEpisodes/<seriesId>, and
        // FirebaseEpisodeSource drives the emissions.
        return getUserId()
                .g(this::addedEpisodesRef)
                .g(reff -> reff.b(String.valueOf(seriesId)))
                .g(reff -> reff
                        .a("seasonNumber")
                        .b(seasonNumber))
                .b(query -> k_2.a(new FirebaseEpisodeSource(query)));
    }

    @Override
    public k_2<SeriesInformation> observeSeries(int seriesId) {
        return getUserId()
                .g(uuid -> addedSeriesRef(uuid)
                        .b(String.valueOf(seriesId)))
                .b(reference -> k_2.a(emitter -> reference.b(new SeriesInfoValueListener(this, emitter))));
    }

    @Override
    public k_2<Task<Void>> setSyncEnabled(boolean syncEnabled) {
        // The flag is stored under "quietHoursEnabled".
        return getUserId()
                .g(this::userSettingsRef)
                .g(reff -> reff
                        .b("quietHoursEnabled")
                        .a(Boolean.valueOf(syncEnabled)));
    }


    @Override
    public k_2<Boolean> isUserRegistered(com.google.firebase.auth.c_2 credential) {
        // The success flag is logged before the result is emitted, for both outcomes.
        return k_2.d(FirebaseAuth.getInstance())
                .b(firebaseAuth -> k_2.a(emitter -> firebaseAuth.a(credential)
                        .addOnCompleteListener(authResultTask -> {
                                    logger.debug(this, "authWithGoogle - " + authResultTask.isSuccessful());
                                    if (authResultTask.isSuccessful()) {
                                        emitter.onNext(true);
                                    } else {
                                        emitter.a(authResultTask.getException());
                                    }
                                }
                        )));
    }

    /**
     * continueWith runs after the hour task completes, whether it succeeded or failed, so the
     * minutes are written even when the hour write failed. The outer Task finishes once the
     * minutes write has been started, without waiting for it.
     */
    private Task<Task<Void>> setQuietHoursStopTask(com.google.firebase.database.d_2 reference, int hour, int minutes) {
        return reference
                .b("quietHoursStopHour").a(Integer.valueOf(hour))
                .continueWith(task -> reference
                        .b("quietHoursStopMinutes")
                        .a(Integer.valueOf(minutes)));
    }

    private f.a.y.e.e.f_2<SeriesListMapper>
    observeUserAndSettings(String userId, String displayName) {
        // Each subscription attaches a new SeriesNameListener to the user's root key, carrying
        // userId and displayName.
        return new f.a.y.e.e.f_2<SeriesListMapper>(emitter -> {
            database.a()
                    .b(TVAddictUser.TAG)
                    .b(userId)
                    .a(new SeriesNameListener(this, emitter, userId, displayName));
        });
    }

    @Override
    public k_2<Boolean> isSeriesSaved(SeriesInformation series) {
        // SeriesAddValueListener writes only when no entry exists, so an existing series yields an
        // error rather than being overwritten.
        return getUserId().b(userId -> {
            final com.google.firebase.database.d_2 userRef = addedSeriesRef(userId);
            return k_2.a(emitter -> {
                final com.google.firebase.database.d_2 reference = userRef.b(String.valueOf(series.getSeriesId()));
                reference.a(new SeriesAddValueListener(this, emitter, reference, series));
            });
        });
    }


    /**
     * The whole event is written at addedEpisodes/<seriesId>/<episodeId>, replacing every field
     * stored there.
     */
    public f.a.b_2 updateEpisodeWatched(
            final EpisodeInformation event, int seriesId) {
        return getUserId()
                .g(this::addedEpisodesRef)
                .c()
                .d(ref -> ref.b(String.valueOf(seriesId))
                        .b(String.valueOf(event.getId()))
                        .a(event))
                .b(task -> f.a.b_2.d());
    }


    @Override
    public void setSeriesListed(int seriesId,
                                boolean isListed) {
        getUserId()
                .g(this::addedSeriesRef)
                .g(reference -> reference.b(String.valueOf(seriesId)))
                .g(reference -> reference.b("isFavorite"))
                .g(reference -> reference.a(Boolean.valueOf(isListed)))
                .a(result -> logger.debug(this, "Set as favourite:\t" + seriesId + ", " + isListed),
                        throwable -> logger.error(this, throwable));
    }

    @Override
    public f.a.b_2 saveEpisodes(List<EpisodeInformation> episodes) {
        // Both merge steps receive this same HashMap instance, so anything the first step leaves
        // in it is still present when the second runs.
        final Map<String, Object> map = new HashMap<>();
        return q.b(map)
                .d(new MergeEpisodesFunction(episodes))
                .b(info -> getUserId()
                        .g(this::addedEpisodesRef)
                        .c()
                        .b(reference -> f.a.b_2.b(
                                () -> reference.a(info))))
                .a(q.a(() -> q.b(map)))
                .d(new MergeWatchedEpisodesFunction(episodes))
                .b(info -> getUserId()
                        .g(this::addedEpisodesRef)
                        .c()
                        .b(reference -> f.a.b_2.b(
                                () -> reference.a(info))));
    }

    // Builds "<seriesId>/<episodeId>" entries for the given episodes
    static Map putEpisodes(List list, Map map) throws Exception {
        // Example: series 12, episode 345 gives key "12/345" holding the whole object. A later
        // element with the same ids replaces the earlier one.
        for (EpisodeInformation information : (List<EpisodeInformation>) list) {
            map.put(information.getSeriesId() + "/" + information.getId(), information);
        }
        return map;
    }

    @Override
    public k_2<Task<Void>> setEpisodeWatched(int seriesId,
                                             int id,
                                             boolean watched) {
        return getUserId()
                .g(this::addedEpisodesRef)
                .g(reff -> reff
                        .b(String.valueOf(seriesId))
                        .b(String.valueOf(id)))
                .g(reference -> {
                    // Both keys go in one map and are passed together in a single call. Unwatching
                    // resets watchedTime to 0.
                    Map<String, Object> update = new HashMap<>();
                    update.put("watched", watched);
                    update.put("watchedTime", watched ? com.google.firebase.database.l_2.a : 0);
                    return reference.a(update);
                });
    }


    @Override
    public f.a.b_2 saveEpisode(
            int seriesId,
            EpisodeInformation info) {
        // The predicate drops stored episodes whose id is 0. For an episode that passes,
        // setEpisodeWatched receives the negation of its stored isWatched value.
        return observeEpisode(seriesId, info.getId())
                .c()
                .d(DatabaseEvents.EpisodeEvent::getEpisodeInformation)
                .a(episodeInformation -> episodeInformation.getId() != 0)
                .a(updateEpisodeOnce(seriesId, info))
                .c(episodeInformation -> setEpisodeWatched(seriesId, episodeInformation.getId(), !episodeInformation.isWatched()))
                .c(task -> f.a.b_2.d());
    }

    @Override
    public k_2<DatabaseEvents.EpisodeEvent> observeEpisode(int seriesId,
                                                           int id) {

        return getUserId()
                .g(this::addedEpisodesRef)
                .g(reff -> reff.b(String.valueOf(seriesId)))
                .g(reff -> reff.b(String.valueOf(id)))
                .b(EpisodeInfoObservable::observeEpisodeValue);
    }


    /**
     * The flag is stored under "showAiringEpisodesNotifications".
     */
    @Override
    public k_2<Task<Void>> setTrackingEnabled(boolean trackingEnabled) {
        return getUserId()
                .g(this::userSettingsRef)
                .g(reff -> reff
                        .b("showAiringEpisodesNotifications")
                        .a(Boolean.valueOf(trackingEnabled)));
    }

    /**
     * The minutes key is written in continueWith after the hour task completes, even after a
     * failure. The outer Task does not wait for the minutes write.
     */
    private Task<Task<Void>> setQuietHoursStartTask(com.google.firebase.database.d_2 reference,
                                                    int hour,
                                                    int minutes) {
        return reference
                .b("quietHoursStartHour")
                .a(Integer.valueOf(hour))
                .continueWith(task -> reference
                        .b("quietHoursStartMinutes")
                        .a(Integer.valueOf(minutes)));
    }

}
