/*
 * Runs the login flow on RxJava subjects: taps and the Google credential arrive as subject events,
 * and the chains that c() subscribes turn them into remote calls, a loading flag and navigation.
 * Google and guest logins both end by emitting on guestSignInSubject, which asks whether migration
 * is needed. Then either the migration runs, or the current series data is read and the profile is
 * saved unless data.c() is true. Each success emits on signInSuccessSubject, and a() clears the
 * subscriptions.
 */
package com.dornetor.tvaddict.features.login;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di3.SeriesListMapper;
import com.dornetor.tvaddict.h.migration.UserMigrator;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import j.a.a_2;

public class LoginPresenter extends a_2<LoginView> {
  private final RemoteDataSource repository;
  private final Logger tracker;
  private final UserMigrator authService;
  /**
   * PublishSubjects deliver only to current subscribers, so events raised before c() subscribes,
   * or after a() clears, are dropped.
   */
  private final Subject<com.google.firebase.auth.c_2> googleUserSubject = PublishSubject.create();
  private final Subject<Object> guestLoginSubject = PublishSubject.create();
  private final Subject<Object> guestSignInSubject = PublishSubject.create();
  private final Subject<Object> signInSuccessSubject = PublishSubject.create();
  /**
   * Set true when a request starts and false on failure or success; two subscribers map it to the
   * progress bar and to the buttons.
   */
  private final Subject<Boolean> loadingSubject = PublishSubject.create();
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public LoginPresenter(
      final RemoteDataSource repository, final Logger tracker, final UserMigrator authService) {
    this.repository = repository;
    this.tracker = tracker;
    this.authService = authService;
  }

  @Override protected void c() {
    // share() lets one needsMigration call per guest sign-in feed both the migration branch and
    // remoteData; without it, each subscriber would call the migrator on its own.
    final Observable<Boolean> needsMigration = guestSignInSubject
        .flatMap(unit -> {
          // onErrorResumeNext turns an inner failure into an empty result, so the outer subject
          // chain stays subscribed; otherwise one error would end it and later taps would do
          // nothing. Loading is reset first.
          return authService.needsMigration()
              .doOnError(throwable -> { loadingSubject.onNext(false); })
              .onErrorResumeNext(Observable.empty());
        })
        .share();
    // Shared so both remoteData branches use one observeCurrentSeries call. Example:
    // needsMigration emits false and observeCurrentSeries emits one item with c() true, so only
    // the last branch passes and signInSuccessSubject fires once.
    final Observable<SeriesListMapper> remoteData = needsMigration
        .filter(migrationNeeded -> !migrationNeeded)
        .flatMap(unit -> {
          return repository.observeCurrentSeries()
              .doOnError(throwable -> { loadingSubject.onNext(false); })
              .onErrorResumeNext(Observable.empty());
        })
        .share();

    disposables.addAll(
        // On google login (sign in)
        googleUserSubject
            .doOnNext(unit -> { loadingSubject.onNext(true); })
            .flatMap(credential -> {
              // The value from isUserRegistered is not checked: any emission goes on to
              // guestSignInSubject, so a Google login then takes the same migration path as a
              // guest.
              return repository.isUserRegistered(credential)
                  .doOnError(throwable -> { a(view -> view.showGoogleSignInError(throwable)); })
                  .doOnError(throwable -> { loadingSubject.onNext(false); })
                  .onErrorResumeNext(Observable.empty());
            })
            .subscribe(success -> guestSignInSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest login
        guestLoginSubject.doOnNext(signal -> { loadingSubject.onNext(true); })
            .flatMap(unit -> {
              return repository.hasSeriesData()
                  .doOnError(throwable -> { a(view -> view.showGuestLoginError(throwable)); })
                  .doOnError(throwable -> { loadingSubject.onNext(false); })
                  .onErrorResumeNext(Observable.empty());
            })
            .subscribe(success -> guestSignInSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest sign in, if needs migration
        needsMigration
            .filter(migrationNeeded -> migrationNeeded)
            .flatMap(unit -> {
              // Reads the current series data and passes data.b() and data.a() to migrateUser; an
              // error anywhere inside resets loading and is dropped.
              return repository.observeCurrentSeries()
                  .flatMap(data -> { return authService.migrateUser(data.b(), data.a()); })
                  .doOnError(throwable -> { loadingSubject.onNext(false); })
                  .onErrorResumeNext(Observable.empty());
            })
            .subscribe(success -> signInSuccessSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest sign in without migration, save the user profile if not flagged
        remoteData
            .filter(data -> !data.c())
            .flatMap(
                data -> {
                  return repository.saveUserProfile(data.b(), data.a())
                      .doOnError(throwable -> { loadingSubject.onNext(false); })
                      .onErrorResumeNext(Observable.empty());
                }
            )
            .subscribe(success -> signInSuccessSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest sign in without migration, if flagged, finish directly
        remoteData.filter(SeriesListMapper::c)
            .doOnError(throwable -> { loadingSubject.onNext(false); })
            .onErrorResumeNext(Observable.empty())
            .subscribe(success -> signInSuccessSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // Navigate to main on signInSuccess subject
        signInSuccessSubject
            .subscribe(unit -> a(LoginView::navigateToMain),
                throwable -> tracker.error(this, throwable)),

        // Hide loading on signInSuccess
        signInSuccessSubject
            .subscribe(unit -> loadingSubject.onNext(false),
                throwable -> tracker.error(this, throwable)),

        // Loading state listener
        loadingSubject
            .subscribe(loading -> a(view -> view.setLoading(loading)),
                throwable -> tracker.error(this, throwable)),

        // Disable buttons state
        loadingSubject.subscribe(loading -> a(view -> view.setButtonsEnabled(!loading)),
            throwable -> tracker.error(this, throwable))
    );

    // All chains are subscribed before init is passed on, so subject events raised from then on
    // have listeners.
    a(LoginView::init);
  }

  void requestGoogleSignIn() {
    a(LoginView::startGoogleSignIn);
  }

  void onGuestLoginRequested() {
    guestLoginSubject.onNext(new Object());
  }

  /**
   * clear() disposes every chain but leaves the CompositeDisposable reusable, so c() can subscribe
   * again; the subjects are never completed.
   */
  @Override public void a() {
    disposables.clear();
  }

  void onFirebaseUserReceived(com.google.firebase.auth.c_2 firebaseUser) {
    googleUserSubject.onNext(firebaseUser);
  }
}
