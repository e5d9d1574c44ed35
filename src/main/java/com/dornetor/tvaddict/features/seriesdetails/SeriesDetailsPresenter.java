package com.dornetor.tvaddict.features.seriesdetails;

import com.dornetor.tvaddict.di.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.FavouriteSeriesUpdater;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisode;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeFetcher;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeUseCase;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j.a.a_2;

/**
 * Turns view calls into subject emissions. All subscriptions are made in c() and collected in
 * disposables.
 */
public class SeriesDetailsPresenter extends a_2<SeriesDetailsView> {

    private final NextEpisodeFetcher episodeRequests;
    private final ShowStreamer seriesRepository;
    private final EpisodeNotificationScheduler watchlistSource;
    private final SeriesNotificationsRemover wishlistSource;
    private final SeriesNotificationEnabler favouritesSource;
    private final SeriesAdder favouriteSource;
    private final FavouriteSeriesUpdater removeSource;
    private final NextEpisodeUseCase episodesSource;
    private final Logger dataSource;
    private final AdSource adsSource;
    private Subject<Integer> seriesRequests = PublishSubject.create();
    private Subject<Integer> nextEpisodeRequests = PublishSubject.create();
    private Subject<SeriesInfo> removeFromWatchingRequests = PublishSubject.create();
    private Subject<SeriesInfo> removeFromWishlistRequests = PublishSubject.create();
    private Subject<SeriesInfo> removeSeriesRequests = PublishSubject.create();
    private Subject<SeriesInfo> addToWatchingRequests = PublishSubject.create();
    private Subject<SeriesInfo> addToWishlistRequests = PublishSubject.create();
    private Subject<SeriesFavouriteInfo> favouriteToggles = PublishSubject.create();
    private CompositeDisposable disposables = new CompositeDisposable();

    public SeriesDetailsPresenter(Logger dataSource, AdSource adsSource,
                                  NextEpisodeUseCase episodesSource,
                                  NextEpisodeFetcher episodeRequests, ShowStreamer seriesRepository,
                                  EpisodeNotificationScheduler watchlistSource,
                                  SeriesNotificationsRemover wishlistSource,
                                  SeriesNotificationEnabler favouritesSource,
                                  SeriesAdder favouriteSource,
                                  FavouriteSeriesUpdater removeSource) {
        this.dataSource = dataSource;
        this.adsSource = adsSource;
        this.episodesSource = episodesSource;
        this.episodeRequests = episodeRequests;
        this.seriesRepository = seriesRepository;
        this.watchlistSource = watchlistSource;
        this.wishlistSource = wishlistSource;
        this.favouritesSource = favouritesSource;
        this.favouriteSource = favouriteSource;
        this.removeSource = removeSource;
    }

    @Override
    public void a() {
        disposables.clear();
    }

    void nextEpisode(int seriesId) {
        nextEpisodeRequests.onNext(seriesId);
    }


    void loadPosters() {
        a(SeriesDetailsView::openPosters);
    }

    void loadActors() {
        a(SeriesDetailsView::openActors);
    }

