/*
 * Static setters that the Dagger component calls to write the presenter, Google sign-in helper and
 * tracker straight into a LoginActivity's protected fields; each one just assigns, with no null
 * check.
 */
package com.dornetor.tvaddict.features.login;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;


public final class LoginActivityMembersInjector {
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSignInHelper(LoginActivity instance, GoogleSignInHelper signInHelper) {
    instance.signInHelper = signInHelper;
  }

  public static void injectTracker(LoginActivity instance, Logger tracker) {
    instance.tracker = tracker;
  }
}
