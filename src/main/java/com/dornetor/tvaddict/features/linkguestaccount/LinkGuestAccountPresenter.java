package com.dornetor.tvaddict.features.linkguestaccount;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.x.f_2;

import mvp.base.Presenter;

public class LinkGuestAccountPresenter extends Presenter<LinkGuestAccountView> {

  private final RemoteDataSource userRepository;
  private c_2<UserCredentials> credentialsSubject = b_2.n();
  private final Logger appComponent;
  private final f.a.w.a_2 disposables = new f.a.w.a_2();

  public LinkGuestAccountPresenter(RemoteDataSource userRepository, Logger appComponent) {
    this.userRepository = userRepository;
    this.appComponent = appComponent;
  }

  private void handleLinkError(Throwable e) {
    // A collision exception is shown as already linked. Every other error is shown as a generic
    // failure.
    if (e instanceof FirebaseAuthUserCollisionException) {
      withView(LinkGuestAccountView::showAlreadyLinked);
    } else {
      withView(LinkGuestAccountView::showLinkFailed);
    }
  }

  @Override
  protected void bindSubscriptions() {
      // Each emitted credential is first checked with isUserVerified. On success it maps back to
      // the same credentials and goes to linkAccount; errors are shown to the user.
      disposables.a(credentialsSubject
          .b(credentials -> userRepository.isUserVerified(credentials.getAuthCredential())
              .g(new LinkAccountMapper(credentials))
              .a((f_2<Throwable>) e -> withView(view -> handleLinkError(e)))
              .c(k_2.l())
          )
          .a((f_2<UserCredentials>) this::linkAccount,
              (f_2<Throwable>) e -> appComponent.error(this, e)
          ));
    // Views bind only after the subscription exists. Credentials come from a sign-in started by
    // the bound button.
    withView(LinkGuestAccountView::bindViews);
  }

  void emitCredentials(UserCredentials credentials) {
    credentialsSubject.onNext(credentials);
  }

  void requestSignIn() {
    withView(LinkGuestAccountView::startSignIn);
  }

  private void linkAccount(UserCredentials credentials) {
    userRepository.removeSeriesById(credentials.getDisplayName())
        .a((f_2<Task<Void>>) task -> appComponent.debug(this, "Display name changed"),
            (f_2<Throwable>) e -> appComponent.error(this, e));
    // Runs as soon as the call above is issued, without waiting for its result.
    withView(LinkGuestAccountView::finishWithSuccess);
  }

  @Override
  public void unbind() {
    disposables.a();
  }
}
