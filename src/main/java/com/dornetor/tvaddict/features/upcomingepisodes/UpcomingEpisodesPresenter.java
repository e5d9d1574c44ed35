/*
 * Drives the upcoming-episodes screen with Rx streams. refresh() pushes a signal into a
 * PublishSubject, and each signal starts a banner ad lookup and an episode load, whose results go
 * out as view lambdas handed to a(...). selectEpisode() feeds a second subject, whose items become
 * openEpisodes calls. Both subjects drop items sent before c() subscribes to them, and a() clears
 * those subscriptions.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesUseCase;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import j.a.a_2;

import java.util.List;

public class UpcomingEpisodesPresenter extends a_2<UpcomingEpisodesView> {

    private final Logger errorHandler;
    private final AdSource configRepository;
    private final UpcomingEpisodesUseCase upcomingEpisodesSource;

    /**
     * The ad chain and the episode chain both subscribe to this subject, so one refresh triggers
     * both.
     */
    private final Subject<Object> refreshRelay = PublishSubject.create();
    private final Subject<UpcomingEpisode> episodeClickRelay = PublishSubject.create();

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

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
        Observable<AdInformation> bannerAdInfo = configRepository.getAdInformation(AdSource.AdFormat.BANNER)
                .doOnError((Consumer<Throwable>) error -> a(UpcomingEpisodesView::hideAd))
                .onErrorResumeNext(Observable.empty());

        disposables.addAll(
                episodeClickRelay.subscribe((Consumer<UpcomingEpisode>) episode -> a(view -> view.openEpisodes(episode))),
                refreshRelay.flatMap(new UpcomingEpisodesSourceFunction(bannerAdInfo))
                        .subscribe((Consumer<AdInformation>) adInfo -> a(view -> view.showAd(adInfo))),
                refreshRelay.flatMap((Object ignored) -> upcomingEpisodesSource.getUpcomingEpisodes()
                        .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) disposable -> a(view -> view.setLoading(true)))
                        .doOnError((Consumer<Throwable>) error -> errorHandler.error(this, error))
                        .doOnError((Consumer<Throwable>) error -> a(UpcomingEpisodesView::showError))
                        .doOnError((Consumer<Throwable>) error -> a(view -> view.setLoading(false)))
                        .onErrorResumeNext(Observable.empty()))
                        .doOnNext((Consumer<List>) episodes -> a(view -> view.setLoading(false)))
                        .subscribe((Consumer<List>) episodes -> a(view -> view.showEpisodes(episodes)))
        );

        a(UpcomingEpisodesView::initView);
    }

    void refresh() {
        refreshRelay.onNext(0);
    }

    void selectEpisode(UpcomingEpisode episode) {
        episodeClickRelay.onNext(episode);
    }

    @Override
    public void a() {
        a(UpcomingEpisodesView::unsubscribe);
        // clear() disposes every stream but keeps the container open for later additions.
        disposables.clear();
    }
}
