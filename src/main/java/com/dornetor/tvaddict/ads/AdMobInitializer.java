/*
 * Tracks whether MobileAds has been initialized, in a BehaviorSubject that starts at false. The
 * constructor already runs the setup and pushes true, and initialize() runs the setup again only
 * if the latest value is still false.
 */
package com.dornetor.tvaddict.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

class AdMobInitializer implements AdInitializer {
    private final Context context;
    private final String adUnitId;
    /**
     * A BehaviorSubject replays the latest flag to each new subscriber, which lets initialize()
     * read the current state with take(1) and then complete.
     */
    private Subject<Boolean> initialized = BehaviorSubject.createDefault(false);

    AdMobInitializer(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        initializeMobileAds(context, adUnitId);
    }

    @Override
    public Observable<Boolean> isInitialized() {
        return initialized;
    }

    @Override
    public Completable initialize() {
        return initialized
                .take(1)
                .filter((Predicate<Boolean>) initializer -> !initializer)
                .flatMapCompletable(initializer -> Completable.fromAction(() -> initializeMobileAds(context, adUnitId)));
    }

    private void initializeMobileAds(Context context, String adUnitId) {
        MobileAds.initialize(context, adUnitId);
        initialized.onNext(true);
    }
}
