package com.dornetor.tvaddict.features.splash;

import e.b_2;

/**
 * Only the presenter is injected; service and config reach it through its constructor.
 */
public final class SplashActivityInjector implements b_2<SplashActivity> {

    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
