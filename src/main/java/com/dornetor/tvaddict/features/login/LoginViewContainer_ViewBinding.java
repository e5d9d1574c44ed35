package com.dornetor.tvaddict.features.login;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.google.android.gms.common.SignInButton;
import com.dornetor.tvaddictfree2.R;

/**
 * The description strings name the field and handler each view serves. Keep them in step with
 * renames in LoginViewContainer.
 */
public class LoginViewContainer_ViewBinding implements Unbinder {
  public LoginViewContainer_ViewBinding(final LoginViewContainer target, View source) {
    View view;
    // Both buttons are bound as fields and also get click listeners. The progress bar is bound
    // only as a field.
    view = c_2.a(source, R.id.sign_in_button, "field 'signInButton' and method 'onSignInButtonPressed'");
    target.signInButton = c_2.a(view, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onSignInButtonPressed();
      }
    });
    view = c_2.a(source, R.id.guestLoginButton, "field 'guestLoginButton' and method 'onGuestLoginClick'");
    target.guestLoginButton = c_2.a(view, R.id.guestLoginButton, "field 'guestLoginButton'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onGuestLoginClick();
      }
    });
    target.loginProgressBar = c_2.b(source, R.id.loginProgressBar, "field 'loginProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
