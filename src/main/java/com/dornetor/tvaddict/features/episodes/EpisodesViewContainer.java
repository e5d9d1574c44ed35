/*
 * Implements EpisodesView for the episodes activity: it binds the layout, installs the pager
 * adapter, starts the ad request stream and asks the presenter for the season's episodes. The
 * series id, season number, starting episode id and series name come from the constructor and are
 * reused for every request and retry, so a retry always reloads the same season.
 */
package com.dornetor.tvaddict.features.episodes;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummary;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import j.a.g_2;

import java.util.List;

class EpisodesViewContainer extends g_2<EpisodesPresenter> implements EpisodesView {
    private final int seriesId;
    private final String seriesName;
    private final int episodeId;
    private final int seasonNum;
    private final AdLoader episodeService;
    private EpisodesPagerAdapter pagerAdapter;
    /**
     * Carries ad information from sendAdRequest to the ad request pipeline started in showContent.
     */
    private final Subject<AdInformation> subject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    ViewPager episodesViewPager;
    PagerTitleStrip episodesPagerTitleStrip;
    Toolbar toolbar;
    AdView episodeDetailsAdView;
    View loadingImage;


    EpisodesViewContainer(final EpisodesActivity activity, final EpisodesPresenter presenter,
            final int seriesId, final int seasonNum, final int episodeId, final String seriesName,
            final AdLoader episodeService) {
        super(activity, presenter);
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.episodeId = episodeId;
        this.seasonNum = seasonNum;
        this.episodeService = episodeService;
    }

    @Override public void showContent() {
        // Must run first: every view field used below, including the pager the error snackbars
        // attach to, is null until bound.
        ButterKnife.bind(this, D());

        disposables.addAll(
                subject.flatMapSingle(adInformation -> episodeService.createAdRequest(adInformation).onErrorResumeNext(Single.never()))
                        .subscribe(adRequest -> episodeDetailsAdView.loadAd(adRequest)));

        D().setSupportActionBar(toolbar);
        D().getSupportActionBar().setTitle(seriesName);

        // The adapter is created before requestEpisodes, so showSeasons always has one to fill.
        pagerAdapter = new EpisodesPagerAdapter(D().getSupportFragmentManager(), seriesId);
        episodesViewPager.setAdapter(pagerAdapter);
        E().requestEpisodes(seriesId, seasonNum, episodeId);
    }

    @Override public void setTitle(final String title) {
        D().getSupportActionBar().setSubtitle(title);
    }

    @Override public void showSeasons(final List<EpisodeSummary> episodeSummaries) {
        // Items go into the adapter before publishEpisodes, so the page index found for episodeId
        // points at a page that exists.
        pagerAdapter.setItems(episodeSummaries);
        E().publishEpisodes(episodeId, episodeSummaries);
    }

    @Override public void showEpisodesLoadingError() {
        final Snackbar snackbar = Snackbar.make(episodesViewPager, R.string.episode_season_episodes_loading_error, Snackbar.LENGTH_INDEFINITE);
        // Retry resends the same request, which reruns both the title load and the episode list
        // load in the presenter.
        snackbar.setAction(R.string.retry, view -> E().requestEpisodes(seriesId, seasonNum, episodeId))
                .show();
    }

    @Override public void showSeasonLoadingError() {
        // Shown when the episode list load fails; like the other snackbar, it stays until its
        // action is used or it is dismissed.
        final Snackbar snackbar = Snackbar.make(episodesViewPager, R.string.episode_season_loading_error, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, view -> E().requestEpisodes(seriesId, seasonNum, episodeId))
                .show();
    }

    @Override public void hideAd() {
        episodeDetailsAdView.setVisibility(View.GONE);
    }

    @Override public void sendAdRequest(final AdInformation adInformation) {
        subject.onNext(adInformation);
    }

    @Override public void showPage(final Integer index) {
        // The index comes from the presenter's lookup over the list last passed to showSeasons.
        episodesViewPager.setCurrentItem(index);
    }

    @Override public void setLoading(final boolean loading) {
        loadingImage.setVisibility(loading? View.VISIBLE : View.GONE);
    }
}