    @Override
    protected void c() {
        // A failure while getting ad information also hides the ad view, so the page shows no
        // empty banner slot.
        final Observable<AdInformation> bannerAd = adsSource
                .getAdInformation(AdSource.AdFormat.BANNER)
                .doOnError(throwable -> a(SeriesDetailsView::hideAdView))
                .onErrorResumeNext(Observable.empty());
        disposables.addAll(
                seriesRequests
                        .switchMap(seriesId -> {
                            // Errors are handled per request so that later loads (e.g. retries) still run
                            return episodesSource.fetchDetails(seriesId)
                                    .doOnSubscribe(disposable -> a(view -> view.setLoading(true)))
                                    .doOnError(error -> a(view -> view.setLoading(false)))
                                    .doOnError(error -> a(view -> view.showError(error)))
                                    .onErrorResumeNext(Observable.empty());
                        })
                        .doOnNext(series -> a(view -> view.setLoading(false)))
                        .subscribe(seriesDetails -> a(view -> view.showSeriesDetails(seriesDetails))),
                nextEpisodeRequests.switchMap(seriesId -> episodeRequests.fetchNextEpisode(seriesId)
                        .doOnError(throwable -> dataSource.error(this, throwable))
                        .onErrorResumeNext(Observable.empty())).subscribe(nextEpisodePublisher -> {
                    a(view -> view.openEpisodes(nextEpisodePublisher));
                }, throwable -> dataSource.error(this, throwable)),
                seriesRequests
                        .switchMap(new SeriesDetailsMapper(bannerAd))
                        .subscribe((Consumer<AdInformation>) seriesDetails -> {
                            a(view -> view.publishSeries(seriesDetails));
                        }),
                seriesRequests.switchMap(seriesId -> episodeRequests.fetchNextEpisode(seriesId)
                        .doOnError(throwable -> dataSource.error(this, throwable))
                        .onErrorResumeNext(Observable.empty())
                        .map(NextEpisode::getNextEpisodeDate))
                        .subscribe(nextEpisodeDate -> {
                            a(view -> view.showNextEpisodeDate(nextEpisodeDate));
                        }, throwable -> dataSource.error(this, throwable)),
                removeFromWatchingRequests.flatMapCompletable(seriesInfo ->
                        watchlistSource.scheduleNotifications(seriesInfo.getSeriesId())
                                .doOnError(throwable -> dataSource.error(this, throwable))
                                .onErrorComplete()).subscribe(),
                removeFromWishlistRequests.flatMapCompletable(seriesInfo ->
                        seriesRepository.stream(seriesInfo.getSeriesId())
                                .doOnError(throwable -> dataSource.error(this, throwable))
                                .onErrorComplete()).subscribe(),
                removeSeriesRequests.flatMapCompletable(seriesInfo ->
                        wishlistSource.removeSeriesNotifications(seriesInfo.getSeriesId())
                                .doOnError(throwable -> dataSource.error(this, throwable))
                                .onErrorComplete()).subscribe(),
                addToWatchingRequests.flatMapCompletable(seriesInfo ->
                        favouritesSource.enableSeriesNotifications(seriesInfo.getSeriesId(), seriesInfo.getSeriesName())
                                .doOnError(throwable -> dataSource.error(this, throwable))
                                .onErrorComplete()
                                .doOnComplete(() -> {
                                    // Reloading after the add lets showSeriesDetails update the
                                    // controls to the new state.
                                    seriesRequests.onNext(seriesInfo.getSeriesId());
                                })).subscribe(),
                addToWishlistRequests.flatMapCompletable(seriesInfo ->
                        favouriteSource.addSeries(seriesInfo.getSeriesId(), seriesInfo.getSeriesName())
                                .doOnError(throwable -> dataSource.error(this, throwable))
                                .onErrorComplete()
                                .doOnComplete(() -> {
                                    seriesRequests.onNext(seriesInfo.getSeriesId());
                                })).subscribe(),
                favouriteToggles.flatMapCompletable(seriesFavouriteInfo ->
                        removeSource.updateFavourite(seriesFavouriteInfo.getSeriesId(), seriesFavouriteInfo.isFavourite())
                                .doOnError(throwable -> dataSource.error(this, throwable))
                                .onErrorComplete()).subscribe()
        );
        // Comes last so every request stream is subscribed before the first load is triggered.
        a(SeriesDetailsView::retry);
    }

    void loadSeries(int seriesId) {
        seriesRequests.onNext(seriesId);
    }

    void toggleFavourite(int seriesId, boolean isFavourite) {
        // Sends the desired new state, the negation of the current one: isFavourite true sends
        // false.
        favouriteToggles.onNext(new SeriesFavouriteInfo(seriesId, !isFavourite));
    }

    void removeFromWatching(SeriesInfo series) {
        removeFromWatchingRequests.onNext(series);
    }

    void removeFromWishlist(SeriesInfo series) {
        removeFromWishlistRequests.onNext(series);
    }

    void addToWatching(SeriesInfo info) {
        addToWatchingRequests.onNext(info);
    }

    void addToWishlist(SeriesInfo info) {
        addToWishlistRequests.onNext(info);
    }

    void removeSeries(SeriesInfo seriesInfo) {
        removeSeriesRequests.onNext(seriesInfo);
    }

}
