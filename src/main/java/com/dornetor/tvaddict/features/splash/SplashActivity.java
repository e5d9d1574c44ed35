/*
 * Start-up screen that builds a splash component from the parent component and receives a
 * SplashPresenter in its presenter field. In onCreate it hands that presenter and a new
 * SplashViewImpl to the base a method, and the view's methods start either the login screen or the
 * main screen.
 */
package com.dornetor.tvaddict.features.splash;

import android.os.Bundle;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.splash.component.DaggerSplashComponent;
import com.dornetor.tvaddict.features.splash.component.SplashComponent;
import com.dornetor.tvaddict.features.splash.component.SplashModule;

import j.a.i.a_2;
import j.a.j.d_2;

public class SplashActivity extends a_2 {

    protected SplashPresenter presenter;

    /**
     * The parent must be an AppComponent, or the cast throws ClassCastException.
     */
    @Override protected d_2 a(j.a.j.a_2 parentComponent) {
        return DaggerSplashComponent.builder()
                                    .appComponent((AppComponent) parentComponent)
                                    .splashModule(new SplashModule())
                                    .build();
    }

    @Override protected Class<? extends d_2> g() {
        return SplashComponent.class;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        a(true);

        SplashViewImpl view = new SplashViewImpl(this, presenter);
        a(presenter, view);
    }
}
