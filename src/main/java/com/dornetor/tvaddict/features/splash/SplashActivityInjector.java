/*
 * Single static setter that writes the given presenter into a SplashActivity's protected field.
 */
package com.dornetor.tvaddict.features.splash;


public final class SplashActivityInjector {

    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
