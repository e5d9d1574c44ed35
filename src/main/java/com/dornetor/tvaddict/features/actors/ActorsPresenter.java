/*
 * Drives the cast screen through Rx subjects. loadSeries pushes a retry signal and a series id;
 * the id stream shows the loading indicator, fetches actors on the io scheduler, sorts them by
 * sortOrder on the computation scheduler and publishes the list to a BehaviorSubject. That
 * subject's subscribers hand the list to the view and report an empty list as a loading error. The
 * retry stream swaps each signal for an interstitial ad lookup and passes each result to the view;
 * c() wires all of this before asking the view to set up.
 */
package com.dornetor.tvaddict.features.actors;

import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j.a.a_2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActorsPresenter extends a_2<ActorsView> {
    private final ActorRepository useCase;
    private final Logger settings;
    private final AdSource adController;

    /**
     * PublishSubjects keep nothing, so ids and retry signals sent before c() subscribes are lost.
     */
    private final Subject<Integer> seriesIdSubject = PublishSubject.create();
    private final Subject<Object> retrySubject = PublishSubject.create();
    /**
     * BehaviorSubject holds the last sorted list, so if c() subscribes again after a() cleared
     * everything, that list is replayed to the view at once.
     */
    private final Subject<List<ActorItem>> actorsSubject = BehaviorSubject.create();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ActorsPresenter(ActorRepository repository, Logger settings, AdSource adRepository) {
        this.useCase = repository;
        this.settings = settings;
        this.adController = adRepository;
    }

    @Override protected void c() {
        // A failed ad lookup ends that attempt as an empty stream instead of terminating the retry
        // chain. PassThroughFunction hands this same Observable back for every retry signal, so
        // flatMap subscribes to it again each time.
        Observable adRequest = adController.getAdInformation(AdSource.AdFormat.INTERSTITIAL)
                .onErrorResumeNext(Observable.empty());

        // Because of the addAll order, the loading-indicator subscriber receives each id before
        // the fetch subscriber. A failed getActors call becomes an empty list, which reaches
        // actorsSubject and is then shown as a loading error. flatMap lets fetches for different
        // ids overlap, and their results arrive in completion order. The sort is ascending by
        // sortOrder, so orders 3, 1, 2 come out as 1, 2, 3.
        subscriptions.addAll(
                seriesIdSubject.subscribe((Consumer<Integer>) id -> a(v -> v.setLoading(true))),

                seriesIdSubject.flatMap(id -> useCase.getActors(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturnItem(Collections.emptyList())
                )
                .flatMapSingle(actors -> Observable.fromIterable(actors)
                        .sorted((Comparator<ActorItem>) (a1, a2) -> Integer.compare(a1.sortOrder(), a2.sortOrder())) //sort ascending
                        .toList()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((Consumer<List>) actorsSubject::onNext, (Consumer<Throwable>) t -> settings.error(this, t)),

                actorsSubject.subscribe((Consumer<List<ActorItem>>) actors ->  a(view -> {
                    // The list is shown before the indicator is hidden, including an empty list,
                    // which the next subscriber also reports as an error.
                    view.showActors(actors);
                    view.setLoading(false);
                })),

                actorsSubject.filter((Predicate<List<ActorItem>>) List::isEmpty)
                        .subscribe((Consumer<List<ActorItem>>) actors -> a(ActorsView::showLoadingError)),

                retrySubject.flatMap(new PassThroughFunction(adRequest))
                        .subscribe((Consumer<AdInformation>) place -> a(v -> v.showAdRequest(place)))
        );

        // The view is set up only after the subscriptions exist, because setupViews calls
        // loadSeries and the PublishSubjects would drop anything sent earlier.
        a(ActorsView::setupViews);
    }

    void retry() {
        // This only forwards to the view, whose onRetryRequested drives the view's own ad display
        // stream; no actors are fetched again.
        a(ActorsView::onRetryRequested);
    }

    @Override public void a() {
        // The view's subscriptions are cleared first, then the presenter's; clear() leaves the
        // CompositeDisposable usable, so a later c() can add to it again.
        a(ActorsView::clearSubscriptions);
        subscriptions.clear();
    }

    void loadSeries(int seriesId) {
        // The retry signal goes out first, so the ad lookup is subscribed before the loading
        // indicator and the actor fetch start.
        retrySubject.onNext(true);
        seriesIdSubject.onNext(seriesId);
    }
}
