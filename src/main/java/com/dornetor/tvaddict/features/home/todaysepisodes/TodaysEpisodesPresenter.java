/*
 * Drives the today's-episodes screen. c subscribes a banner-ad stream fired by initTrigger and an
 * episodes stream fired by refreshTrigger, then runs setupViews and fires initTrigger. Each
 * refresh starts a fetch that shows loading and then publishes the list with its empty state. On
 * failure the fetch hides loading, shows an error and logs it instead. Both subscriptions live in
 * disposables, which a clears.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisode;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesFetcher;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import j.a.a_2;

import java.util.List;

public class TodaysEpisodesPresenter extends a_2<TodaysEpisodesView> {

  private final TodaysEpisodesFetcher useCase;
  private final Logger errorHandler;
  private final AdSource bannerSource;
  private final Subject<Object> initTrigger = io.reactivex.subjects.BehaviorSubject.create();
  private final Subject<Object> refreshTrigger = PublishSubject.create();
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public TodaysEpisodesPresenter(Logger errorHandler,
      AdSource bannerSource,
      TodaysEpisodesFetcher useCase) {
    this.errorHandler = errorHandler;
    this.bannerSource = bannerSource;
    this.useCase = useCase;
  }

  @Override
  protected void c() {

    // An ad failure hides the ad view and ends quietly, so initTrigger's stream never sees an
    // error from this source.
    Observable bannerAd = bannerSource.getAdInformation(AdSource.AdFormat.BANNER)
        .doOnError(e -> a(TodaysEpisodesView::hideAd))
        .onErrorResumeNext(Observable.empty());

    disposables.addAll(
        initTrigger.flatMap(new PassThroughFunction(bannerAd))
            .doOnError((Consumer<Throwable>) e -> errorHandler.error(this, e))
            .onErrorResumeNext(Observable.empty())
            .subscribe((Consumer<AdInformation>) adInformation -> a(view -> view.requestAd(adInformation))),
        refreshTrigger.flatMap(ignored -> useCase.fetchTodaysEpisodes()
            .doOnSubscribe(disposable -> a(view -> view.setLoading(true)))
            .doOnError(e -> a(view -> view.setLoading(false)))
            .doOnError(e -> a(view -> view.showError(e.getMessage())))
            .doOnError(e -> errorHandler.error(this, e))
            .onErrorResumeNext(Observable.empty()))
            .subscribe(this::publishEpisodes, e -> errorHandler.error(this, e))
    );

    // Runs after the subscriptions because refreshTrigger is a PublishSubject and the container's
    // setupViews calls refresh; an earlier refresh would be dropped.
    a(TodaysEpisodesView::setupViews);

    initTrigger.onNext(true);
  }

  void refresh() {
    refreshTrigger.onNext(true);
  }

  @Override
  public void a() {
    disposables.clear();
  }

  private void publishEpisodes(List<TodaysEpisode> episodes) {
    a(view -> {
      view.showEpisodes(episodes);
      // An empty list shows the no-episodes text; loading turns off in both cases.
      view.setNoEpisodesVisible(episodes.isEmpty());
      view.setLoading(false);
    });
  }

  void publishEpisode(TodaysEpisode episode) {
    a(view -> view.showEpisode(episode));
  }
}
