/*
 * Drives the linking flow. Credentials pushed in by the view go through a subject into a stream
 * that checks them with the remote data source. On success it sets the display name and tells the
 * view to finish, and failures become view messages. The subscription lives in a composite
 * disposable that bindSubscriptions fills and unbind clears, so binding must come before any
 * credentials are emitted.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import mvp.base.Presenter;

public class LinkGuestAccountPresenter extends Presenter<LinkGuestAccountView> {

  private final RemoteDataSource userRepository;
  /**
   * A PublishSubject keeps no history, so credentials emitted while no subscription is bound are
   * dropped.
   */
  private Subject<UserCredentials> credentialsSubject = PublishSubject.create();
  private final Logger appComponent;
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public LinkGuestAccountPresenter(RemoteDataSource userRepository, Logger appComponent) {
    this.userRepository = userRepository;
    this.appComponent = appComponent;
  }

  private void handleLinkError(Throwable e) {
    // A FirebaseAuthUserCollisionException picks the already-linked message; any other error picks
    // the generic failure message.
    if (e instanceof FirebaseAuthUserCollisionException) {
      withView(LinkGuestAccountView::showAlreadyLinked);
    } else {
      withView(LinkGuestAccountView::showLinkFailed);
    }
  }

  @Override
  protected void bindSubscriptions() {
      // Errors are handled inside flatMap and replaced with an empty stream, so one failed check
      // shows a message but leaves the outer subscription alive for the next attempt; the mapper
      // swaps the check's result for the credentials that produced it.
      disposables.add(credentialsSubject
          .flatMap(credentials -> userRepository.isUserVerified(credentials.getAuthCredential())
              .map(new LinkAccountMapper(credentials))
              .doOnError((Consumer<Throwable>) e -> withView(view -> handleLinkError(e)))
              .onErrorResumeNext(Observable.empty())
          )
          .subscribe((Consumer<UserCredentials>) this::linkAccount,
              (Consumer<Throwable>) e -> appComponent.error(this, e)
          ));
    withView(LinkGuestAccountView::bindViews);
  }

  void emitCredentials(UserCredentials credentials) {
    credentialsSubject.onNext(credentials);
  }

  void requestSignIn() {
    withView(LinkGuestAccountView::startSignIn);
  }

  private void linkAccount(UserCredentials credentials) {
    userRepository.setDisplayName(credentials.getDisplayName())
        .subscribe((Consumer<Task<Void>>) task -> appComponent.debug(this, "Display name changed"),
            (Consumer<Throwable>) e -> appComponent.error(this, e));
    // The view finishes right away; the display-name call above runs on its own and its outcome is
    // only logged.
    withView(LinkGuestAccountView::finishWithSuccess);
  }

  @Override
  public void unbind() {
    // clear disposes the subscription but keeps the container usable, so a later bindSubscriptions
    // can add a fresh one.
    disposables.clear();
  }
}
