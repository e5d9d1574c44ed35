/*
 * Calls the presenter makes on its screen: setup, loading and button state, Google sign-in, errors
 * and navigation.
 */
package com.dornetor.tvaddict.features.login;

import j.a.b_2;

interface LoginView extends b_2 {
  void init();

  void setButtonsEnabled(boolean enabled);

  void startGoogleSignIn();

  void navigateToMain();

  void showGoogleSignInError(Throwable throwable);

  void showGuestLoginError(Throwable throwable);

  void setLoading(Boolean isLoading);
}
