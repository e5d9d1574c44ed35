/*
 * Implements TodaysEpisodesView on the activity_todays_episodes layout. setupViews binds the views
 * and wires a TodaysEpisodesAdapter into the list. It also forwards the adapter's episode clicks
 * to publishEpisode, turns each requested AdInformation into an ad load, and then asks for the
 * first fetch through refresh. The other methods map presenter calls onto widgets: visibility of
 * the ad, loading view and empty text, the list contents, opening an episode screen, and an error
 * Snackbar with retry.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisode;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import j.a.e_2;

import java.util.List;

public class TodaysEpisodesViewContainer extends e_2<TodaysEpisodesPresenter> implements
    TodaysEpisodesView {

  RecyclerView todaysEpsRecyclerView;
  TextView noEpisodesTextView;
  View loadingImageView;
  AdView todaysEpisodesAdView;

  /**
   * Carries ads from requestAd into the flatMapSingle chain built in setupViews; values sent
   * before setupViews runs are dropped.
   */
  private final Subject<AdInformation> requestSubject = PublishSubject.create();

  private final CompositeDisposable disposables = new CompositeDisposable();

  private TodaysEpisodesAdapter episodesAdapter;
  private final ImageLoader imageLoader;
  private final Logger errorHandler;
  private final AdLoader adRequestFactory;

  public TodaysEpisodesViewContainer(j.a.i.a_2 container,
      TodaysEpisodesPresenter presenter,
      ViewGroup parent,
      ImageLoader imageLoader, Logger errorHandler, AdLoader adRequestFactory) {
    super(container, presenter, parent, R.layout.activity_todays_episodes);
    this.imageLoader = imageLoader;
    this.errorHandler = errorHandler;
    this.adRequestFactory = adRequestFactory;
  }

  @Override
  public void setupViews() {
    ButterKnife.bind(this, D());
    episodesAdapter = new TodaysEpisodesAdapter(imageLoader, D());
    todaysEpsRecyclerView.setLayoutManager(new LinearLayoutManager(D()));
    // Tells RecyclerView its own size does not depend on the adapter contents, so content changes
    // skip re-measuring it.
    todaysEpsRecyclerView.setHasFixedSize(true);
    todaysEpsRecyclerView.setAdapter(episodesAdapter);
    // Both subscriptions go into disposables. A failed ad request becomes Single.never, so that
    // request loads nothing while the stream stays subscribed for later ones.
    disposables.addAll(
        episodesAdapter.getEpisodeClicks().subscribe(episode -> E().publishEpisode(episode),
            throwable -> errorHandler.error(this, throwable)),
        requestSubject.flatMapSingle(adInformation -> adRequestFactory.createAdRequest(adInformation).onErrorResumeNext(Single.never())).subscribe(request -> todaysEpisodesAdView.loadAd(request))
    );

    // Runs last so the adapter already exists, since a published list ends up in showEpisodes on
    // it.
    E().refresh();
  }

  @Override
  public void hideAd() {
    todaysEpisodesAdView.setVisibility(View.GONE);
  }

  @Override
  public void setNoEpisodesVisible(boolean visible) {
    noEpisodesTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showEpisodes(List<TodaysEpisode> episodes) {
    episodesAdapter.setEpisodes(episodes);
  }

  @Override
  public void showEpisode(TodaysEpisode episode) {
    // Opens EpisodesActivity for the episode's series id, season number, episode id and series
    // name.
    D().startActivity(EpisodesActivity
        .newIntent(D(), episode.getSeriesId(), episode.getSeasonNum(), episode.getEpisodeId(),
            episode.getSeriesName()));
  }

  @Override
  public void setLoading(boolean loading) {
    loadingImageView.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void requestAd(AdInformation adInformation) {
    requestSubject.onNext(adInformation);
  }

  @Override
  public void showError(String errorMessage) {
    // An indefinite Snackbar with a fixed error text, anchored on the list, stays until dismissed.
    // Its retry action calls refresh, which shows loading and fetches again.
    Snackbar snackbar = Snackbar
        .make(todaysEpsRecyclerView, R.string.todays_episodes_error, Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(R.string.retry, view -> E().refresh());
    snackbar.show();
  }

}
