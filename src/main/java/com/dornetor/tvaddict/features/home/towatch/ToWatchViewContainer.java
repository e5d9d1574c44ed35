/*
 * View side of the to-watch screen: a three-column grid of series, a bottom sheet listing one
 * series' unwatched episodes, and interstitial ads. a() binds the views, wires both adapters and
 * the sheet, and puts the click and ad subscriptions into a CompositeDisposable that clearViews
 * empties. Tapping a series calls E().selectEpisode, and showSeriesEpisodes later fills and
 * expands the sheet. Hiding the sheet clears its list. For ads, showAd asks for a new ad and a
 * BehaviorSubject keeps the newest one; refreshEpisodes then shows that ad if it is loaded.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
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
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j.a.e_2;

import java.util.Collections;
import java.util.List;

/**
 * @see ToWatchView
 */
public class ToWatchViewContainer extends e_2<ToWatchPresenter> implements ToWatchView {
  /**
   * These view fields are set by the view binding in a() and stay null until then.
   */
  RecyclerView toWatchRecyclerView;
  RecyclerView episodesRecyclerView;
  ViewGroup showOptionsBottomSheet;
  View bottomSheetBackgroundView;
  TextView seriesTitle;
  View loadingImage;
  /**
   * Created in a(); F(), hideBottomSheet and showBottomSheet read it, so they need a() to have run
   * first.
   */
  private BottomSheetBehavior<View> bottomSheetBehavior;

  @Override
  public void setLoading(boolean isLoaded) {
    // true hides the loading image and false shows it.
    loadingImage.setVisibility(isLoaded ? View.GONE : View.VISIBLE);
  }

