/*
 * Hosts the login screen. It builds a Dagger LoginComponent from the application component plus a
 * LoginModule tied to this activity. In onCreate it sets the login layout, then wraps the injected
 * presenter, sign-in helper and tracker in a LoginViewContainer, which it passes with the
 * presenter to a.
 */
package com.dornetor.tvaddict.features.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.login.di.DaggerLoginComponent;
import com.dornetor.tvaddict.features.login.di.LoginComponent;
import com.dornetor.tvaddict.features.login.di.LoginModule;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;
import com.dornetor.tvaddictfree2.R;

public class LoginActivity extends j.a.i.a_2 {
  /**
   * Filled through LoginActivityMembersInjector by the component. onCreate reads all three, so
   * injection must have happened before it runs.
   */
  protected LoginPresenter presenter;
  protected GoogleSignInHelper signInHelper;
  protected Logger tracker;

  // Builds the login component on top of the application component
  @Override
  protected j.a.j.d_2 a(j.a.j.a_2 component) {
    return DaggerLoginComponent.builder()
        .setAppComponent(((AppComponent) component))
        .setLoginModule(new LoginModule(this))
        .build();
  }

  @Override
  protected Class<? extends j.a.j.d_2> g() {
    return LoginComponent.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before the container is built, because its init binds views from this layout.
    setContentView(R.layout.activity_log_in);
    final LoginViewContainer viewContainer =
        new LoginViewContainer(this, presenter, signInHelper, tracker);
    a(presenter, viewContainer);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, LoginActivity.class);
  }
}
