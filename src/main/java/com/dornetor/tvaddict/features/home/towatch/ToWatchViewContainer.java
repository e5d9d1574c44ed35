package com.dornetor.tvaddict.features.home.towatch;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.j0;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import f.a.d0.a_2;
import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.q;
import f.a.x.i_2;

import j.a.e_2;

import java.util.Collections;
import java.util.List;

/**
 * @see ToWatchView
 */
public class ToWatchViewContainer extends e_2<ToWatchPresenter> implements ToWatchView {
  RecyclerView toWatchRecyclerView;
  RecyclerView episodesRecyclerView;
  ViewGroup showOptionsBottomSheet;
  View bottomSheetBackgroundView;
  TextView seriesTitle;
  View loadingImage;
  private BottomSheetBehavior<View> bottomSheetBehavior;

  @Override
  public void setLoaded(boolean isLoaded) {
    loadingImage.setVisibility(isLoaded ? View.GONE : View.VISIBLE);
  }

  @Override
  public boolean F() {
    // While the sheet is in any state other than hidden, E().g() runs and true is returned without
    // calling super. super.F() is reached only when the sheet is hidden.
    if (bottomSheetBehavior.b() != BottomSheetBehavior.STATE_HIDDEN) {
      E().g();
      return true;
    }
    return super.F();
  }

  void onBottomSheetBackgroundClick() {
    E().g();
  }

  private final c_2<InterstitialAd> interstitialAdRelay = a_2.n();
  private final c_2<Object> loadAdRelay = b_2.n();
  private final c_2<AdInformation> showAdRelay = b_2.n();
  /**
   * Both adapters are built in the constructor so that a() can attach them and subscribe to their
   * relays.
   */
  private final ToWatchRecyclerAdapter seriesAdapter;
  private final EpisodesToWatchRecyclerAdapter episodesAdapter;
  private final f.a.w.a_2 disposables = new f.a.w.a_2();
  private final Logger errorHandler;
  private final AdLoader interstitialLoader;

  public ToWatchViewContainer(j.a.i.a_2 viewHost,
                              ToWatchPresenter presenter,
                              ViewGroup parentViewGroup, int layoutResId,
                              ImageLoader imageLoader,
                              Logger errorHandler,
                              AdLoader interstitialLoader) {

    super(viewHost, presenter, parentViewGroup, layoutResId);
    this.errorHandler = errorHandler;
    this.seriesAdapter = new ToWatchRecyclerAdapter(imageLoader);
    this.interstitialLoader = interstitialLoader;
    this.episodesAdapter = new EpisodesToWatchRecyclerAdapter();
  }

  @Override
  public void showInterstitialAd() {
    // This only signals loadAdRelay. The ad that is shown comes from interstitialAdRelay, which is
    // fed only by ads created after loadInterstitialAd, so one must have been created there first.
    loadAdRelay.onNext(true);
  }

  @Override
  public void hideEpisodes() {
    hideBottomSheet();
  }

  @Override
  public void a() {
    ButterKnife.a(this, D());
    // Series are laid out three per row.
    toWatchRecyclerView.setLayoutManager(new GridLayoutManager(D(), 3));
    toWatchRecyclerView.setHasFixedSize(true);
    toWatchRecyclerView.setAdapter(seriesAdapter);

    episodesRecyclerView.setLayoutManager(new LinearLayoutManager(D()));
    episodesRecyclerView.setHasFixedSize(true);
    episodesRecyclerView.setAdapter(episodesAdapter);

    // Setup BottomSheet Behavior
    bottomSheetBehavior = BottomSheetBehavior.b(showOptionsBottomSheet);
    bottomSheetBehavior.b(true);

    hideBottomSheet();
    bottomSheetBehavior.a(new BottomSheetBehavior.c_2() {
      @Override
      public void a(View bottomSheet, int newState) {
        // On reaching the hidden state, the dim background goes away, the episode rows are
        // replaced by an empty list, and E().f() runs.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          bottomSheetBackgroundView.setVisibility(View.GONE);
          episodesAdapter.setEpisodes(Collections.emptyList());
          E().f();
        }
      }

      @Override public void a(View bottomSheet, float slideOffset) {}
    });

    // Every subscription is added to disposables. Errors from the adapter relays and from ad
    // creation go to errorHandler with this container as the source.
    disposables.a(
        seriesAdapter.getSeriesClickRelay().a(episode -> E().onSeriesClicked(episode), e -> errorHandler.error(this, e)),
        episodesAdapter.getClickRelay().a(episode -> E().onEpisodeClicked(episode), e -> errorHandler.error(this, e)),
        episodesAdapter.getWatchRelay().a(episode -> E().onEpisodeWatchedClicked(episode), e -> errorHandler.error(this, e)),
        episodesAdapter.getLongClickRelay().a(this::showEpisodeOptionsMenu, e -> errorHandler.error(this, e)),
        loadAdRelay.b(ignored -> interstitialAdRelay).a((i_2<InterstitialAd>) InterstitialAd::isLoaded).d(InterstitialAd::show),
        showAdRelay.f(adInformation -> interstitialLoader.createInterstitial(adInformation, D())
            .a(e -> errorHandler.error(this, e)).a(q.e())).d(interstitialAdRelay::onNext));

    // E().e() runs last, after the adapters and relays are connected.
    E().e();
  }

  @Override public void showSeries(List<UnwatchedEpisode> list) {
    seriesAdapter.setSeries(list);
  }

  @Override public void loadInterstitialAd(AdInformation adInformation) {
    showAdRelay.onNext(adInformation);
  }

  @Override public void c() {
    disposables.a();
  }

  @Override public void showEpisodes(UnwatchedEpisodes episodes) {
    seriesTitle.setText(episodes.getSeriesName());
    showBottomSheet();
  }

  @Override public void openEpisode(UnwatchedEpisode2 episode) {
    final Intent intent = EpisodesActivity.newIntent(D(), episode.getSeriesId(), episode.getSeasonNum(), episode.getEpisodeId(), episode.getSeriesName());
    D().startActivity(intent);
  }

  private void showEpisodeOptionsMenu(LongPressedEpisode longPressedEpisode) {
    // The menu is anchored to the long-pressed row. Any item chosen leads to the same
    // onEpisodeOptionSelected call for that episode, and returning true marks it handled.
    final j0 popupMenu = new j0(D(), longPressedEpisode.getAnchor());
    popupMenu.b().inflate(R.menu.episode_options_menu, popupMenu.a());
    popupMenu.a(item -> {
      E().onEpisodeOptionSelected(longPressedEpisode.getEpisode());
      return true;
    });

    popupMenu.c();
  }

  private void hideBottomSheet() {
    bottomSheetBehavior.c(BottomSheetBehavior.STATE_HIDDEN);
  }

  /**
   * The background becomes visible together with the expand; only the hidden-state callback hides
   * it again.
   */
  private void showBottomSheet() {
    bottomSheetBehavior.c(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetBackgroundView.setVisibility(View.VISIBLE);
  }


}
