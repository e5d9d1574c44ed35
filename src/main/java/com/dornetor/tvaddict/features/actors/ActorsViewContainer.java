package com.dornetor.tvaddict.features.actors;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q;

import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;
import com.dornetor.tvaddictfree2.R;

import d.d.a.c.b.a.e_2;

import f.a.d0.a_2;
import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.x.f_2;
import f.a.x.i_2;

import j.a.g_2;

import java.util.List;

/**
 * Owns three subjects and their subscriptions. An ad is requested when a series loads and shown on
 * a later retry.
 */
class ActorsViewContainer extends g_2<ActorsPresenter> implements ActorsView {
    private final ActorsAdapter adapter;
    private final int seriesId;
    private final String seriesName;
    private final AdLoader repository;
    private final SnackbarFactory appComponent;
    Toolbar toolbar;
    RecyclerView actorsRecyclerView;
    View loadingImage;
    private final c_2<InterstitialAd> adSubject = a_2.n();
    private final c_2<AdInformation> placeSubject = b_2.n();
    private final c_2<Object> retrySubject = b_2.n();
    private final f.a.w.a_2 subscriptions = new f.a.w.a_2();

    ActorsViewContainer(j.a.i.a_2 target, ActorsPresenter presenter, ImageLoader imageLoader,
            int seriesId, String seriesName, AdLoader repository, SnackbarFactory appComponent) {
        super(target, presenter);
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.adapter = new ActorsAdapter(imageLoader);
        this.repository = repository;
        this.appComponent = appComponent;
    }

    @Override public void showLoadingError() {
        Snackbar snackbar = appComponent.makeSnackbar(actorsRecyclerView, R.string.actors_loading_failed, Snackbar.LENGTH_INDEFINITE);
        // The snackbar retry calls loadSeries, which re-emits the retry request and the series id
        // in the presenter, so a new ad request goes out too.
        snackbar.setAction(R.string.retry, v -> E().loadSeries(seriesId));
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts.
        snackbar.l();
    }

    @Override public void setupViews() {
        // This must run first: every view field below is null until bind assigns it.
        ButterKnife.bind(this, D());
        D().a(toolbar);
        D().d().b(this.seriesName);

        new q().a(actorsRecyclerView);
        actorsRecyclerView.setLayoutManager(new LinearLayoutManager(D(), LinearLayoutManager.HORIZONTAL, false));
        actorsRecyclerView.setAdapter(adapter);

        // On retry, the latest interstitial is shown only if it has loaded. Each placement creates
        // a new interstitial and feeds it into adSubject. A value of 0 from the recycler stream
        // calls presenter.retry().
        subscriptions.a(
                retrySubject.b(o -> adSubject).a((i_2<InterstitialAd>) InterstitialAd::isLoaded)
                        .d((f_2<InterstitialAd>) InterstitialAd::show),
                placeSubject.f(adRequest -> repository.createInterstitial(adRequest, D()).a(f.a.q.e()))
                        .d((f_2<InterstitialAd>) adSubject::onNext),
                e_2.b(actorsRecyclerView).a((i_2<Integer>) position -> position ==  0)
                        .d((f_2<Integer>) noSwipes -> E().retry())
        );

        // Loading starts only after the subscriptions above exist, so the ad placement it triggers
        // reaches placeSubject.
        E().loadSeries(seriesId);
    }

    @Override public void showActors(List<ActorItem> actors) {
        adapter.setActors(actors);
    }

    @Override public void onRetryRequested() {
        retrySubject.onNext(true);
    }

    @Override public void showAdRequest(AdInformation placement) {
        placeSubject.onNext(placement);
    }

    @Override public void clearSubscriptions() {
        // Disposes all three subscriptions; the presenter's a() calls this before disposing its
        // own.
        subscriptions.a();
    }

    @Override public void setLoading(boolean state) {
        loadingImage.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
