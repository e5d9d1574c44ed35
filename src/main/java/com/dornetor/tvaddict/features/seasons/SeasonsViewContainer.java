/*
 * View side of the seasons screen, built by SeasonsActivity. initView binds the views, turns each
 * published ad configuration into a banner ad request, sets up the pager and tabs, and finally
 * calls selectSeason on E() with the series id. The remaining SeasonsView methods fill the pager,
 * toggle the loading animation, hide ads, show the error and open episodes. Episode taps become
 * openEpisode requests on E(), and long presses open an options popup whose item queues an episode
 * mark.
 */
package com.dornetor.tvaddict.features.seasons;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.widget.LottieLoadingAnimation;
import com.dornetor.tvaddict.di.modules.Season;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;
import com.dornetor.tvaddict.features.seasons.events.LongClickedEpisodeValue;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import j.a.g_2;

import java.util.List;

class SeasonsViewContainer extends g_2<SeasonsPresenter> implements SeasonsView {

    /**
     * Set by SeasonsViewContainer_ViewBinding in initView and null until then, so every
     * view-touching SeasonsView method must run after initView.
     */
    TabLayout seasonsTabLayout;

    ViewPager seasonsViewPager;

    AdView seasonsAdView;

    LottieLoadingAnimation loadingImage;

    ImageView seasonsImageView;

    private SeasonsPagerAdapter pagerAdapter;
    private final AdLoader preferences;

    private final int seriesId;
    private final String seriesName;

    /**
     * Publish subject: configurations published before initView subscribes are lost.
     */
    private final Subject<AdInformation> adConfigSubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    SeasonsViewContainer(
            j.a.i.a_2 activity,
            SeasonsPresenter presenter,
            Logger errorHandler,
            int seriesId,
            String seriesName,
            AdLoader preferences,
            ImageLoader imageLoader) {
        super(activity, presenter);

        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.preferences = preferences;
    }

    @Override public void initView() {
        // Binding must come first, as the ad stream and pager setup use these fields; a failed ad
        // request becomes a Single that never emits, so that configuration shows no ad and later
        // ones still load.
        ButterKnife.bind(this, D());

        // Every published ad configuration is turned into an ad request for the banner
        disposables.addAll(
                adConfigSubject.flatMapSingle(config ->
                        preferences.createAdRequest(config)
                                .onErrorResumeNext(Single.never()))
                        .subscribe(seasonsAdView::loadAd)
        );

        // Pages attach through this fragment manager, and EpisodesListFragment.onAttach requires
        // its host to implement SeasonsNavigator.
        pagerAdapter = new SeasonsPagerAdapter(D().getSupportFragmentManager(), D());
        seasonsViewPager.setAdapter(pagerAdapter);
        seasonsTabLayout.setupWithViewPager(seasonsViewPager);

        // Called last so the pager adapter exists before showSeasons can use it.
        E().selectSeason(seriesId);
    }

    @Override public void hideAds() {
        seasonsAdView.setVisibility(View.GONE);
    }

    @Override public void showError() {
        // The snackbar stays until dismissed, and its retry selects the same series id again.
        Snackbar.make(seasonsViewPager, R.string.seasons_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, s -> E().selectSeason(seriesId))
                .show();
    }

    @Override public void showTitle(String title) {

    }

    void onEpisodeClicked(UiSeasonEpisode episode) {
        E().openEpisode(episode);
    }

    @Override public void showSeasons(List<Season> seasons) {
        pagerAdapter.setSeasons(seasons, seriesId);
    }

    @Override public void openEpisode(UiSeasonEpisode episode) {
        // Example: series 42 and an episode of season 2 with id 1001 open EpisodesActivity with
        // 42, 2, 1001 and the series name.
        Intent i = EpisodesActivity.newIntent(D(), seriesId, episode.getSeasonNumber(), episode.getId(), seriesName);
        D().startActivity(i);
    }

    @Override public void publishAdConfig(AdInformation adInformation) {
        adConfigSubject.onNext(adInformation);
    }

    @Override public void setLoading(boolean loading) {
        loadingImage.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    void showEpisodeOptions(LongClickedEpisodeValue episode) {
        // Anchored on the long-pressed row view carried in the value holder.
        PopupMenu popup = new PopupMenu(D(), episode.getEpisodeView());

        popup.getMenuInflater().inflate(R.menu.episode_options_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {

            // Any menu item queues the mark; which item was clicked is not checked.
            E().queueEpisodeMark(episode.getEpisode());

            return true;
        });

        popup.show();
    }
}
