/*
 * Implements the linking screen on the activity. It forwards the sign-in button press to the
 * presenter and starts sign-in through the helper when asked. It turns the activity result into
 * credentials for the presenter. Outcomes show as short toasts.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.GoogleAuthProvider;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import mvp.base.ViewContainer;
import mvp.base.activity.MvpActivity;

class LinkGuestAccountViewContainer extends ViewContainer<LinkGuestAccountPresenter> implements
    LinkGuestAccountView {

  private final GoogleSignInHelper signInHelper;
  private final Logger appComponent;
  /**
   * Set by the view binding, which also wires this button's clicks to onSignInButtonPressed.
   */
  SignInButton signInButton;

  LinkGuestAccountViewContainer(MvpActivity activity,
      LinkGuestAccountPresenter presenter, GoogleSignInHelper signInHelper, Logger appComponent) {
    super(activity, presenter);
    this.signInHelper = signInHelper;
    this.appComponent = appComponent;
  }

  @Override
  public void bindViews() {
    ButterKnife.bind(this, getActivity());
  }

  @Override
  public void startSignIn() {
    signInHelper.startSignIn();
  }

  @Override
  public void showLinkFailed() {
    Toast.makeText(getActivity(), "Linking account failed", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showAlreadyLinked() {
    Toast.makeText(getActivity(), "This account is already linked with the app", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void finishWithSuccess() {
    // Setting RESULT_OK before finish lets a caller that started this screen for a result see
    // success.
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  void onSignInButtonPressed() {
    getPresenter().requestSignIn();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result passes through the helper; the account's ID token becomes a Google
    // credential with no access token. If the account has no display name, the builder's null
    // check throws inside map, the error is logged and nothing reaches the presenter.
    signInHelper.handleSignInResult(requestCode, data)
        .flatMapObservable(account -> Observable.just(
            GoogleAuthProvider.getCredential(account.getIdToken(), null))
            .map(credential ->
                UserCredentials.builder()
                    .setAuthCredential(credential)
                    .setDisplayName(account.getDisplayName()).build())
        ).subscribe((Consumer<UserCredentials>) credentials -> getPresenter().emitCredentials(credentials),
        (Consumer<Throwable>) e -> appComponent.error(this, e));
  }
}
