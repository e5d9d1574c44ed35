/*
 * Supplies the splash presenter by building a new SplashPresenter from the remote data source and
 * preferences passed in; the component gets both from its parent.
 */
package com.dornetor.tvaddict.features.splash.component;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.splash.SplashPresenter;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

public class SplashModule {

    SplashPresenter providePresenter(RemoteDataSource service, AppPreferences config) {
        return new SplashPresenter(service, config);
    }
}
