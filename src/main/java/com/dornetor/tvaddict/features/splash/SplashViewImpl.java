/*
 * Carries out splash navigation: each method starts either LoginActivity or MainActivity3000 from
 * the object D returns, then calls finish on that object.
 */
package com.dornetor.tvaddict.features.splash;

import com.dornetor.tvaddict.features.login.LoginActivity;
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000;

import j.a.g_2;
import j.a.i.a_2;

class SplashViewImpl extends g_2<SplashPresenter> implements SplashView {

    SplashViewImpl(a_2 activity, SplashPresenter presenter) {
        super(activity, presenter);
    }

    @Override public void showLogin() {
        // Calling finish after startActivity means that pressing back on the next screen does not
        // return to the splash screen.
        D().startActivity(LoginActivity.createIntent(D()));
        D().finish();
    }

    @Override public void showMain() {
        D().startActivity(MainActivity3000.Launcher.createIntent(D()));
        D().finish();
    }
}
