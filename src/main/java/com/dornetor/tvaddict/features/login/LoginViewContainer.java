/*
 * Puts the login screen's views behind LoginView: it binds the buttons and progress bar with
 * ButterKnife, forwards taps to the presenter, shows errors as toasts and starts the main screen.
 * It also takes the Google sign-in result in a(int, int, Intent) and sends the resulting
 * credential to the presenter.
 */
package com.dornetor.tvaddict.features.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.ButterKnife;

import com.google.android.gms.common.SignInButton;
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;

import j.a.g_2;
import j.a.i.a_2;

class LoginViewContainer extends g_2<LoginPresenter>
    implements LoginView {
  private final Logger tracker;
  private final GoogleSignInHelper signInHelper;

  /**
   * Null until init binds them, so setButtonsEnabled and setLoading need init to have run first.
   */
  SignInButton signInButton;
  Button guestLoginButton;
  ContentLoadingProgressBar loginProgressBar;

  LoginViewContainer(final a_2 mainActivity,
      final LoginPresenter loginPresenter,
      final GoogleSignInHelper signInHelper,
      final Logger tracker) {
    super(mainActivity, loginPresenter);
    this.signInHelper = signInHelper;
    this.tracker = tracker;
  }

  @Override public void init() {
    ButterKnife.bind(this, D());
    signInButton.setSize(SignInButton.SIZE_WIDE);
    loginProgressBar.hide();
  }

  @Override public void setButtonsEnabled(boolean enabled) {
    signInButton.setEnabled(enabled);
    guestLoginButton.setEnabled(enabled);
  }

  @Override public void startGoogleSignIn() {
    signInHelper.startSignIn();
  }

  void onGuestLoginClick() {
    tracker.debug(this, "Pressed");
    E().onGuestLoginRequested();
  }

  void onSignInButtonPressed() {
    tracker.debug(this, "Pressed");
    E().requestGoogleSignIn();
  }

  @Override public void navigateToMain() {
    D().startActivity(MainActivity3000.Launcher.createIntent(D()));
    D().finish();
  }

  @Override public void showGoogleSignInError(Throwable throwable) {
    Toast.makeText(D(), "Google sign in failed", Toast.LENGTH_SHORT).show();
  }

  @Override public void showGuestLoginError(Throwable throwable) {
    // If the throwable has no message, Java string concatenation shows it as "Guest sign in failed
    // null".
    Toast.makeText(D(), "Guest sign in failed " + throwable.getMessage(), Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void setLoading(Boolean isLoading) {
    // Unboxing a null Boolean would throw; the presenter only pushes true or false.
    if (isLoading) {
      loginProgressBar.show();
    } else {
      loginProgressBar.hide();
    }
  }

  @Override public void a(int requestCode, int resultCode, Intent data) {
    // resultCode is not passed on, since the helper reads only the request code and data. Errors
    // in the result go to the tracker rather than the view.
    super.a(requestCode, resultCode, data);
    signInHelper.handleSignInResult(requestCode, data)
        .map(acct -> com.google.firebase.auth.m_2.a(acct.getIdToken(), null))
        .subscribe(phoneCredentials -> E().onFirebaseUserReceived(phoneCredentials),
            throwable -> tracker.error(LoginViewContainer.this, throwable));
  }
}
