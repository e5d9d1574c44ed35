/*
 * Runs the seasons screen's logic as reactive streams subscribed in c() and cleared in a(). A
 * series id sent by selectSeason starts a seasons load and a second load whose result goes to
 * showTitle. The start value emitted at the end of c() starts the banner ad lookup. Each episode
 * sent by queueEpisodeMark is marked for the current series id. Lambdas over SeasonsView are
 * handed to a(...) for every screen update.
 */
package com.dornetor.tvaddict.features.seasons;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.di.SeasonEpisodesLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonsDataSource;
import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Single;

import j.a.a_2;

public class SeasonsPresenter extends a_2<SeasonsView> {

    private final Logger errorHandler;
    private final SeasonLoader seasonLoader;
    private final SeasonEpisodesLoader episodesMarker;
    private final SeasonsDataSource seasonsDataSource;
    private final AdSource adSource;

    /**
     * Behavior subjects replay their latest value, so a series id sent before subscription still
     * starts the loads, and take(1) in the marking stream reads the current id at once.
     */
    private final Subject<Object> startSubject = io.reactivex.subjects.BehaviorSubject.create();
    private final Subject<Integer> seasonSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Publish subject: episodes queued while no subscription exists are dropped.
     */
    private final Subject<UiSeasonEpisode> episodeMarkSubject = PublishSubject.create();

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public SeasonsPresenter(
            Logger errorHandler,
            SeasonLoader seasonLoader,
            SeasonEpisodesLoader episodesMarker,
            SeasonsDataSource seasonsDataSource,
            AdSource adSource) {
        this.errorHandler = errorHandler;
        this.seasonLoader = seasonLoader;
        this.episodesMarker = episodesMarker;
        this.seasonsDataSource = seasonsDataSource;
        this.adSource = adSource;
    }

    @Override protected void c() {

        // Ads are hidden when no banner information can be loaded
        Observable<AdInformation> adInfo = adSource.getAdInformation(AdSource.AdFormat.BANNER)
                .doOnError(e -> a(SeasonsView::hideAds))
                .onErrorResumeNext(Observable.empty());

        // Each inner load maps its error to Single.never(), to an empty stream or to completion.
        // So one failure is logged without ending the outer stream, and the next series id or
        // queued episode still works. The seasons load sets loading on subscribe and clears it on
        // success or error before showError. Example: selectSeason(42) loads seasons for 42; if
        // that fails, loading is cleared, showError runs, and a later selectSeason(42) loads
        // again.
        disposables.addAll(
                startSubject.flatMap(start -> adInfo)
                        .subscribe(adInformation -> a(view -> view.publishAdConfig(adInformation)), e -> errorHandler.error(SeasonsPresenter.this, e)),
                seasonSubject.flatMapSingle(seriesId -> seasonLoader.loadSeasons(seriesId)
                        .doOnSubscribe(s -> a(view -> view.setLoading(true)))
                        .doOnSuccess(seasons -> a(view -> view.setLoading(false)))
                        .doOnError(e -> a(view -> view.setLoading(false)))
                        .doOnError(e -> errorHandler.error(SeasonsPresenter.this, e))
                        .doOnError(e -> a(SeasonsView::showError))
                        .onErrorResumeNext(Single.never()))
                        .subscribe(seasons -> a(view -> view.showSeasons(seasons)), e -> errorHandler.error(SeasonsPresenter.this, e)),
                seasonSubject.flatMapSingle(seriesId -> seasonsDataSource.loadImageUrl(seriesId)
                        .doOnError(e -> errorHandler.error(SeasonsPresenter.this, e))
                        .onErrorResumeNext(Single.never()))
                        .subscribe(title -> a(view -> view.showTitle(title)), e -> errorHandler.error(SeasonsPresenter.this, e)),
                // Marks episodes of the currently selected series for each queued episode
                episodeMarkSubject.flatMapCompletable(episode -> seasonSubject.take(1)
                        .flatMapCompletable(seriesId -> episodesMarker
                                .loadEpisodesForSeason(episode.getSeasonNumber(), episode.getEpisodeNumber(), seriesId))
                        .doOnComplete(() -> errorHandler.debug(SeasonsPresenter.this, "Marked episodes!"))
                        .doOnError(e -> errorHandler.error(SeasonsPresenter.this, e))
                        .onErrorComplete())
                        .subscribe()
        );

        a(SeasonsView::initView);
        // Only the emission matters to the ad stream; the value true itself is never read.
        startSubject.onNext(true);
    }

    void queueEpisodeMark(UiSeasonEpisode episode) {
        episodeMarkSubject.onNext(episode);
    }

    void openEpisode(UiSeasonEpisode episode) {
        a(view -> view.openEpisode(episode));
    }

    /**
     * clear, unlike dispose, leaves the container usable so a later c() can subscribe again; the
     * subjects keep their last values.
     */
    @Override public void a() {
        disposables.clear();
    }

    /**
     * The int is a series id; it restarts both the seasons load and the image load.
     */
    void selectSeason(int seriesId) {
        seasonSubject.onNext(seriesId);
    }
}
