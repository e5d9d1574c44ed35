package com.dornetor.tvaddict.features.seriessearch;

import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepository;
import com.dornetor.tvaddict.features.seriessearch.search.SearchResult;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;

import j.a.a_2;

import java.util.List;

/**
 * Turns view events into repository calls. Each action has its own relay, and searchSeries
 * subscribes all of them.
 */
public class SearchPresenter extends a_2<SearchScreen> {

    private final c_2<String> queryRelay = b_2.n();
    private final c_2<SearchResult> addSeriesRelay = b_2.n();
    private final c_2<SearchResult> addToWishlistRelay = b_2.n();
    private final c_2<SearchResult> removeSeriesRelay = b_2.n();
    private final f.a.w.a_2 disposables = new f.a.w.a_2();
    private final SeriesSearchRepository seriesService;
    private final SeriesNotificationEnabler watchingRepository;
    private final SeriesAdder wishlistRepository;
    private final SeriesNotificationsRemover seriesDeleteRepository;
    private final Logger errorReporter;
    /**
     * Empty until a row is chosen. Add, wishlist and remove act only on this value.
     */
    private d.a.a.b_2<SearchResult> selectedSeries = d.a.a.b_2.c();

    public SearchPresenter(SeriesSearchRepository seriesService,
                           SeriesNotificationEnabler watchingRepository,
                           SeriesAdder wishlistRepository,
                           SeriesNotificationsRemover seriesDeleteRepository,
                           Logger errorReporter) {
        this.seriesService = seriesService;
        this.watchingRepository = watchingRepository;
        this.wishlistRepository = wishlistRepository;
        this.seriesDeleteRepository = seriesDeleteRepository;
        this.errorReporter = errorReporter;
    }

    @Override
    protected void c() {
        a(SearchScreen::setupView);
    }

    /**
     * Builds four streams and stores them in disposables so stopSearch can end them together.
     */
    void searchSeries() {
        // Search errors are logged and shown to the screen inside the per-query chain. Add and
        // remove errors are only logged. The remove stream passes on just the series id.
        disposables.a(
                queryRelay
                        .j(query -> seriesService.search(query)
                                .c((f.a.x.f_2<f.a.w.b_2>) subscription -> a(SearchScreen::showLoading))
                                .a((f.a.x.f_2<Throwable>) error -> errorReporter.error(this, error))
                                .a((f.a.x.f_2<Throwable>) error -> a(screen -> screen.showError(error.getMessage())))
                                .c(k_2.l()))
                        .a((f.a.x.f_2<List>) results -> a(screen -> screen.showSearchResults(results)),
                                (f.a.x.f_2<Throwable>) error -> errorReporter.error(this, error)),
                addSeriesRelay
                        .c(result -> watchingRepository.enableSeriesNotifications(result.getId(), result.getSeriesName())
                                .b((f.a.x.f_2<f.a.w.b_2>) subscription -> a(SearchScreen::hideSearchProgress))
                                .a((f.a.x.f_2<Throwable>) error -> errorReporter.error(this, error))
                                .b())
                        .c(),
                addToWishlistRelay
                        .c(result -> wishlistRepository.addSeries(result.getId(), result.getSeriesName())
                                .b((f.a.x.f_2<f.a.w.b_2>) subscription -> a(SearchScreen::hideSearchProgress))
                                .a((f.a.x.f_2<Throwable>) error -> errorReporter.error(this, error))
                                .b())
                        .c(),
                removeSeriesRelay
                        .g(SearchResult::getId)
                        .c(seriesId -> seriesDeleteRepository.removeSeriesNotifications(seriesId)
                                .b((f.a.x.f_2<f.a.w.b_2>) subscription -> a(SearchScreen::hideSearchProgress))
                                .a((f.a.x.f_2<Throwable>) error -> errorReporter.error(this, error))
                                .b())
                        .c()
        );
    }

    void stopSearch() {
        // Ends the streams that searchSeries built.
        disposables.a();
    }

    public void removeSeries() {
        // Acts on the stored selection, never on a row argument.
        selectedSeries.a(removeSeriesRelay::onNext, () -> a(SearchScreen::hideSearchProgress));
    }

    @Override
    public void a() {
    }

    void clearSelection() {
        // Dropping the selection stops later add or remove calls from reaching the old series. The
        // sheet is closed too.
        selectedSeries = d.a.a.b_2.c();
        a(SearchScreen::hideSearchProgress);
    }

    public void addToWishlist() {
        selectedSeries.a(addToWishlistRelay::onNext, () -> a(SearchScreen::hideSearchProgress));
    }

    void addSeries() {
        selectedSeries.a(addSeriesRelay::onNext, () -> a(SearchScreen::hideSearchProgress));
    }

    void selectSeries(SearchResult item) {
        // Stored before the details show, so the sheet's buttons act on this item.
        selectedSeries = d.a.a.b_2.a(item);
        a(screen -> screen.showSeriesDetails(item));
    }

    public void search(String query) {
        // Pushes the query into queryRelay, which searchSeries subscribes.
        queryRelay.onNext(query);
    }
}
