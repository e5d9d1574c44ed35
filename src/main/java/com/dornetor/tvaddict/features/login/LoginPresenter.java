package com.dornetor.tvaddict.features.login;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di3.SeriesListMapper;
import com.dornetor.tvaddict.h.migration.UserMigrator;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;

import j.a.a_2;

public class LoginPresenter extends a_2<LoginView> {
  private final RemoteDataSource repository;
  private final Logger tracker;
  private final UserMigrator authService;
  /**
   * Events enter through these subjects: Google credentials, guest taps, the shared post-login
   * step, success, and loading state.
   */
  private final c_2<com.google.firebase.auth.c_2> googleUserSubject = b_2.n();
  private final c_2<Object> guestLoginSubject = b_2.n();
  private final c_2<Object> guestSignInSubject = b_2.n();
  private final c_2<Object> signInSuccessSubject = b_2.n();
  private final c_2<Boolean> loadingSubject = b_2.n();
  private final f.a.w.a_2 disposables = new f.a.w.a_2();

  public LoginPresenter(
      final RemoteDataSource repository, final Logger tracker, final UserMigrator authService) {
    this.repository = repository;
    this.tracker = tracker;
    this.authService = authService;
  }

  @Override protected void c() {
    // Both login paths end by pushing into guestSignInSubject, so the migration check runs after
    // Google and guest login alike.
    final k_2<Boolean> needsMigration = guestSignInSubject
        .b(unit -> { return authService.needsMigration(); })
        .f();
    // remoteData starts from the not-needed side of the migration flag. The migration branch below
    // takes the opposite predicate.
    final k_2<SeriesListMapper> remoteData = needsMigration
        .a(migrationNeeded -> !migrationNeeded)
        .b(unit -> { return repository.observeCurrentSeries(); })
        .f();

    // In each branch the throwable lambdas push false into loadingSubject, which hides progress
    // and re-enables the buttons after a failed attempt.
    disposables.a(
        // On google login (sign in)
        googleUserSubject
            .b(unit -> { loadingSubject.onNext(true); })
            .b(credential -> { return repository.isUserRegistered(credential); })
            .a(throwable -> { a(view -> view.showGoogleSignInError(throwable)); })
            .a(throwable -> { loadingSubject.onNext(false); })
            .c(k_2.l())
            .a(success -> guestSignInSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest login
        guestLoginSubject.b(signal -> { loadingSubject.onNext(true); })
            .b(unit -> {
              // The result of hasSeriesData is not read. On success guestSignInSubject just
              // receives true.
              return repository.hasSeriesData()
                  .a(throwable -> { a(view -> view.showGuestLoginError(throwable)); })
                  .a(throwable -> { loadingSubject.onNext(false); })
                  .c(k_2.l());
            })
            .a(success -> guestSignInSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest sign in, if needs migration
        needsMigration
            .a(migrationNeeded -> migrationNeeded)
            .b(unit -> { return repository.observeCurrentSeries(); })
            .b(data -> { return authService.migrateUser(data.b(), data.a()); })
            .a(throwable -> { loadingSubject.onNext(false); })
            .c(k_2.l())
            .a(success -> signInSuccessSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest sign in without migration, save the user profile if not flagged
        remoteData
            .a(data -> !data.c())
            .b(
                data -> { return repository.saveUserProfile(data.b(), data.a()); }
            )
            .a(throwable -> { loadingSubject.onNext(false); })
            .c(k_2.l())
            .a(success -> signInSuccessSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // On guest sign in without migration, if flagged, finish directly
        remoteData.a(SeriesListMapper::c)
            .a(throwable -> { loadingSubject.onNext(false); })
            .c(k_2.l())
            .a(success -> signInSuccessSubject.onNext(true),
                throwable -> tracker.error(this, throwable)),

        // Navigate to main on signInSuccess subject
        signInSuccessSubject
            .a(unit -> a(LoginView::navigateToMain),
                throwable -> tracker.error(this, throwable)),

        // Hide loading on signInSuccess
        signInSuccessSubject
            .a(unit -> loadingSubject.onNext(false),
                throwable -> tracker.error(this, throwable)),

        // Loading state listener
        loadingSubject
            .a(loading -> a(view -> view.setLoading(loading)),
                throwable -> tracker.error(this, throwable)),

        // Disable buttons state
        loadingSubject.a(loading -> a(view -> view.setButtonsEnabled(!loading)),
            throwable -> tracker.error(this, throwable))
    );

    // init is called only after every subscription above exists.
    a(LoginView::init);
  }

  void requestGoogleSignIn() {
    a(LoginView::startGoogleSignIn);
  }

  void onGuestLoginRequested() {
    // A fresh Object each time; the value itself is never read.
    guestLoginSubject.onNext(new Object());
  }

  @Override public void a() {
    disposables.a();
  }

  void onFirebaseUserReceived(com.google.firebase.auth.c_2 firebaseUser) {
    googleUserSubject.onNext(firebaseUser);
  }
}