  @Override
  public boolean F() {
    // If the sheet is in any state but hidden, the call is handled here and returns true; only
    // with the sheet hidden does the base class decide.
    if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
      E().g();
      return true;
    }
    return super.F();
  }

  void onBottomSheetBackgroundClick() {
    E().g();
  }

  /**
   * The BehaviorSubject keeps the newest created ad, so a later refreshEpisodes can still pair
   * with it through withLatestFrom.
   */
  private final Subject<InterstitialAd> interstitialAdRelay = BehaviorSubject.create();
  /**
   * Publish subjects, so load or show requests made before a() subscribes are dropped.
   */
  private final Subject<Object> loadAdRelay = PublishSubject.create();
  private final Subject<AdInformation> showAdRelay = PublishSubject.create();
  private final ToWatchRecyclerAdapter seriesAdapter;
  private final EpisodesToWatchRecyclerAdapter episodesAdapter;
  private final CompositeDisposable disposables = new CompositeDisposable();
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
    // Both adapters are created once here and kept for the container's life, so they survive
    // repeated a() calls.
    this.seriesAdapter = new ToWatchRecyclerAdapter(imageLoader);
    this.interstitialLoader = interstitialLoader;
    this.episodesAdapter = new EpisodesToWatchRecyclerAdapter();
  }

  @Override
  public void refreshEpisodes() {
    // This only signals loadAdRelay. The ad that is shown comes from interstitialAdRelay, which is
    // fed only by ads created after showAd, so one must have been created there first.
    loadAdRelay.onNext(true);
  }

  @Override
  public void showEmptyState() {
    // Only the sheet is hidden; the series grid keeps whatever it last showed.
    hideBottomSheet();
  }

  /**
   * Nothing to do: the presenter asks for this as it is attached; a() binds the views once it is.
   */
  @Override
  public void setupViews() {
  }

  @Override
  public void a() {
    ButterKnife.bind(this, D());
    // The grid shows three series per row, while the episode list below is a single column.
    toWatchRecyclerView.setLayoutManager(new GridLayoutManager(D(), 3));
    toWatchRecyclerView.setHasFixedSize(true);
    toWatchRecyclerView.setAdapter(seriesAdapter);

    episodesRecyclerView.setLayoutManager(new LinearLayoutManager(D()));
    episodesRecyclerView.setHasFixedSize(true);
    episodesRecyclerView.setAdapter(episodesAdapter);

    // Setup BottomSheet Behavior
    bottomSheetBehavior = BottomSheetBehavior.from(showOptionsBottomSheet);
    // Hideable is set first because the very next step puts the sheet in the hidden state.
    bottomSheetBehavior.setHideable(true);

    // This hide runs before the callback is attached, so it does not clear the list or call
    // E().f().
    hideBottomSheet();
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          bottomSheetBackgroundView.setVisibility(View.GONE);
          // Emptying the list on hide means a reopened sheet never shows the previous series' rows
          // before new ones arrive.
          episodesAdapter.setEpisodes(Collections.emptyList());
          E().f();
        }
      }

      @Override public void onSlide(View bottomSheet, float slideOffset) {}
    });

    // All six subscriptions go into one container so clearViews drops them in one call. The
    // withLatestFrom chain fires only once interstitialAdRelay holds an ad, and it shows the ad
    // only if isLoaded. The creation chain logs a failed ad and replaces it with Single.never(),
    // so one failure does not end the showAdRelay stream.
    disposables.addAll(
        seriesAdapter.getSeriesClickRelay().subscribe(episode -> E().selectEpisode(episode), e -> errorHandler.error(this, e)),
        episodesAdapter.getClickRelay().subscribe(episode -> E().onEpisodeClicked(episode), e -> errorHandler.error(this, e)),
        episodesAdapter.getWatchRelay().subscribe(episode -> E().loadEpisodeInformation(episode), e -> errorHandler.error(this, e)),
        episodesAdapter.getLongClickRelay().subscribe(this::showEpisodeOptionsMenu, e -> errorHandler.error(this, e)),
        loadAdRelay.withLatestFrom(interstitialAdRelay, (ignored, ad) -> ad).filter((Predicate<InterstitialAd>) InterstitialAd::isLoaded).subscribe(InterstitialAd::show),
        showAdRelay.flatMapSingle(adInformation -> interstitialLoader.createInterstitial(adInformation, D())
            .doOnError(e -> errorHandler.error(this, e)).onErrorResumeNext(Single.never())).subscribe(interstitialAdRelay::onNext));

    // Called last, once views, adapters, the sheet and subscriptions are in place.
    E().e();
  }

  @Override public void showUnwatchedEpisodes(List<UnwatchedEpisode> list) {
    seriesAdapter.setSeries(list);
  }

  @Override public void showAd(AdInformation adInformation) {
    showAdRelay.onNext(adInformation);
  }

  @Override public void clearViews() {
    // clear() disposes the current subscriptions but leaves the container reusable, so a later a()
    // can add new ones.
    disposables.clear();
  }

  @Override public void showSeriesEpisodes(UnwatchedEpisodes episodes) {
    // Rows are set before the sheet expands, so they are present as it opens.
    episodesAdapter.setEpisodes(episodes.getUnwatchedEpisodes());
    seriesTitle.setText(episodes.getSeriesName());
    showBottomSheet();
  }

  @Override public void showEpisode(UnwatchedEpisode episode) {
    // The intent carries the series id, season number, episode id and series name of the tapped
    // episode.
    final Intent intent = EpisodesActivity.newIntent(D(), episode.getSeriesId(), episode.getSeasonNum(), episode.getId(), episode.getSeriesName());
    D().startActivity(intent);
  }

  private void showEpisodeOptionsMenu(LongPressedEpisode longPressedEpisode) {
    // The menu is anchored to the long-pressed row. Any item chosen leads to the same
    // loadSeasonEpisodes call for that episode, and returning true marks it handled.
    final PopupMenu popupMenu = new PopupMenu(D(), longPressedEpisode.episodeView());
    popupMenu.getMenuInflater().inflate(R.menu.episode_options_menu, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(item -> {
      E().loadSeasonEpisodes(longPressedEpisode.unwatchedEpisode());
      return true;
    });

    popupMenu.show();
  }

  private void hideBottomSheet() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  private void showBottomSheet() {
    // The background is shown here but hidden only by the sheet callback once the state reaches
    // hidden.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetBackgroundView.setVisibility(View.VISIBLE);
  }


}
