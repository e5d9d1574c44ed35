/*
 * Wires view events to loaders through PublishSubjects. requestEpisodes feeds both the season
 * episode list load and the title load, publishEpisodes feeds the index lookup that picks the
 * starting page, and each emission on dataSubject fetches banner ad information. c() subscribes
 * every pipeline before emitting anything, because a PublishSubject drops items sent while nobody
 * listens; a() clears those subscriptions. Results go out as EpisodesView actions passed to
 * a(...).
 */
package com.dornetor.tvaddict.features.episodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookup;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSelection;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummary;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoader;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import j.a.a_2;

import java.util.List;

public class EpisodesPresenter extends a_2<EpisodesView> {

    private final AdSource adService;
    private final Logger analytics;
    private final EpisodeListLoader seasonEpisodesLoader;
    private final Subject<Object> dataSubject = PublishSubject.create();
    private final Subject<Integer> seasonSubject = PublishSubject.create();
    private final EpisodeTitleLoader episodeSeriesLoader;
    private final Subject<EpisodesOfSeasonToLoad> episodeSubject = PublishSubject.create();
    private final Subject<EpisodeSelection> episodesSubject = PublishSubject.create();
    private final EpisodeIndexLookup seasonLoader;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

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
        // On an error from the ad source, hideAd is passed to a(...) and the stream then ends
        // quietly, so an ad failure never terminates the dataSubject pipeline.
        final Observable<AdInformation> bannerAd = adService.getAdInformation(AdSource.AdFormat.BANNER)
                .doOnError(throwable -> a(EpisodesView::hideAd))
                .onErrorResumeNext(Observable.empty());
        disposables.addAll(
                dataSubject
                        .flatMap(new ReturnArgumentFunction<AdInformation>(bannerAd))
                        .subscribe(info -> a(view -> view.sendAdRequest(info)),
                                throwable -> analytics.error(this, throwable)),

                seasonSubject.flatMap((Function<Integer, Observable<String>>)adService::errorMessage)
                        .subscribe(this::onAdLoadFailed, throwable -> analytics.error(this, throwable)),

                episodeSubject.flatMapSingle(request ->
                        seasonEpisodesLoader.loadSeasonEpisodes(request.seriesId(), request.seasonNum())
                                .doOnSubscribe(subscription -> a(view -> view.setLoading(true)))
                                .doOnError(throwable -> analytics.error(this, throwable))
                                .doOnError(throwable -> a(EpisodesView::showSeasonLoadingError))
                                .doOnError(throwable -> a(view -> view.setLoading(false)))
                                .onErrorResumeNext(Single.never()))
                        .doOnNext((List<EpisodeSummary> episodeSummaries) -> a(view -> view.setLoading(false)))
                        .subscribe(episodeSummaries -> a(view -> view.showSeasons(episodeSummaries))),

                episodeSubject.flatMapSingle(request ->
                        episodeSeriesLoader.loadEpisodeTitle(request.seriesId(), request.seasonNum())
                                .doOnError(throwable -> analytics.error(this, throwable))
                                .doOnError(throwable -> a(EpisodesView::showEpisodesLoadingError))
                                .onErrorResumeNext(Single.never()))
                        .subscribe(title -> a(view -> view.setTitle(title)),
                                throwable -> analytics.error(this, throwable)),

                episodesSubject.flatMapSingle(selection ->
                        seasonLoader.findEpisodeIndex(selection.getSelectedEpisodeId(), selection.getEpisodes())
                                .doOnError(throwable -> analytics.error(this, throwable))
                                .onErrorResumeNext(Single.never()))
                        .subscribe(index -> a(view -> view.showPage(index)),
                                throwable -> analytics.error(this, throwable)));

        // Kept after every subscription: showContent in the container calls requestEpisodes at
        // once, and an item sent on episodeSubject before it has subscribers would be dropped.
        a(EpisodesView::showContent);
        // Triggers the one banner ad fetch for this run of c().
        dataSubject.onNext(true);
    }

    private void onAdLoadFailed(final String errorMessage) {
        analytics.error(this, "Ad loading failed: " + errorMessage);
        a(EpisodesView::hideAd);
    }

    @Override public void a() {
        // clear keeps the composite usable, so a later c() can add fresh subscriptions to the same
        // subjects.
        disposables.clear();
    }

    public void requestEpisodes(final int seriesId, final int seasonNum, final int episodeToShow) {
        episodeSubject.onNext(EpisodesOfSeasonToLoad.builder()
                .setSeriesId(seriesId)
                .setSeasonNum(seasonNum)
                .setEpisodeToShow(episodeToShow)
                .build());
    }

    public void publishEpisodes(final int selectedEpisodeId, final List<EpisodeSummary> episodes) {
        episodesSubject.onNext(EpisodeSelection.builder()
                .setSelectedEpisodeId(selectedEpisodeId)
                .setEpisodes(episodes)
                .build());
    }
}
