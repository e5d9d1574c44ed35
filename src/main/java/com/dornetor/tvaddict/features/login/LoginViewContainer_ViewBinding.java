/*
 * Binds the login views by id for LoginViewContainer through ButterKnife, wiring the sign-in and
 * guest buttons to its click methods and setting the progress bar field.
 */
package com.dornetor.tvaddict.features.login;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;
import com.dornetor.tvaddictfree2.R;

public class LoginViewContainer_ViewBinding implements Unbinder {
  public LoginViewContainer_ViewBinding(final LoginViewContainer target, View source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a SignInButton, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onSignInButtonPressed'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not reach onSignInButtonPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.guestLoginButton, "field 'guestLoginButton' and method 'onGuestLoginClick'");
    target.guestLoginButton = Utils.castView(view, R.id.guestLoginButton, "field 'guestLoginButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuestLoginClick();
      }
    });
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.loginProgressBar, "field 'loginProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
