/*
 * Android view side of the upcoming-episodes screen. It builds the list and the banner, forwards
 * row taps to selectEpisode and retry taps to refresh, and turns the presenter's calls into widget
 * changes. Ads pass through a subject, so each AdInformation becomes an AdRequest from AdLoader
 * before the banner loads it. The subscriptions made in initView last until unsubscribe clears
 * them.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.common.widgets.TvAddictLoadingImageView;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import j.a.e_2;

import java.util.List;

public class UpcomingEpisodesViewContainer extends e_2<UpcomingEpisodesPresenter> implements UpcomingEpisodesView {

    private final ImageLoader imageLoader;
    private final Logger logger;
    private final AdLoader adLoader;

    private final Subject<AdInformation> adRelay = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private UpcomingEpisodesRecyclerAdapter adapter;

    RecyclerView upcomingEpisodesRecyclerView;

    AdView upcomingEpisodesAdView;

    TvAddictLoadingImageView loadingImage;

    public UpcomingEpisodesViewContainer(
            j.a.i.a_2 scopeProvider,
            UpcomingEpisodesPresenter presenter,
            ViewGroup parentLayout,
            ImageLoader imageLoader,
            Logger logger,
            AdLoader adLoader) {
        super(scopeProvider, presenter, parentLayout, R.layout.viewcontainer_upcoming_episodes);
        this.imageLoader = imageLoader;
        this.logger = logger;
        this.adLoader = adLoader;
    }

    @Override
    public void initView() {
        // Binding comes first because every following line uses the bound views.
        ButterKnife.bind(this, D());
        adapter = new UpcomingEpisodesRecyclerAdapter(D(), imageLoader);
        upcomingEpisodesRecyclerView.setLayoutManager(new LinearLayoutManager(D()));
        // Fixed size tells the RecyclerView that content changes do not resize it, which spares a
        // full layout on each diff update.
        upcomingEpisodesRecyclerView.setHasFixedSize(true);
        upcomingEpisodesRecyclerView.setAdapter(adapter);
        disposables.addAll(
                adapter.getEpisodeClicks()
                        .subscribe((Consumer<UpcomingEpisode>) episode -> E().selectEpisode(episode),
                                (Consumer<Throwable>) error -> logger.error(this, error)),
                adRelay.flatMapSingle(adInformation -> adLoader.createAdRequest(adInformation)
                        .onErrorResumeNext(Single.never())
                )
                        .subscribe((Consumer<AdRequest>) adRequest -> upcomingEpisodesAdView.loadAd(adRequest))
        );
        // The refresh goes last, after the list and the click wiring are ready.
        // UpcomingEpisodesPresenter.c() subscribes to its refresh subject before passing initView
        // to a(...), so this signal is not lost.
        E().refresh();
    }

    @Override
    public void showEpisodes(List<UpcomingEpisode> upcomingEpisodes) {
        adapter.setEpisodes(upcomingEpisodes);
    }

    @Override
    public void unsubscribe() {
        // clear() keeps the container usable, so a later initView can add fresh subscriptions.
        disposables.clear();
    }

    @Override
    public void showError() {
        Snackbar snackbar = Snackbar.make(
                upcomingEpisodesRecyclerView, R.string.seasons_error, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, view -> E().refresh());
        snackbar.show();
    }

    @Override
    public void openEpisodes(UpcomingEpisode episode) {
        D().startActivity(
                EpisodesActivity.newIntent(D(),
                        episode.getSeriesId(),
                        episode.getSeasonNumber(),
                        episode.getId(),
                        episode.getSeriesName()));
    }

    @Override
    public void showAd(AdInformation adInformation) {
        adRelay.onNext(adInformation);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Set true when an episode load subscribes, and false on its result or its error.
        loadingImage.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideAd() {
        upcomingEpisodesAdView.setVisibility(View.GONE);
    }
}
