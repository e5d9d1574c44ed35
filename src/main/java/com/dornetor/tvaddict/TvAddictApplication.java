/*
 * Sets up the app process by registering Crashlytics through Fabric before the superclass startup,
 * then initializing Joda time zone data and Koin modules, while a() builds the component from an
 * AppModule.
 */
package com.dornetor.tvaddict;

import com.crashlytics.android.Crashlytics;
import com.dornetor.tvaddict.di2.AppComponentImpl;
import com.dornetor.tvaddict.di2.AppModule;

import io.fabric.sdk.android.Fabric;

public class TvAddictApplication extends j.a.i.b_2 {

    // Builds the application's component from the app module.
    @Override
    protected j.a.j.a_2 a() {
        AppComponentImpl.Builder appComponent = AppComponentImpl.builder();
        // The module gets the application context, not an activity, so it never holds a
        // short-lived screen.
        appComponent.appModule(new AppModule(this.getApplicationContext()));
        return appComponent.build();
    }

    @Override
    public void onCreate() {
        Fabric.with(this, new Crashlytics());
        super.onCreate();
        net.danlew.android.joda.JodaTimeAndroid.init(this);
        org.koin.android.ext.android.KoinAndroidExtKt.startKoin(this, this, KoinModulesKt.getKoinModules());
    }
}
