/*
 * Handles text search through the search client, series deletion from the DAO, and loading of a
 * series and its seasons. Each load builds a download source, a cache source and a validity source
 * from the retrievers and hands them to a SeriesDataSource, which chooses between them. The result
 * is then wrapped in an in-memory Rx cache keyed by series id. Seasons are sorted with the
 * injected comparator before they are cached.
 */
package com.dornetor.tvaddict.di.modules

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.api.search.SeriesSearchClient
import com.dornetor.tvaddict.cache.rx.ObservableCache
import com.dornetor.tvaddict.cache.rx.SingleCache
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.tvdbv2.search.Series as SearchSeries
import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class SeriesSearchRepository(
        private val searchService: SeriesSearchClient,
        private val localDatabase: SeriesDao,
        private val dataItemToSeriesResultMapper: ConfigHolder,
        private val seasonSorter: SeasonComparator,
        private val localLogger: Logger,
        private val schedulersProvider: SchedulerProvider,
        private val seriesRetriever: SeriesRetriever,
        private val seasonRetriever: SeasonRetriever,
        private val seriesCacheDeterminator: SeriesDataSource<Series>,
        private val seasonCacheDeterminator: SeriesDataSource<List<Season>>
) : SearchRepository {

    /**
     * Per-instance caches, keyed by series id in the cacheObservable and cacheSingle calls below.
     */
    private val seriesCache = ObservableCache<Series>(localLogger, schedulersProvider)
    private val seasonCache = SingleCache<List<Season>>(localLogger, schedulersProvider)

    /**
     * Only the first response is used, and map keeps its data list before the mapper builds the
     * hits. Results are delivered on the main thread, and a source that completes with no response
     * fails with NoSuchElementException.
     */
    override fun searchSeries(seriesName: String): Single<List<SearchHit>> {
        return searchService.searchSeries(seriesName)
                .map(SearchResultExtractor)
                .firstOrError()
                .flatMap { dataItemToSeriesResultMapper.map(it) }
                .observeOn(schedulersProvider.mainThread())
    }

    /**
     * No scheduler is set, so the DAO delete runs on whichever thread subscribes.
     */
    override fun deleteSeries(seriesId: Int): Completable {
        return Completable.fromAction { localDatabase.deleteSeries(seriesId) }
                .doOnComplete { localLogger.info(this, "Series Deleted") }
                .doOnError { throwable -> localLogger.error(this, throwable) }
    }

    override fun downloadSeries(seriesId: Int, seriesName: String): Observable<Series> {
        val errorStub = Series.createFailed(seriesId, seriesName)
        // firstOrError turns each retriever stream into a Single of its first item, and these
        // Singles are what fetch receives here.
        val download = seriesRetriever.downloadSeries(seriesId).firstOrError()
        val cache = seriesRetriever.getCachedSeries(seriesId).firstOrError()
        val validity = seriesRetriever.isCacheValid(seriesId)
        return seriesCache.cacheObservable(
                seriesId,
                seriesCacheDeterminator.fetch(
                        downloadSource = download,
                        cacheSource = cache,
                        validitySource = validity,
                        itemId = seriesId,
                        errorType = errorStub
                )
        )
    }

    override fun loadSeasons(seriesId: Int): Single<List<Season>> {
        val downloadSource = seasonRetriever.downloadSeasons(seriesId)
        // An empty cached list is turned into an "Empty cache" error, so an empty table counts as
        // a miss rather than as a valid result with no seasons.
        val cacheSource = seasonRetriever.getCachedSeasons(seriesId)
                .filter(EmptyListFilter)
                .switchIfEmpty(Single.error(Exception("Empty cache")))
        val seasonSource = seasonCacheDeterminator.fetch(
                downloadSource = downloadSource,
                cacheSource = cacheSource,
                validitySource = seasonRetriever.isCacheValid(seriesId),
                itemId = seriesId,
                errorType = emptyList()
        )
        // The first list from fetch is sorted with seasonSorter before caching, so three seasons
        // in any stored order come back in comparator order.
        return seasonCache.cacheSingle(
                seriesId, seasonSource.firstOrError().flatMap { seasons ->
            Observable.fromIterable(seasons).sorted(seasonSorter::compare).toList()
        })
    }

    private object SearchResultExtractor : Function<SeriesSearchResponse, List<SearchSeries>> {
        override fun apply(it: SeriesSearchResponse): List<SearchSeries> {
            return it.data
        }
    }

    /**
     * Passes only non-empty lists; an empty one leaves the resulting Maybe empty.
     */
    private object EmptyListFilter : Predicate<List<Season>> {
        override fun test(it: List<Season>): Boolean {
            return it.isNotEmpty()
        }
    }
}
