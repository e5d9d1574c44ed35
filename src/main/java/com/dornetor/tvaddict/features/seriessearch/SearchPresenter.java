/*
 * Turns search requests and series actions into RxJava streams. search and the add, wishlist and
 * remove methods push values into four PublishSubjects. searchSeries subscribes each subject to
 * its repository call and collects the subscriptions so that stopSearch can drop them together. A
 * PublishSubject replays nothing, so values pushed while searchSeries is not subscribed are lost.
 * The no-argument action methods act on the row stored by selectSeries; when nothing is stored,
 * they only pass hideSearchProgress to a(...).
 */
package com.dornetor.tvaddict.features.seriessearch;

import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepository;
import com.dornetor.tvaddict.features.seriessearch.search.SearchResult;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.annimon.stream.Optional;

import j.a.a_2;

import java.util.List;

public class SearchPresenter extends a_2<SearchScreen> {

    /**
     * The switchMap on this relay means a new query cancels the request still running, so only the
     * latest query's results reach the screen.
     */
    private final Subject<String> queryRelay = PublishSubject.create();
    private final Subject<SearchResult> addSeriesRelay = PublishSubject.create();
    private final Subject<SearchResult> addToWishlistRelay = PublishSubject.create();
    private final Subject<SearchResult> removeSeriesRelay = PublishSubject.create();
    /**
     * Holds every subscription that searchSeries creates.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SeriesSearchRepository seriesService;
    private final SeriesNotificationEnabler watchingRepository;
    private final SeriesAdder wishlistRepository;
    private final SeriesNotificationsRemover seriesDeleteRepository;
    private final Logger errorReporter;
    /**
     * Empty until a row is chosen. The sheet's add, wishlist and remove act only on this value.
     */
    private Optional<SearchResult> selectedSeries = Optional.empty();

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

    void searchSeries() {
        // Each inner request handles its own errors: it logs them, the search also passes them to
        // showError, and then onErrorResumeNext or onErrorComplete swallows them. A failed request
        // therefore never ends the outer relay subscription, and later queries and actions still
        // run.
        disposables.addAll(
                queryRelay
                        .switchMap(query -> seriesService.search(query)
                                .doOnSubscribe((Consumer<Disposable>) subscription -> a(SearchScreen::showLoading))
                                .doOnError((Consumer<Throwable>) error -> errorReporter.error(this, error))
                                .doOnError((Consumer<Throwable>) error -> a(screen -> screen.showError(error.getMessage())))
                                .onErrorResumeNext(Observable.empty()))
                        .subscribe((Consumer<List>) results -> a(screen -> screen.showSearchResults(results)),
                                (Consumer<Throwable>) error -> errorReporter.error(this, error)),
                addSeriesRelay
                        .flatMapCompletable(result -> watchingRepository.enableSeriesNotifications(result.id(), result.seriesName())
                                .doOnSubscribe((Consumer<Disposable>) subscription -> a(SearchScreen::hideSearchProgress))
                                .doOnError((Consumer<Throwable>) error -> errorReporter.error(this, error))
                                .onErrorComplete())
                        .subscribe(),
                addToWishlistRelay
                        .flatMapCompletable(result -> wishlistRepository.addSeries(result.id(), result.seriesName())
                                .doOnSubscribe((Consumer<Disposable>) subscription -> a(SearchScreen::hideSearchProgress))
                                .doOnError((Consumer<Throwable>) error -> errorReporter.error(this, error))
                                .onErrorComplete())
                        .subscribe(),
                removeSeriesRelay
                        .map(SearchResult::id)
                        .flatMapCompletable(seriesId -> seriesDeleteRepository.removeSeriesNotifications(seriesId)
                                .doOnSubscribe((Consumer<Disposable>) subscription -> a(SearchScreen::hideSearchProgress))
                                .doOnError((Consumer<Throwable>) error -> errorReporter.error(this, error))
                                .onErrorComplete())
                        .subscribe()
        );
    }

    void stopSearch() {
        // clear rather than dispose leaves the composite usable, so a later searchSeries can add
        // fresh subscriptions.
        disposables.clear();
    }

    public void removeSeries() {
        // With no series stored there is nothing to remove, so the call only asks for
        // hideSearchProgress.
        selectedSeries.ifPresentOrElse(removeSeriesRelay::onNext, () -> a(SearchScreen::hideSearchProgress));
    }

    @Override
    public void a() {
    }

    void clearSelection() {
        // The container calls this when back is pressed with the sheet open; after it, the sheet's
        // buttons do nothing until another row is chosen.
        selectedSeries = Optional.empty();
        a(SearchScreen::hideSearchProgress);
    }

    public void addToWishlist() {
        selectedSeries.ifPresentOrElse(addToWishlistRelay::onNext, () -> a(SearchScreen::hideSearchProgress));
    }

    void addSeries() {
        selectedSeries.ifPresentOrElse(addSeriesRelay::onNext, () -> a(SearchScreen::hideSearchProgress));
    }

    void selectSeries(SearchResult item) {
        // Stored before the details are shown, so the sheet's buttons act on this same item.
        selectedSeries = Optional.of(item);
        a(screen -> screen.showSeriesDetails(item));
    }

    /** A row's own menu: each acts on that row's series. */
    void addSeries(SearchResult item) {
        // Bypasses selectedSeries, so a row menu action works even while the sheet shows a
        // different series.
        addSeriesRelay.onNext(item);
    }

    void addToWishlist(SearchResult item) {
        addToWishlistRelay.onNext(item);
    }

    void removeSeries(SearchResult item) {
        removeSeriesRelay.onNext(item);
    }

    public void search(String query) {
        // Lost if searchSeries has not subscribed yet, because a PublishSubject keeps nothing.
        queryRelay.onNext(query);
    }
}
