/*
 * Drives the series-details screen through one PublishSubject per user action. The package methods
 * push values into the subjects, and c() subscribes pipelines that call the injected use cases and
 * pass results to view lambdas through a(...). seriesRequests feeds three pipelines at once: the
 * details load, a banner-ad stream and the next-episode date. Each action pipeline logs and
 * swallows its own errors, so the subject stays subscribed for later events. The no-argument a()
 * clears every subscription made by c(); values pushed while nothing is subscribed are dropped,
 * since PublishSubject does not replay.
 */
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

public class SeriesDetailsPresenter extends a_2<SeriesDetailsView> {

    private final NextEpisodeFetcher nextEpisodeFetcher;
    private final ShowStreamer wishlistMover;
    private final EpisodeNotificationScheduler watchingMover;
    private final SeriesNotificationsRemover seriesRemover;
    private final SeriesNotificationEnabler watchingAdder;
    private final SeriesAdder wishlistAdder;
    private final FavouriteSeriesUpdater favouriteUpdater;
    private final NextEpisodeUseCase detailsSource;
    private final Logger logger;
    private final AdSource adsSource;
    /**
     * Each subject is created once per presenter and subscribed in c(); anything pushed before c()
     * runs, or after a() clears, reaches no subscriber.
     */
    private Subject<Integer> seriesRequests = PublishSubject.create();
    private Subject<Integer> nextEpisodeRequests = PublishSubject.create();
    private Subject<SeriesInfo> moveToWatchingRequests = PublishSubject.create();
    private Subject<SeriesInfo> moveToWishlistRequests = PublishSubject.create();
    private Subject<SeriesInfo> removeSeriesRequests = PublishSubject.create();
    private Subject<SeriesInfo> addToWatchingRequests = PublishSubject.create();
    private Subject<SeriesInfo> addToWishlistRequests = PublishSubject.create();
    private Subject<SeriesFavouriteInfo> favouriteToggles = PublishSubject.create();
    /**
     * Holds every subscription from c(), so the no-argument a() can drop them together; clear()
     * leaves the container usable, so c() can subscribe again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public SeriesDetailsPresenter(Logger logger, AdSource adsSource,
                                  NextEpisodeUseCase detailsSource,
                                  NextEpisodeFetcher nextEpisodeFetcher, ShowStreamer wishlistMover,
                                  EpisodeNotificationScheduler watchingMover,
                                  SeriesNotificationsRemover seriesRemover,
                                  SeriesNotificationEnabler watchingAdder,
                                  SeriesAdder wishlistAdder,
                                  FavouriteSeriesUpdater favouriteUpdater) {
        this.logger = logger;
        this.adsSource = adsSource;
        this.detailsSource = detailsSource;
        this.nextEpisodeFetcher = nextEpisodeFetcher;
        this.wishlistMover = wishlistMover;
        this.watchingMover = watchingMover;
        this.seriesRemover = seriesRemover;
        this.watchingAdder = watchingAdder;
        this.wishlistAdder = wishlistAdder;
        this.favouriteUpdater = favouriteUpdater;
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
        // Banner ad info is set up once here and shared by every series request through
        // SeriesDetailsMapper; on error it passes hideAdView to a(...) and completes empty, so no
        // error reaches the subscriber.
        final Observable<AdInformation> bannerAd = adsSource
                .getAdInformation(AdSource.AdFormat.BANNER)
                .doOnError(throwable -> a(SeriesDetailsView::hideAdView))
                .onErrorResumeNext(Observable.empty());
        // switchMap drops the previous details request when a new id arrives, so only the latest
        // load reaches showSeriesDetails: ids 5 then 7 in quick succession show only series 7.
        // Loading turns on at subscribe and off on the first item or on error. An error shows the
        // message, then completes empty, so seriesRequests stays subscribed for retries.
        disposables.addAll(
                seriesRequests
                        .switchMap(seriesId -> {
                            // Errors are handled per request so that later loads (e.g. retries) still run
                            return detailsSource.fetchDetails(seriesId)
                                    .doOnSubscribe(disposable -> a(view -> view.setLoading(true)))
                                    .doOnError(error -> a(view -> view.setLoading(false)))
                                    .doOnError(error -> a(view -> view.showError(error)))
                                    .onErrorResumeNext(Observable.empty());
                        })
                        .doOnNext(series -> a(view -> view.setLoading(false)))
                        .subscribe(seriesDetails -> a(view -> view.showSeriesDetails(seriesDetails))),
                nextEpisodeRequests.switchMap(seriesId -> nextEpisodeFetcher.fetchNextEpisode(seriesId)
                        .doOnError(throwable -> logger.error(this, throwable))
                        .onErrorResumeNext(Observable.empty())).subscribe(nextEpisodePublisher -> {
                    // Runs for each NextEpisode fetched after a nextEpisode(seriesId) call; a
                    // failed lookup is logged and replaced by an empty stream, so nothing opens.
                    a(view -> view.openEpisodes(nextEpisodePublisher));
                }, throwable -> logger.error(this, throwable)),
                seriesRequests
                        .switchMap(new SeriesDetailsMapper(bannerAd))
                        .subscribe((Consumer<AdInformation>) seriesDetails -> {
                            // Each series request resubscribes to the banner ad source through
                            // SeriesDetailsMapper, and every AdInformation goes on to
                            // publishSeries; the cast restores the element type the untyped mapper
                            // loses.
                            a(view -> view.publishSeries(seriesDetails));
                        }),
                seriesRequests.switchMap(seriesId -> nextEpisodeFetcher.fetchNextEpisode(seriesId)
                        .doOnError(throwable -> logger.error(this, throwable))
                        .onErrorResumeNext(Observable.empty())
                        .map(NextEpisode::getNextEpisodeDate))
                        .subscribe(nextEpisodeDate -> {
                            // A second fetchNextEpisode call per series request, mapped to just
                            // its date; a failed fetch is only logged, and no date is passed on
                            // for it.
                            a(view -> view.showNextEpisodeDate(nextEpisodeDate));
                        }, throwable -> logger.error(this, throwable)),
                moveToWatchingRequests.flatMapCompletable(seriesInfo ->
                        watchingMover.scheduleNotifications(seriesInfo.getSeriesId())
                                .doOnError(throwable -> logger.error(this, throwable))
                                .onErrorComplete()).subscribe(),
                moveToWishlistRequests.flatMapCompletable(seriesInfo ->
                        wishlistMover.stream(seriesInfo.getSeriesId())
                                .doOnError(throwable -> logger.error(this, throwable))
                                .onErrorComplete()).subscribe(),
                removeSeriesRequests.flatMapCompletable(seriesInfo ->
                        seriesRemover.removeSeriesNotifications(seriesInfo.getSeriesId())
                                .doOnError(throwable -> logger.error(this, throwable))
                                .onErrorComplete()).subscribe(),
                addToWatchingRequests.flatMapCompletable(seriesInfo ->
                        watchingAdder.enableSeriesNotifications(seriesInfo.getSeriesId(), seriesInfo.getSeriesName())
                                .doOnError(throwable -> logger.error(this, throwable))
                                .onErrorComplete()
                                .doOnComplete(() -> {
                                    // Adding to watching pushes the id back into seriesRequests on
                                    // completion, which reloads details, ad and next-episode date.
                                    // onErrorComplete comes before doOnComplete, so the reload
                                    // also runs after a logged failure.
                                    seriesRequests.onNext(seriesInfo.getSeriesId());
                                })).subscribe(),
                addToWishlistRequests.flatMapCompletable(seriesInfo ->
                        wishlistAdder.addSeries(seriesInfo.getSeriesId(), seriesInfo.getSeriesName())
                                .doOnError(throwable -> logger.error(this, throwable))
                                .onErrorComplete()
                                .doOnComplete(() -> {
                                    // Same reload as for watching; the move, remove and favourite
                                    // pipelines push no reload.
                                    seriesRequests.onNext(seriesInfo.getSeriesId());
                                })).subscribe(),
                favouriteToggles.flatMapCompletable(seriesFavouriteInfo ->
                        favouriteUpdater.updateFavourite(seriesFavouriteInfo.getSeriesId(), seriesFavouriteInfo.isFavourite())
                                .doOnError(throwable -> logger.error(this, throwable))
                                .onErrorComplete()).subscribe()
        );
        // Passes retry to a(...) only after every pipeline above is subscribed, so a load that
        // retry sets off through loadSeries finds seriesRequests observed.
        a(SeriesDetailsView::retry);
    }

    void loadSeries(int seriesId) {
        // One push feeds all three seriesRequests pipelines: details, banner ad and next-episode
        // date.
        seriesRequests.onNext(seriesId);
    }

    void toggleFavourite(int seriesId, boolean isFavourite) {
        // Sends the negated flag, because callers pass the current state: isFavourite true becomes
        // an update to false.
        favouriteToggles.onNext(new SeriesFavouriteInfo(seriesId, !isFavourite));
    }

    void moveToWatching(SeriesInfo series) {
        moveToWatchingRequests.onNext(series);
    }

    void moveToWishlist(SeriesInfo series) {
        moveToWishlistRequests.onNext(series);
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
