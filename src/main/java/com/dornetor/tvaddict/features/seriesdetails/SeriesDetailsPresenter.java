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

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;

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
    private c_2<Integer> seriesRequests = b_2.n();
    private c_2<Integer> nextEpisodeRequests = b_2.n();
    private c_2<SeriesInfo> removeFromWatchingRequests = b_2.n();
    private c_2<SeriesInfo> removeFromWishlistRequests = b_2.n();
    private c_2<SeriesInfo> removeSeriesRequests = b_2.n();
    private c_2<SeriesInfo> addToWatchingRequests = b_2.n();
    private c_2<SeriesInfo> addToWishlistRequests = b_2.n();
    private c_2<SeriesFavouriteInfo> favouriteToggles = b_2.n();
    private f.a.w.a_2 disposables = new f.a.w.a_2();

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
        disposables.a();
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
        final k_2<AdInformation> bannerAd = adsSource
                .getAdInformation(AdSource.AdFormat.BANNER)
                .a(throwable -> a(SeriesDetailsView::hideAdView))
                .c(k_2.l());
        disposables.a(
                seriesRequests
                        .j(seriesId -> {
                            // Errors are handled per request so that later loads (e.g. retries) still run
                            return episodesSource.fetchDetails(seriesId)
                                    .c(disposable -> a(view -> view.setLoading(true)))
                                    .a(error -> a(view -> view.setLoading(false)))
                                    .a(error -> a(view -> view.showError(error)))
                                    .c(k_2.l());
                        })
                        .b(series -> a(view -> view.setLoading(false)))
                        .d(seriesDetails -> a(view -> view.showSeriesDetails(seriesDetails))),
                nextEpisodeRequests.j(seriesId -> episodeRequests.fetchNextEpisode(seriesId)
                        .a(throwable -> dataSource.error(this, throwable))
                        .c(k_2.l())).a(nextEpisodePublisher -> {
                    a(view -> view.openEpisodes(nextEpisodePublisher));
                }, throwable -> dataSource.error(this, throwable)),
                seriesRequests
                        .j(new SeriesDetailsMapper(bannerAd))
                        .d(seriesDetails -> {
                            a(view -> view.publishSeries(seriesDetails));
                        }),
                seriesRequests.j(seriesId -> episodeRequests.fetchNextEpisode(seriesId)
                        .a(throwable -> dataSource.error(this, throwable))
                        .c(k_2.l())
                        .g(NextEpisode::getNextEpisodeDate))
                        .a(nextEpisodeDate -> {
                            a(view -> view.showNextEpisodeDate(nextEpisodeDate));
                        }, throwable -> dataSource.error(this, throwable)),
                removeFromWatchingRequests.c(seriesInfo ->
                        watchlistSource.scheduleNotifications(seriesInfo.getSeriesId())
                                .a(throwable -> dataSource.error(this, throwable))
                                .b()).c(),
                removeFromWishlistRequests.c(seriesInfo ->
                        seriesRepository.stream(seriesInfo.getSeriesId())
                                .a(throwable -> dataSource.error(this, throwable))
                                .b()).c(),
                removeSeriesRequests.c(seriesInfo ->
                        wishlistSource.removeSeriesNotifications(seriesInfo.getSeriesId())
                                .a(throwable -> dataSource.error(this, throwable))
                                .b()).c(),
                addToWatchingRequests.c(seriesInfo ->
                        favouritesSource.enableSeriesNotifications(seriesInfo.getSeriesId(), seriesInfo.getSeriesName())
                                .a(throwable -> dataSource.error(this, throwable))
                                .b()
                                .a(() -> {
                                    // Reloading after the add lets showSeriesDetails update the
                                    // controls to the new state.
                                    seriesRequests.onNext(seriesInfo.getSeriesId());
                                })).c(),
                addToWishlistRequests.c(seriesInfo ->
                        favouriteSource.addSeries(seriesInfo.getSeriesId(), seriesInfo.getSeriesName())
                                .a(throwable -> dataSource.error(this, throwable))
                                .b()
                                .a(() -> {
                                    seriesRequests.onNext(seriesInfo.getSeriesId());
                                })).c(),
                favouriteToggles.c(seriesFavouriteInfo ->
                        removeSource.updateFavourite(seriesFavouriteInfo.getSeriesId(), seriesFavouriteInfo.isFavourite())
                                .a(throwable -> dataSource.error(this, throwable))
                                .b()).c()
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
