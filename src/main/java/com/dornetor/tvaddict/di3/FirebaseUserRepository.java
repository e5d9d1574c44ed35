/*
 * Implements RemoteDataSource for one signed-in user on top of FirebaseAuth and the Firebase
 * database classes. Many operations start from getUserId, which reads the current auth user once,
 * then chain keys such as the user id, "addedSeries", "addedEpisodes" or "userSettings" through b
 * and either write a value or wrap a database listener in an RxJava Observable, Single or
 * Completable. The constructor feeds two BehaviorSubjects from an auth state listener, so
 * isLoggedIn replays the latest login state to late subscribers. Operations built on getUserId
 * fail with FirebaseUserNotLoggedInException when nobody is signed in.
 */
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
import com.dornetor.tvaddict.events.EpisodeEvent;
import com.dornetor.tvaddict.events.SeriesEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class FirebaseUserRepository implements RemoteDataSource {

    final Logger logger;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber; the auth listener below
     * pushes a user here only while one is signed in, so sign-outs never reach this subject.
     */
    private final Subject<h_2> userSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Gets true or false on every auth state callback; isLoggedIn hands out this subject directly,
     * so a subscriber first sees the last known state and then every later change.
     */
    private final Subject<Boolean> loggedInSubject = io.reactivex.subjects.BehaviorSubject.create();
    private com.google.firebase.database.f_2 database;

    public FirebaseUserRepository(Logger logger, Context context) {
        this.logger = logger;
        com.google.firebase.b_2.a(context);
        this.database = com.google.firebase.database.f_2.c();
        // Runs before any reference is taken from the database; enablePersistence catches and logs
        // a throw from a(true), so construction still completes.
        enablePersistence(database);
        FirebaseAuth.getInstance()
                .a(firebaseAuth -> {
                    // A non-null a() is the only test for being logged in here, and the same check
                    // decides whether userSubject gets a value as well.
                    final boolean loggedIn = firebaseAuth.a() != null;
                    loggedInSubject.onNext(loggedIn);
                    if (loggedIn) {
                        userSubject.onNext(firebaseAuth.a());
                    }
                });


        // Debug logging only: each user pushed into userSubject is logged with its y() value and
        // then logged again as "authenticated true".
        new io.reactivex.disposables.CompositeDisposable()
                .addAll(new io.reactivex.disposables.Disposable[]{userSubject.doOnNext(user -> logger.debug(this, "Logged in: " + user.y()))
                        .map(user -> user != null)
                        .subscribe(result -> logger.debug(this, "authenticated " + result),
                                throwable -> logger.error(this, throwable.getMessage()))}
                );


    }

    /**
     * Chains the simple name of TVAddictUser, the uuid and "userSettings" through b;
     * addedEpisodesRef and addedSeriesRef use the same first two keys with a different last one,
     * while several other methods start from TVAddictUser.TAG instead.
     */
    private com.google.firebase.database.d_2 userSettingsRef(String uuid) {
        return database.a()
                .b(TVAddictUser.class.getSimpleName())
                .b(uuid)
                .b("userSettings");
    }

    private Observable<UserSettings> observeSettings(final com.google.firebase.database.d_2 userSettingsRef) {
        // Each subscription registers its own UserSettingsListener through a, and that listener
        // drives the emitter.
        return Observable.create(emitter -> userSettingsRef.a(new UserSettingsListener(this, emitter)));
    }

    @Override
    public Observable<Boolean> isNotificationsEnabled() {

        // Does not go through getUserId: each user from AuthStateEmitter.Companion.create() is
        // mapped to its z() value, the same flag displayNameOrGuest tests.
        return AuthStateEmitter.Companion
                .create()
                .map(h_2::z);

    }

    public Observable<String> getUserId() {
        // Inherits currentUser's behaviour: at most one id per subscription, an error when nobody
        // is signed in, and no completion.
        return currentUser().map(h_2::y);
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
     * The listener added through a acts on one callback only: it emits the signed-in user or fails
     * with FirebaseUserNotLoggedInException, then removes itself with b(this). No onComplete is
     * ever called, which is why callers needing a single value use firstOrError or firstElement.
     */
    private Observable<h_2> currentUser() {
        return Observable.create(emitter -> FirebaseAuth.getInstance().a(new FirebaseAuth.a_2() {
            @Override
            public void a(FirebaseAuth auth) {
                final h_2 user = auth.a();
                if (user != null) {
                    emitter.onNext(user);
                } else {
                    emitter.onError(new FirebaseUserNotLoggedInException());
                }
                // only the first auth state is of interest
                auth.b(this);
            }
        }));
    }

    @Override
    public Observable<Boolean> hasPendingWrites() {
        // Reads the "onboarding" key under TVAddictUser.TAG and the user id;
        // OnboardingValueListener turns each value it receives into a Boolean emission.
        return getUserId()
                .map(userId -> database.a()
                        .b(TVAddictUser.TAG)
                        .b(userId)
                        .b("onboarding"))
                .flatMap(reff -> Observable.create(emitter -> reff.a(new OnboardingValueListener(this, emitter))));
    }

    @Override
    public Observable<Task<Void>> clearUserData() {
        // Writes false to the same "onboarding" key hasPendingWrites reads and emits the Task
        // returned by a without waiting for it to finish.
        return getUserId()
                .map(userId -> database.a()
                        .b(TVAddictUser.TAG)
                        .b(userId)
                        .b("onboarding"))
                .map(databaseReference -> databaseReference.a(Boolean.valueOf(false)));
    }

    @Override
    public Observable<Boolean> hasSeriesData() {
        // Calls b() on the auth instance when subscribed and emits true once that Task succeeds,
        // or its exception otherwise; the emitter is never completed.
        return Observable.just(FirebaseAuth.getInstance())
                .flatMap(auth -> Observable.create(emitter -> auth.b().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        emitter.onNext(true);
                    } else {
                        emitter.onError(task.getException());
                    }
                })));
    }

    @Override
    public Observable<UserSettings> observeUserSettings() {
        return getUserId().
                map(this::userSettingsRef)
                .flatMap(this::observeSettings);
    }

    @Override
    public Observable<Boolean> isSyncing() {
        // getInstance runs when the Observable is built, but c() runs only on subscription; the
        // result is true whatever c() does, unless it throws, which becomes an error.
        return Observable.just(FirebaseAuth.getInstance())
                .map(auth -> {
                    auth.c();
                    return true;
                });
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        return loggedInSubject;
    }

    @Override
    public void moveToWatching(int seriesId) {
        // watchState 0 is the value logged as "watching". moveToWishlist writes 2, which is logged
        // as wishlist.
        getUserId()
                .map(this::addedSeriesRef)
                .map(reference -> reference.b(String.valueOf(seriesId)))
                .map(reference -> reference.b("watchState"))
                .map(reference -> reference.a(Integer.valueOf(0)))
                .subscribe(result -> logger.debug(this, "Added to watching:\t " + seriesId),
                        throwable -> logger.error(this, throwable));
    }


    @Override
    public Single<Boolean> isSeriesAdded(int seriesId) {
        // firstOrError turns the id stream into a Single, so a missing user becomes an error
        // before any read; SeriesExistsListener, registered through a on the series entry,
        // produces the answer.
        return getUserId()
                .map(this::addedSeriesRef)
                .map(ref -> ref.b(String.valueOf(seriesId)))
                .firstOrError()
                .flatMap(reff -> Single.create(emitter -> {
                    reff.a(new SeriesExistsListener(this, emitter));
                }));
    }

    @Override
    public Observable<Map<Integer, EpisodeInformation>> observeWatchedEpisodes(int seriesId) {
        // This is the streaming counterpart of getWatchedEpisodes. It registers
        // WatchedEpisodesStreamListener through ref.b, where the single form uses reference.a, and
        // removes it (ref.c) when the subscription is disposed.
        return getUserId()
                .map(this::addedEpisodesRef)
                .map(reff -> reff.b(String.valueOf(seriesId)))
                .flatMap(ref -> Observable.create(emitter -> {
                    com.google.firebase.database.ValueEventListener listener = ref.b(new WatchedEpisodesStreamListener(this, emitter));
                    emitter.setCancellable(() -> ref.c(listener));
                }));
    }

    @Override
    public Single<Map<Integer, EpisodeInformation>> getWatchedEpisodes(int seriesId) {
        // firstElement().toSingle() takes the first user id; WatchedEpisodesSingleListener,
        // registered through a, then resolves the Single.
        return getUserId()
                .map(this::addedEpisodesRef)
                .map(reference -> reference.b(String.valueOf(seriesId)))
                .firstElement()
                .toSingle()
                .flatMap(reference -> Single.create(emitter -> reference.a(new WatchedEpisodesSingleListener(this, emitter))));
    }


    @Override
    public Observable<SeriesListMapper> observeCurrentSeries() {
        // Uses currentUser directly because it needs both y() and the display name; for a guest
        // without one, displayNameOrGuest makes up a name that is drawn anew on every
        // subscription.
        return currentUser()
                .flatMap(user -> observeUserAndSettings(user.y(), displayNameOrGuest(user)));
    }

    private void enablePersistence(com.google.firebase.database.f_2 firebaseDatabase) {
        try {
            // Any throw from a(true), of whatever type, is only logged, so the repository is still
            // constructed.
            firebaseDatabase.a(true);
        } catch (Throwable throwable) {
            logger.error(this, throwable);
        }
    }

    private Single<EpisodeInformation> updateEpisodeOnce(int seriesId, EpisodeInformation info) {
        // Fallback used by saveEpisode: writes the info with updateEpisodeWatched and, once that
        // Completable completes, emits the same info so the caller can continue with it.
        return Single.just(info)
                .flatMap(episodeInformation -> updateEpisodeWatched(episodeInformation, seriesId)
                        .andThen(Single.just(episodeInformation)));
    }

    @Override
    public Observable<Object> saveUserProfile(String userId, String email) {
        // Wraps the id and email in a new TVAddictUser whose third constructor argument is true
        // and stores it through saveUser.
        return saveUser(new TVAddictUser(userId, email, true));
    }

    @Override
    public Observable<Object> saveUser(TVAddictUser tvAddictUser) {
        // Uses a fresh f_2.c() rather than the database field, and writes the whole user object
        // under TVAddictUser.TAG and its uuid.
        com.google.firebase.database.f_2.c().a()
                .b(TVAddictUser.TAG)
                .b(tvAddictUser.getUuID())
                .a(tvAddictUser);
        // Emits the user at once; the Task from the write above is dropped, so a failed write does
        // not show up in this stream.
        return Observable.just(tvAddictUser);
    }


    @Override
    public Observable<Boolean> isUserVerified(com.google.firebase.auth.c_2 credential) {

        // With no signed-in user the stream fails with a NullPointerException carrying "Firebase
        // user null" before a(credential) is called; otherwise it emits true when that Task
        // succeeds or the task's exception when it fails.
        return Observable.just(FirebaseAuth.getInstance())
                .flatMap(firebaseAuth -> Observable.create(emitter -> {
                    final h_2 user = firebaseAuth.a();
                    if (user == null) {
                        emitter.onError(new NullPointerException("Firebase user null"));
                        return;
                    }
                    user.a(credential)
                            .addOnCompleteListener(authResultTask -> {
                                if (authResultTask.isSuccessful()) {
                                    emitter.onNext(true);
                                } else {
                                    emitter.onError(authResultTask.getException());
                                }
                            });
                }));

    }

    @Override
    public void moveToWishlist(int seriesId) {
        // Same chain as moveToWatching with the value 2; the write runs as soon as the user id
        // arrives, and failures are only logged.
        getUserId()
                .map(this::addedSeriesRef)
                .map(reference -> reference.b(String.valueOf(seriesId)))
                .map(reference -> reference.b("watchState"))
                .map(reference -> reference.a(Integer.valueOf(2)))
                .subscribe(result -> logger.debug(this, "Added to wishlist:\t " + seriesId),
                        throwable -> logger.error(this, throwable));
    }

    @Override
    public Observable<Task<Task<Void>>> setQuietHoursStart(int hour,
                                                       int minutes) {

        // Emits one outer Task per user id; setQuietHoursStartTask shows how the hour and minutes
        // writes are chained.
        return getUserId()
                .map(this::userSettingsRef)
                .map(settingsRef -> setQuietHoursStartTask(settingsRef, hour, minutes));

    }

    private String displayNameOrGuest(h_2 user) {
        // A guest name is made only when z() is true and the display name is null or empty, e.g.
        // nextInt returning 42 gives "TV-Guest - 42" (range 0 to 999); otherwise the display name
        // is returned as is, which may be null.
        if (user.z() && (user.getDisplayName() == null || user.getDisplayName().isEmpty())) {
            return "TV-Guest - " + String.valueOf(new Random().nextInt(1000));
        } else {
            return user.getDisplayName();
        }
    }


    @Override
    public Single<Task<Void>> setDisplayName(String displayName) {
        // Writes "displayName" under TVAddictUser.TAG rather than the simple-name key used by the
        // ref helpers, and firstOrError makes the result a Single of the write's Task.
        return getUserId()
                .map(uuid -> database.a()
                        .b(TVAddictUser.TAG)
                        .b(uuid))
                .map(userRef -> userRef.b("displayName").a((Object) displayName))
                .firstOrError();
    }

    @Override
    public Observable<SeriesEvent> observeSeriesEvents() {
        // SeriesChildEventObservable receives the addedSeries reference and turns its callbacks
        // into SeriesEvent values.
        return getUserId()
                .map(this::addedSeriesRef)
                .flatMap(SeriesChildEventObservable::observeSeriesChanges);
    }


    @Override
    public void removeSeries(int seriesId) {
        // Observer for the user id: it registers a listener on the series entry through a and
        // calls e() on that reference only when the snapshot's e() is non-null, so a series that
        // is not stored is a silent no-op.
        final io.reactivex.observers.DisposableObserver<String> addedSeriesDisposable = new io.reactivex.observers.DisposableObserver<String>() {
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
                        // Cancellation is only logged with error.b(); the caller of removeSeries
                        // gets no signal either way.
                        logger.error(FirebaseUserRepository.this, "Cancelled on removing series\t" + error.b());
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                // Reached, for instance, with FirebaseUserNotLoggedInException when nobody is
                // signed in; the failure is only logged.
                logger.error(FirebaseUserRepository.this, t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        getUserId().subscribe(addedSeriesDisposable);
    }


    @Override
    public Observable<Task<Task<Void>>> setQuietHoursStop(
            int hour,
            int minutes) {
        return getUserId()
                .map(this::userSettingsRef)
                .map(settingsRef -> setQuietHoursStopTask(settingsRef, hour, minutes));
    }

    // Builds "<seriesId>/<episodeId>/watchedTime" updates for the given episodes
    static Map putWatchedTimes(List list, Map map) throws Exception {
        for (EpisodeInformation information : (List<EpisodeInformation>) list) {
            // Example: seriesId 12 and id 345 give the key "12/345/watchedTime"; watched episodes
            // get l_2.a, others 0. The map passed in is filled and returned, and a list element
            // that is not an EpisodeInformation throws ClassCastException.
            map.put(information.getSeriesId() + "/" + information.getId() + "/watchedTime",
                    information.isWatched() ? com.google.firebase.database.l_2.a : Integer.valueOf(0));
        }
        return map;
    }

    @Override
    public Observable<List<SeriesInformation>> observeSeriesList(SeriesCategory category) {
        // SERIES_WATCHING and SERIES_WISHLIST differ only in the watchState value from
        // SeriesCategoryMapper, passed through a("watchState").b(...); every other category
        // ignores that value and uses the "isFavorite" key with true, the key setSeriesListed
        // writes. Errors are logged and still passed on.
        int watchState = SeriesCategoryMapper.toListId(category);
        switch (category) {
            case SERIES_WATCHING:
                return getUserId()
                        .map(uuid -> addedSeriesRef(uuid).a("watchState").b(watchState))
                        .flatMap(SeriesListObservable::observeSeriesListValue)
                        .doOnError(throwable -> logger.error(this, throwable));
            case SERIES_WISHLIST:
                return getUserId()
                        .map(uuid -> addedSeriesRef(uuid).a("watchState").b(watchState))
                        .flatMap(SeriesListObservable::observeSeriesListValue)
                        .doOnError(throwable -> logger.error(this, throwable));
            default:
                return getUserId()
                        .map(uuid -> addedSeriesRef(uuid).a("isFavorite").b(true))
                        .flatMap(SeriesListObservable::observeSeriesListValue)
                        .doOnError(throwable -> logger.error(this, throwable));
        }
    }

    @Override
    public Observable<EpisodeEvent> observeEpisodeDetails(int seriesId, int seasonNumber) {
        // Scoped to the series entry and to the "seasonNumber" key with the given season;
        // FirebaseEpisodeSource is the subscribe action for each subscriber.
        return getUserId()
                .map(this::addedEpisodesRef)
                .map(reff -> reff.b(String.valueOf(seriesId)))
                .map(reff -> reff
                        .a("seasonNumber")
                        .b(seasonNumber))
                .flatMap(query -> Observable.create(new FirebaseEpisodeSource(query)));
    }

    @Override
    public Observable<SeriesInformation> observeSeries(int seriesId) {
        return getUserId()
                .map(uuid -> addedSeriesRef(uuid)
                        .b(String.valueOf(seriesId)))
                .flatMap(reference -> Observable.create(emitter -> {
                    // The listener is removed when the subscription is disposed.
                    com.google.firebase.database.ValueEventListener listener = reference.b(new SeriesInfoValueListener(this, emitter));
                    emitter.setCancellable(() -> reference.c(listener));
                }));
    }

    @Override
    public Observable<Task<Void>> setSyncEnabled(boolean syncEnabled) {
        // The flag is written to the "quietHoursEnabled" key in the user settings, and the write's
        // Task is emitted.
        return getUserId()
                .map(this::userSettingsRef)
                .map(reff -> reff
                        .b("quietHoursEnabled")
                        .a(Boolean.valueOf(syncEnabled)));
    }


    @Override
    public Observable<Boolean> isUserRegistered(com.google.firebase.auth.c_2 credential) {
        // Calls a(credential) on the auth instance; the outcome is logged under "authWithGoogle"
        // and mapped to true or to the task's exception.
        return Observable.just(FirebaseAuth.getInstance())
                .flatMap(firebaseAuth -> Observable.create(emitter -> firebaseAuth.a(credential)
                        .addOnCompleteListener(authResultTask -> {
                                    logger.debug(this, "authWithGoogle - " + authResultTask.isSuccessful());
                                    if (authResultTask.isSuccessful()) {
                                        emitter.onNext(true);
                                    } else {
                                        emitter.onError(authResultTask.getException());
                                    }
                                }
                        )));
    }

    private Task<Task<Void>> setQuietHoursStopTask(com.google.firebase.database.d_2 reference, int hour, int minutes) {
        // Task.continueWith runs its continuation whether the hour write succeeded or failed, so
        // the minutes write is attempted either way; the outer Task completes with the inner
        // write's Task as its result, not once that inner write finishes.
        return reference
                .b("quietHoursStopHour").a(Integer.valueOf(hour))
                .continueWith(task -> reference
                        .b("quietHoursStopMinutes")
                        .a(Integer.valueOf(minutes)));
    }

    private io.reactivex.internal.operators.observable.ObservableCreate<SeriesListMapper>
    observeUserAndSettings(String userId, String displayName) {
        // Built on the internal ObservableCreate class rather than Observable.create;
        // SeriesNameListener gets the user id and display name and drives the emitter from the
        // user's entry under TVAddictUser.TAG.
        return new io.reactivex.internal.operators.observable.ObservableCreate<SeriesListMapper>(emitter -> {
            database.a()
                    .b(TVAddictUser.TAG)
                    .b(userId)
                    .a(new SeriesNameListener(this, emitter, userId, displayName));
        });
    }

    @Override
    public Observable<Boolean> addSeries(SeriesInformation series) {
        return getUserId().flatMap(userId -> {
            final com.google.firebase.database.d_2 userRef = addedSeriesRef(userId);
            return Observable.create(emitter -> {
                // Keyed by the series' own id; SeriesAddValueListener checks this entry before
                // writing, so adding a series that is already stored ends in an error instead of
                // an overwrite.
                final com.google.firebase.database.d_2 reference = userRef.b(String.valueOf(series.getSeriesId()));
                reference.a(new SeriesAddValueListener(this, emitter, reference, series));
            });
        });
    }


    public Completable updateEpisodeWatched(
            final EpisodeInformation event, int seriesId) {
        // Writes the whole EpisodeInformation under the series id and the event's id; the
        // Completable finishes once the write call returns, because the returned Task is mapped
        // straight to Completable.complete().
        return getUserId()
                .map(this::addedEpisodesRef)
                .firstOrError()
                .map(ref -> ref.b(String.valueOf(seriesId))
                        .b(String.valueOf(event.getId()))
                        .a(event))
                .flatMapCompletable(task -> Completable.complete());
    }


    @Override
    public void setSeriesListed(int seriesId,
                                boolean isListed) {
        // Writes "isFavorite", the key observeSeriesList uses for categories other than watching
        // and wishlist; errors are only logged.
        getUserId()
                .map(this::addedSeriesRef)
                .map(reference -> reference.b(String.valueOf(seriesId)))
                .map(reference -> reference.b("isFavorite"))
                .map(reference -> reference.a(Boolean.valueOf(isListed)))
                .subscribe(result -> logger.debug(this, "Set as favourite:\t" + seriesId + ", " + isListed),
                        throwable -> logger.error(this, throwable));
    }

    @Override
    public Completable saveEpisodes(List<EpisodeInformation> episodes) {
        // The second merge step gets a fresh map, so its update holds only the watchedTime keys.
        final Map<String, Object> map = new HashMap<>();
        // Each of the two steps resolves the user id again, and the first step's Completable
        // finishes as soon as reference.a returns, before the watchedTime update is built.
        return Single.just(map)
                .map(new MergeEpisodesFunction(episodes))
                .flatMapCompletable(info -> getUserId()
                        .map(this::addedEpisodesRef)
                        .firstOrError()
                        .flatMapCompletable(reference -> Completable.fromAction(
                                () -> reference.a((Map<String, Object>) info))))
                .andThen(Single.defer(() -> Single.just(new HashMap<String, Object>())))
                .map(new MergeWatchedEpisodesFunction(episodes))
                .flatMapCompletable(info -> getUserId()
                        .map(this::addedEpisodesRef)
                        .firstOrError()
                        .flatMapCompletable(reference -> Completable.fromAction(
                                () -> reference.a((Map<String, Object>) info))));
    }

    // Builds "<seriesId>/<episodeId>" entries for the given episodes
    static Map putEpisodes(List list, Map map) throws Exception {
        // Example: seriesId 12 and id 345 map to the key "12/345" with the object itself as the
        // value; the given map is filled and returned.
        for (EpisodeInformation information : (List<EpisodeInformation>) list) {
            map.put(information.getSeriesId() + "/" + information.getId(), information);
        }
        return map;
    }

    @Override
    public Observable<Task<Void>> setEpisodeWatched(int seriesId,
                                             int id,
                                             int seasonNumber,
                                             boolean watched) {
        return getUserId()
                .map(this::addedEpisodesRef)
                .map(reff -> reff
                        .b(String.valueOf(seriesId))
                        .b(String.valueOf(id)))
                .map(reference -> {
                    // The keys go in one map and are passed together in a single call. Unwatching
                    // resets watchedTime to 0.
                    // The readers key the episode by the stored id; a season's episodes are queried
                    // on the stored seasonNumber.
                    Map<String, Object> update = new HashMap<>();
                    update.put("id", id);
                    update.put("seasonNumber", seasonNumber);
                    update.put("watched", watched);
                    update.put("watchedTime", watched ? com.google.firebase.database.l_2.a : 0);
                    // Example: seriesId 7, id 90, season 2 and watched false put id 90,
                    // seasonNumber 2, watched false and watchedTime 0 into the map for the
                    // reference chained with "7" and "90", and the Task from that call is emitted.
                    return reference.a(update);
                });
    }


    @Override
    public Completable saveEpisode(
            int seriesId,
            EpisodeInformation info) {
        // Reads the stored episode once; if its id is non-zero the stored copy is used, otherwise
        // the given info is written first through updateEpisodeOnce. Either way setEpisodeWatched
        // then writes the opposite of isWatched, so a stored watched episode becomes unwatched
        // with watchedTime 0.
        return observeEpisode(seriesId, info.getId())
                .firstOrError()
                .map(EpisodeEvent::getEpisodeInformation)
                .filter(episodeInformation -> episodeInformation.getId() != 0)
                .switchIfEmpty(updateEpisodeOnce(seriesId, info))
                .flatMapObservable(episodeInformation -> setEpisodeWatched(seriesId, episodeInformation.getId(), episodeInformation.seasonNumber, !episodeInformation.isWatched()))
                .flatMapCompletable(task -> Completable.complete());
    }

    @Override
    public Observable<EpisodeEvent> observeEpisode(int seriesId,
                                                           int id) {

        // EpisodeInfoObservable turns the value at the reference chained with the series id and
        // episode id into EpisodeEvent values; saveEpisode takes only the first one.
        return getUserId()
                .map(this::addedEpisodesRef)
                .map(reff -> reff.b(String.valueOf(seriesId)))
                .map(reff -> reff.b(String.valueOf(id)))
                .flatMap(EpisodeInfoObservable::observeEpisodeValue);
    }


    @Override
    public Observable<Task<Void>> setTrackingEnabled(boolean trackingEnabled) {
        // Stored under "showAiringEpisodesNotifications" in the user settings; only the write's
        // Task is emitted.
        return getUserId()
                .map(this::userSettingsRef)
                .map(reff -> reff
                        .b("showAiringEpisodesNotifications")
                        .a(Boolean.valueOf(trackingEnabled)));
    }

    private Task<Task<Void>> setQuietHoursStartTask(com.google.firebase.database.d_2 reference,
                                                    int hour,
                                                    int minutes) {
        // Same pattern as setQuietHoursStopTask: the hour is written first, the minutes in the
        // continueWith, and the outer Task holds the minutes write's Task as its result.
        return reference
                .b("quietHoursStartHour")
                .a(Integer.valueOf(hour))
                .continueWith(task -> reference
                        .b("quietHoursStartMinutes")
                        .a(Integer.valueOf(minutes)));
    }

}
