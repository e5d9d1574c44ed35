/*
 * Provides the login screen's presenter and Google sign-in helper for the Dagger factories,
 * keeping the activity it was created with for the helper.
 */
package com.dornetor.tvaddict.features.login.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dornetor.tvaddict.features.login.LoginPresenter;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.h.migration.UserMigrator;
import com.dornetor.tvaddictfree2.R;

public class LoginModule {
  private final FragmentActivity activity;

  public LoginModule(FragmentActivity activity) {
    this.activity = activity;
  }

  LoginPresenter provideLoginPresenter(
      RemoteDataSource repository,
      Logger tracker,
      UserMigrator authService) {
    return new LoginPresenter(repository, tracker, authService);
  }

  GoogleSignInHelper provideGoogleSignInHelper(Logger tracker, Context context) {
    // The helper gets the default_web_client_id string resource, the application context from the
    // passed Context, and the stored activity.
    return new GoogleSignInHelper(tracker, context.getString(R.string.default_web_client_id),
        context.getApplicationContext(), activity);
  }
}
