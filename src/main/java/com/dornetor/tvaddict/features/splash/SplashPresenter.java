/*
 * Decides where the app goes after launch. On c, it subscribes three chains to two
 * PublishSubjects, marks a first boot as complete in the preferences, and then emits on
 * readySubject. That signal triggers service.isLoggedIn, whose result is fed into loggedInSubject
 * and routed to showMain for true or showLogin for false. The a override disposes every
 * subscription held in disposables.
 */
package com.dornetor.tvaddict.features.splash;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import j.a.a_2;

public class SplashPresenter extends a_2<SplashView> {

    /**
     * PublishSubject keeps no past values, so anything emitted before a subscriber exists is lost.
     */
    private final Subject<Boolean> loggedInSubject = PublishSubject.create();
    private final Subject<Object> readySubject = PublishSubject.create();
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private final RemoteDataSource service;
    private final AppPreferences config;


    public SplashPresenter(RemoteDataSource service, AppPreferences config) {
        this.service = service;
        this.config = config;
    }

    @Override protected void c() {
        // Once ready, the login check decides between the main and the login screen;
        // a failed check counts as not logged in.
        disposables.addAll(
                readySubject.flatMap(o -> service.isLoggedIn().onErrorResumeNext(Observable.just(false)))
                 .subscribe(loggedInSubject::onNext, Throwable::printStackTrace),
                loggedInSubject
                        .filter(b -> b)
                        .subscribe(loggedIn -> a(SplashView::showMain),
                           error -> a(SplashView::showLogin)),
                loggedInSubject
                        .filter(b -> !b)
                        .subscribe(loggedIn -> a(SplashView::showLogin),
                           error -> a(SplashView::showLogin)));

        if (config.isFirstBootOfApp()) {
            config.markFirstBootComplete();
        }

        // This is emitted only after the subscriptions above exist; emitting it before addAll
        // would reach no subscriber, and no screen would open.
        readySubject.onNext(true);
    }

    @Override public void a() {
        // clear disposes the subscriptions but leaves the container usable, so a later c can add
        // new ones.
        disposables.clear();
    }


}
