package com.dornetor.tvaddict.features.home.todaysepisodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisode;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesFetcher;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.x.f_2;

import j.a.a_2;

import java.util.List;

public class TodaysEpisodesPresenter extends a_2<TodaysEpisodesView> {

  private final TodaysEpisodesFetcher useCase;
  private final Logger errorHandler;
  private final AdSource bannerSource;
  private final c_2<Object> initTrigger = f.a.d0.a_2.n();
  private final c_2<Object> refreshTrigger = b_2.n();
  private final f.a.w.a_2 disposables = new f.a.w.a_2();

  public TodaysEpisodesPresenter(Logger errorHandler,
      AdSource bannerSource,
      TodaysEpisodesFetcher useCase) {
    this.errorHandler = errorHandler;
    this.bannerSource = bannerSource;
    this.useCase = useCase;
  }

  @Override
  protected void c() {

    // When ad lookup fails, the ad slot is hidden before the k_2.l() fallback takes over.
    k_2 bannerAd = bannerSource.getAdInformation(AdSource.AdType.BANNER)
        .a(e -> a(TodaysEpisodesView::hideAd))
        .c(k_2.l());

    // initTrigger fetches banner ad information. Each refresh() refetches episodes: loading shows
    // on subscribe, and errors stop loading, show the snackbar and are logged.
    disposables.a(
        initTrigger.b(new PassThroughFunction(bannerAd))
            .a((f_2<Throwable>) e -> errorHandler.error(this, e))
            .c(k_2.l())
            .d((f_2<AdInformation>) adInformation -> a(view -> view.requestAd(adInformation))),
        refreshTrigger.b(ignored -> useCase.fetchTodaysEpisodes()
            .c(disposable -> a(view -> view.setLoading(true)))
            .a(e -> a(view -> view.setLoading(false)))
            .a(e -> a(view -> view.showError(e.getMessage())))
            .a(e -> errorHandler.error(this, e))
            .c(k_2.l()))
            .a(this::publishEpisodes, e -> errorHandler.error(this, e))
    );

    // Must follow the subscriptions, because setupViews ends by requesting a refresh that
    // refreshTrigger has to receive.
    a(TodaysEpisodesView::setupViews);

    // Fired after setupViews, so requestAd reaches a view whose ad stream is already subscribed.
    initTrigger.onNext(true);
  }

  void refresh() {
    refreshTrigger.onNext(true);
  }

  @Override
  public void a() {
    disposables.a();
  }

  private void publishEpisodes(List<TodaysEpisode> episodes) {
    // Covers the success path; failures clear loading in the error handlers above.
    a(view -> {
      view.showEpisodes(episodes);
      // An empty list shows the no-episodes text instead of a blank list.
      view.setNoEpisodesVisible(episodes.isEmpty());
      view.setLoading(false);
    });
  }

  void publishEpisode(TodaysEpisode episode) {
    a(view -> view.showEpisode(episode));
  }
}
