/*
 * Package-private navigation contract for the splash screen: go to the main screen or go to login.
 */
package com.dornetor.tvaddict.features.splash;

import j.a.b_2;

interface SplashView extends b_2 {

    void showMain();

    void showLogin();
}
