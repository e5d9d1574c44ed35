package com.dornetor.tvaddict.features.splash;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;

import j.a.a_2;

public class SplashPresenter extends a_2<SplashView> {

    private final c_2<Boolean> loggedInSubject = b_2.n();
    private final c_2<Object> readySubject = b_2.n();
    private final f.a.w.a_2 disposables = new f.a.w.a_2();

    private final RemoteDataSource service;
    private final AppPreferences config;


    public SplashPresenter(RemoteDataSource service, AppPreferences config) {
        this.service = service;
        this.config = config;
    }

    /**
     * All subscriptions are registered before the ready signal below. The two loggedInSubject
     * branches split on the value: true shows main, false shows login, and an error on either
     * shows login.
     */
    @Override protected void c() {
        // Once ready, the login check decides between the main and the login screen;
        // a failed check counts as not logged in.
        disposables.a(
                readySubject.b(o -> service.checkLoggedIn().c(k_2.d(false)))
                 .a(loggedInSubject::onNext, Throwable::printStackTrace),
                loggedInSubject
                        .a(b -> b)
                        .a(loggedIn -> a(SplashView::showMain),
                           error -> a(SplashView::showLogin)),
                loggedInSubject
                        .a(b -> !b)
                        .a(loggedIn -> a(SplashView::showLogin),
                           error -> a(SplashView::showLogin)));

        if (config.shouldClear()) {
            config.clear();
        }

        // Sent only after the clear step, so the login check starts after any clearing.
        readySubject.onNext(true);
    }

    @Override public void a() {
        disposables.a();
    }


}
