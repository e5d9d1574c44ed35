/*
 * View side of the cast screen. setupViews binds the layout, titles the toolbar with the series
 * name, turns the RecyclerView into a horizontal snapping list backed by ActorsAdapter and asks
 * the presenter to load the series. Each placement sent by the presenter becomes an interstitial
 * held in adSubject. Whenever scrolling comes to rest, presenter.retry() comes back as
 * onRetryRequested, and the retry chain shows interstitials that have finished loading. The
 * snackbar action reloads the same series.
 */
package com.dornetor.tvaddict.features.actors;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;
import com.dornetor.tvaddictfree2.R;

import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j.a.g_2;

import java.util.List;

class ActorsViewContainer extends g_2<ActorsPresenter> implements ActorsView {
    private final ActorsAdapter adapter;
    private final int seriesId;
    private final String seriesName;
    private final AdLoader repository;
    private final SnackbarFactory appComponent;
    Toolbar toolbar;
    RecyclerView actorsRecyclerView;
    View loadingImage;
    /**
     * BehaviorSubject keeps the newest interstitial, so a retry that subscribes later still
     * receives it immediately.
     */
    private final Subject<InterstitialAd> adSubject = BehaviorSubject.create();
    /**
     * PublishSubject, so placements sent before setupViews subscribes are dropped.
     */
    private final Subject<AdInformation> placeSubject = PublishSubject.create();
    private final Subject<Object> retrySubject = PublishSubject.create();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    ActorsViewContainer(j.a.i.a_2 target, ActorsPresenter presenter, ImageLoader imageLoader,
            int seriesId, String seriesName, AdLoader repository, SnackbarFactory appComponent) {
        super(target, presenter);
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        // The adapter is created here but only attached to the list in setupViews, once the
        // RecyclerView field has been bound.
        this.adapter = new ActorsAdapter(imageLoader);
        this.repository = repository;
        this.appComponent = appComponent;
    }

    @Override public void showLoadingError() {
        // An indefinite snackbar stays up until it is acted on or dismissed; its action reloads
        // the same seriesId, which runs both the ad lookup and the actor fetch again.
        Snackbar snackbar = appComponent.makeSnackbar(actorsRecyclerView, R.string.actors_loading_failed, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, v -> E().loadSeries(seriesId));
        snackbar.show();
    }

    @Override public void setupViews() {
        // This must run first, because toolbar, actorsRecyclerView and loadingImage stay null
        // until ActorsViewContainer_ViewBinding fills them.
        ButterKnife.bind(this, D());
        D().setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar installed on the line above, which is why it
        // can be used directly here.
        D().getSupportActionBar().setTitle(this.seriesName);

        // LinearSnapHelper settles the list on a single item after each fling or drag.
        new LinearSnapHelper().attachToRecyclerView(actorsRecyclerView);
        actorsRecyclerView.setLayoutManager(new LinearLayoutManager(D(), LinearLayoutManager.HORIZONTAL, false));
        actorsRecyclerView.setAdapter(adapter);

        // Each retry signal subscribes flatMap to adSubject, receiving its latest interstitial at
        // once and any later ones as they arrive; only those that report isLoaded are shown. A
        // failed createInterstitial becomes Single.never(), so that placement yields no ad and the
        // stream stays alive. Scroll state 0 is the idle state, so each time the list stops moving
        // the presenter's retry runs.
        subscriptions.addAll(
                retrySubject.flatMap(o -> adSubject).filter((Predicate<InterstitialAd>) InterstitialAd::isLoaded)
                        .subscribe((Consumer<InterstitialAd>) InterstitialAd::show),
                placeSubject.flatMapSingle(adRequest -> repository.createInterstitial(adRequest, D()).onErrorResumeNext(Single.never()))
                        .subscribe((Consumer<InterstitialAd>) adSubject::onNext),
                RxRecyclerView.scrollStateChanges(actorsRecyclerView).filter((Predicate<Integer>) position -> position ==  0)
                        .subscribe((Consumer<Integer>) noSwipes -> E().retry())
        );

        // Loading starts only after the three chains above exist, so the placement that loadSeries
        // triggers finds placeSubject subscribed.
        E().loadSeries(seriesId);
    }

    @Override public void showActors(List<ActorItem> actors) {
        adapter.setActors(actors);
    }

    @Override public void onRetryRequested() {
        // The value true carries no meaning; only the signal matters.
        retrySubject.onNext(true);
    }

    @Override public void showAdRequest(AdInformation placement) {
        placeSubject.onNext(placement);
    }

    @Override public void clearSubscriptions() {
        // clear() disposes all three chains but allows a later setupViews to subscribe again.
        subscriptions.clear();
    }

    @Override public void setLoading(boolean state) {
        // GONE, unlike INVISIBLE, also frees the space the indicator takes up in the layout.
        loadingImage.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
