package com.dornetor.tvaddict.features.upcomingepisodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesUseCase;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;

import f.a.x.f_2;

import j.a.a_2;

import java.util.List;

/**
 * Drives the upcoming episodes screen. Each refresh loads both the banner and the episode list,
 * and episode clicks open the episodes screen.
 */
public class UpcomingEpisodesPresenter extends a_2<UpcomingEpisodesView> {

    private final Logger errorHandler;
    private final AdSource configRepository;
    private final UpcomingEpisodesUseCase upcomingEpisodesSource;

    private final c_2<Object> refreshRelay = b_2.n();
    private final c_2<UpcomingEpisode> episodeClickRelay = b_2.n();

    private final f.a.w.a_2 disposables = new f.a.w.a_2();

    public UpcomingEpisodesPresenter(
            Logger logger,
            AdSource configRepository,
            UpcomingEpisodesUseCase upcomingEpisodesSource) {
        this.errorHandler = logger;
        this.configRepository = configRepository;
        this.upcomingEpisodesSource = upcomingEpisodesSource;
    }

    @Override
    protected void c() {
        // A failing banner lookup hides the ad and then completes without an item
        k_2<AdInformation> bannerAdInfo = configRepository.getAdInformation(AdSource.AdFormat.BANNER)
                .a((f_2<Throwable>) error -> a(UpcomingEpisodesView::hideAd))
                .c(k_2.l());

        // On a failed load, the error is logged, showError runs and loading is cleared, then the
        // load completes without an item like the banner does. On success, loading is cleared
        // before showEpisodes.
        disposables.a(
                episodeClickRelay.d((f_2<UpcomingEpisode>) episode -> a(view -> view.openEpisodes(episode))),
                refreshRelay.b(new UpcomingEpisodesSourceFunction(bannerAdInfo))
                        .d((f_2<AdInformation>) adInfo -> a(view -> view.showAd(adInfo))),
                refreshRelay.b((Object ignored) -> upcomingEpisodesSource.getUpcomingEpisodes()
                        .c((f_2<f.a.w.b_2>) disposable -> a(view -> view.setLoading(true)))
                        .a((f_2<Throwable>) error -> errorHandler.error(this, error))
                        .a((f_2<Throwable>) error -> a(UpcomingEpisodesView::showError))
                        .a((f_2<Throwable>) error -> a(view -> view.setLoading(false)))
                        .c(k_2.l()))
                        .b((f_2<List>) episodes -> a(view -> view.setLoading(false)))
                        .d((f_2<List>) episodes -> a(view -> view.showEpisodes(episodes)))
        );

        // initView runs after the subscriptions above exist, because it calls refresh, which emits
        // into refreshRelay.
        a(UpcomingEpisodesView::initView);
    }

    void refresh() {
        // The value is never read; only the signal counts.
        refreshRelay.onNext(0);
    }

    void selectEpisode(UpcomingEpisode episode) {
        episodeClickRelay.onNext(episode);
    }

    @Override
    public void a() {
        // The view unsubscribes before the presenter clears its own subscriptions.
        a(UpcomingEpisodesView::unsubscribe);
        disposables.a();
    }
}
