package com.dornetor.tvaddict.features.seasons;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.domain.usecase.EpisodesMarker;
import com.dornetor.tvaddict.features.seasons.data.SeasonLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonsDataSource;
import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.q;

import j.a.a_2;

/**
 * Drives the seasons screen. Subjects turn view calls and the start signal into streams.
 */
public class SeasonsPresenter extends a_2<SeasonsView> {

    private final Logger errorHandler;
    private final SeasonLoader seasonLoader;
    private final EpisodesMarker episodesMarker;
    private final SeasonsDataSource seasonsDataSource;
    private final AdSource adSource;

    private final c_2<Object> startSubject = f.a.d0.a_2.n();
    /**
     * Carries series ids, not season numbers. It is fed by selectSeason and read by the season
     * load, the image URL load and the episode marking.
     */
    private final c_2<Integer> seasonSubject = f.a.d0.a_2.n();
    private final c_2<UiSeasonEpisode> episodeMarkSubject = b_2.n();

    private final f.a.w.a_2 disposables = new f.a.w.a_2();

    public SeasonsPresenter(
            Logger errorHandler,
            SeasonLoader seasonLoader,
            EpisodesMarker episodesMarker,
            SeasonsDataSource seasonsDataSource,
            AdSource adSource) {
        this.errorHandler = errorHandler;
        this.seasonLoader = seasonLoader;
        this.episodesMarker = episodesMarker;
        this.seasonsDataSource = seasonsDataSource;
        this.adSource = adSource;
    }

    /**
     * All streams are set up before initView runs. That way the selectSeason call made inside
     * initView already reaches its subscribers.
     */
    @Override protected void c() {

        // Ads are hidden when no banner information can be loaded
        k_2<AdInformation> adInfo = adSource.getAdInformation(AdSource.AdFormat.BANNER)
                .a(e -> a(SeasonsView::hideAds))
                .c(k_2.l());

        // The ad lookup waits for startSubject, which emits only at the end of this method. The
        // same series id feeds both the season list load and the image URL load, whose result goes
        // to showTitle.
        disposables.a(
                startSubject.b(start -> adInfo)
                        .a(adInformation -> a(view -> view.publishAdConfig(adInformation)), e -> errorHandler.error(SeasonsPresenter.this, e)),
                seasonSubject.f(seriesId -> seasonLoader.loadSeasons(seriesId)
                        .b(s -> a(view -> view.setLoading(true)))
                        .c(seasons -> a(view -> view.setLoading(false)))
                        .a(e -> a(view -> view.setLoading(false)))
                        .a(e -> errorHandler.error(SeasonsPresenter.this, e))
                        .a(e -> a(SeasonsView::showError))
                        .a(q.e()))
                        .a(seasons -> a(view -> view.showSeasons(seasons)), e -> errorHandler.error(SeasonsPresenter.this, e)),
                seasonSubject.f(seriesId -> seasonsDataSource.loadImageUrl(seriesId)
                        .a(e -> errorHandler.error(SeasonsPresenter.this, e))
                        .a(q.e()))
                        .a(title -> a(view -> view.showTitle(title)), e -> errorHandler.error(SeasonsPresenter.this, e)),
                // Marks episodes of the currently selected series for each queued episode
                episodeMarkSubject.c(episode -> seasonSubject
                        .c(seriesId -> episodesMarker
                                .markEpisodes(episode.getSeasonNumber(), episode.getNumber(), seriesId))
                        .a(() -> errorHandler.log(SeasonsPresenter.this, "Marked episodes!"))
                        .a(e -> errorHandler.error(SeasonsPresenter.this, e))
                        .b())
                        .c()
        );

        // initView must follow the subscriptions above, because it immediately selects the series.
        a(SeasonsView::initView);
        // The emitted value is ignored, since only the emission starts the ad lookup.
        startSubject.onNext(true);
    }

    void queueEpisodeMark(UiSeasonEpisode episode) {
        // The mark uses the series id from seasonSubject, not a value carried by the episode.
        episodeMarkSubject.onNext(episode);
    }

    void openEpisode(UiSeasonEpisode episode) {
        a(view -> view.openEpisode(episode));
    }

    @Override public void a() {
        disposables.a();
    }

    void selectSeason(int seriesId) {
        // Despite the name, this takes a series id.
        seasonSubject.onNext(seriesId);
    }
}
