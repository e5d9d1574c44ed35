/*
 * Runs one remote series search per call and keeps its results in step with the user's own series
 * data. The hit list is fetched once, then re-mapped each time the user data stream settles. An
 * empty map is seeded first, so results can appear before any user data arrives. Each emission is
 * a complete, freshly sorted list, not a delta.
 */
package com.dornetor.tvaddict.features.seriessearch.search;

import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.series.sync.UserSeriesBase;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SeriesSearchRepository {

    private final UserDataRepository userDataRepository;
    private final SearchRepository searchRepository;
    private final TitleComparator titleComparator;
    private final SeriesMapMerger seriesMapMerger;
    private final SearchResultMapper searchResultMapper;
    private final Scheduler subscribeScheduler;
    private final Scheduler timeoutScheduler;
    private final Scheduler observeScheduler;
    /**
     * Length of the quiet window for throttleWithTimeout. A smaller value emits sooner but can
     * show more intermediate lists while user data is changing quickly.
     */
    private final int timeoutMillis;

    SeriesSearchRepository(UserDataRepository userDataRepository,
                           SearchRepository searchRepository,
                           TitleComparator titleComparator,
                           SeriesMapMerger seriesMapMerger,
                           SearchResultMapper searchResultMapper,
                           Scheduler subscribeScheduler,
                           Scheduler timeoutScheduler,
                           Scheduler observeScheduler,
                           int timeoutMillis) {
        this.userDataRepository = userDataRepository;
        this.searchRepository = searchRepository;
        this.titleComparator = titleComparator;
        this.seriesMapMerger = seriesMapMerger;
        this.searchResultMapper = searchResultMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.timeoutScheduler = timeoutScheduler;
        this.observeScheduler = observeScheduler;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * If searchSeries fails, the observable errors without subscribing to user data. Each user
     * series item becomes a one-entry map, and scan passes the previous accumulated map and each
     * new one to SeriesMapMerger.merge, whose return value becomes the next accumulated map. The
     * empty seed is emitted first, so an early list has every flag false, unless newer data
     * arrives within timeoutMillis and throttling drops it. switchMapSingle keeps only the latest
     * conversion. Sorting compares firstAired strings with String.compareTo, so the ordering is
     * lexical.
     */
    public Observable<List<SearchResult>> search(String query) {
        // Flags hits the user has already added and orders them by first-aired date, descending.
        return searchRepository.searchSeries(query)
                .flatMapObservable(list ->
                        userDataRepository.getUserSeries()
                                .switchMapSingle(userSeries -> toUserSeriesMap(userSeries))
                                .startWith(Collections.emptyMap())
                                .scan(seriesMapMerger::merge)
                                .throttleWithTimeout(timeoutMillis, TimeUnit.MILLISECONDS, timeoutScheduler)
                                .flatMapSingle(map -> searchResultMapper.toSearchResults(list, map))
                                .flatMapSingle(list1 -> Observable.fromIterable(list1)
                                        .sorted((Comparator<SearchResult>) (p1, p2) -> titleComparator.compare(p1.firstAired(),
                                                p2.firstAired())).toList())
                ).subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Wraps a single UserSeriesBase in a map keyed by getId; for example, a series with id 42
     * becomes {42=series}. Returning a Single lets it plug into switchMapSingle.
     */
    private Single<Map<Integer, UserSeriesBase>> toUserSeriesMap(UserSeriesBase userSeries) {
        return Observable.fromArray(new UserSeriesBase[]{userSeries})
                .toMap(UserSeriesBase::getId);
    }

}
