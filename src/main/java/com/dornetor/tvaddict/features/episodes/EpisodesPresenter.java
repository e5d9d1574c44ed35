package com.dornetor.tvaddict.features.episodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookup;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSelection;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummary;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoader;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.q;
import f.a.x.g_2;

import j.a.a_2;

import java.util.List;

/**
 * Each input arrives on a subject and feeds its own pipeline. All pipelines are created in c() and
 * held in disposables until a().
 */
public class EpisodesPresenter extends a_2<EpisodesView> {

    private final AdSource adService;
    private final Logger analytics;
    private final EpisodeListLoader seasonEpisodesLoader;
    private final c_2<Object> dataSubject = b_2.n();
    private final c_2<Integer> seasonSubject = b_2.n();
    private final EpisodeTitleLoader episodeSeriesLoader;
    private final c_2<EpisodesOfSeasonToLoad> episodeSubject = b_2.n();
    private final c_2<EpisodeSelection> episodesSubject = b_2.n();
    private final EpisodeIndexLookup seasonLoader;
    private final f.a.w.a_2 disposables = new f.a.w.a_2();

    public EpisodesPresenter(final AdSource adService, final Logger analytics,
            final EpisodeListLoader seasonEpisodesLoader,
            final EpisodeTitleLoader episodeSeriesLoader,
            final EpisodeIndexLookup seasonLoader) {

        this.adService = adService;
        this.analytics = analytics;
        this.seasonEpisodesLoader = seasonEpisodesLoader;
        this.episodeSeriesLoader = episodeSeriesLoader;
        this.seasonLoader = seasonLoader;
    }

    @Override protected void c() {
        // If the banner info cannot be fetched, the ad view is hidden.
        final k_2<AdInformation> bannerAd = adService.getAdInformation(AdSource.AdFormat.BANNER)
                .a(throwable -> a(EpisodesView::hideAd))
                .c(k_2.l());
        disposables.a(
                dataSubject
                        .b(new ReturnArgumentFunction<AdInformation>(bannerAd))
                        .a(info -> a(view -> view.sendAdRequest(info)),
                                throwable -> analytics.error(this, throwable)),

                seasonSubject.b((g_2<Integer, k_2<String>>)adService::errorMessage)
                        .a(this::onAdLoadFailed, throwable -> analytics.error(this, throwable)),

                episodeSubject.f(request ->
                        seasonEpisodesLoader.loadSeasonEpisodes(request.seriesId(), request.seasonNum())
                                .b(subscription -> a(view -> view.setLoading(true)))
                                .a(throwable -> analytics.error(this, throwable))
                                .a(throwable -> a(EpisodesView::showSeasonLoadingError))
                                .a(throwable -> a(view -> view.setLoading(false)))
                                .a(q.e()))
                        .b((List<EpisodeSummary> episodeSummaries) -> a(view -> view.setLoading(false)))
                        .d(episodeSummaries -> a(view -> view.showSeasons(episodeSummaries))),

                episodeSubject.f(request ->
                        episodeSeriesLoader.loadEpisodeTitle(request.seriesId(), request.seasonNum())
                                .a(throwable -> analytics.error(this, throwable))
                                .a(throwable -> a(EpisodesView::showEpisodesLoadingError))
                                .a(q.e()))
                        .a(title -> a(view -> view.setTitle(title)),
                                throwable -> analytics.error(this, throwable)),

                episodesSubject.f(selection ->
                        seasonLoader.findEpisodeIndex(selection.getSelectedEpisodeId(), selection.getEpisodes())
                                .a(throwable -> analytics.error(this, throwable))
                                .a(q.e()))
                        .a(index -> a(view -> view.showPage(index)),
                                throwable -> analytics.error(this, throwable)));

        // showContent must run before anything is emitted. It binds the views and sets up the ad
        // pipeline, and it calls requestEpisodes itself.
        a(EpisodesView::showContent);
        // The value true is ignored; ReturnArgumentFunction swaps it for the banner ad source.
        dataSubject.onNext(true);
    }

    private void onAdLoadFailed(final String errorMessage) {
        analytics.error(this, "Ad loading failed: " + errorMessage);
        a(EpisodesView::hideAd);
    }

    @Override public void a() {
        disposables.a();
    }

    public void requestEpisodes(final int seriesId, final int seasonNum, final int episodeToShow) {
        episodeSubject.onNext(EpisodesOfSeasonToLoad.builder()
                .setSeriesId(seriesId)
                .setSeasonNum(seasonNum)
                .setEpisodeToShow(episodeToShow)
                .build());
    }

    /**
     * The container calls this right after filling the pager, so the index found refers to the
     * pages just set.
     */
    public void publishEpisodes(final int selectedEpisodeId, final List<EpisodeSummary> episodes) {
        episodesSubject.onNext(EpisodeSelection.builder()
                .setSelectedEpisodeId(selectedEpisodeId)
                .setEpisodes(episodes)
                .build());
    }
}
