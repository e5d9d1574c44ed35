/*
 * Fetches a series either from the local DAO or from the remote service, and after each download
 * writes it into the local cache along with a validity record. Downloaded API objects pass through
 * two mappers, from API object to cache entity and then to the domain Series, so both the cache
 * path and the download path end in the same mapping. Database work runs on fixedPool, and the
 * cache write then hands back to mainThread. Cache-write failures are logged and swallowed, so a
 * download still succeeds when caching does not.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.schedulers.SeriesCache
import com.dornetor.tvaddict.tvdbv2.series.Series as ApiSeries
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Predicate

class SeriesRetrieverImpl(
        private val localLogger: Logger,
        private val seriesService: SeriesCache<ApiSeries>,
        private val cachedSeriesDao: SeriesDao,
        private val remoteDatabase: RemoteDataSource,
        private val cachedSeriesToSeriesMapper: CachedToSeriesMapper,
        private val apiSeriesToCachedSeriesMapper: SeriesMapper,
        private val seriesToCachedSeriesMapper: SeriesCacheMapper,
        private val cacheValidator: ValidityStore,
        private val fixedPool: Scheduler,
        private val mainThread: Scheduler
) : SeriesRetriever {

    /**
     * Reads the stored row on fixedPool and converts it to the domain Series with the same mapper
     * that downloads use.
     */
    override fun getCachedSeries(seriesId: Int): Observable<Series> {
        return cachedSeriesDao.getSeries(seriesId)
                .flatMap { cachedSeriesToSeriesMapper.map(it) }
                .toObservable()
                .subscribeOn(fixedPool)
    }

    /**
     * Each emitted API series is logged, mapped to a cache entity and then to Series, and passed
     * to cacheDownloadedSeries, which re-emits it unchanged after the cache write. doOnError sits
     * before that step, so it logs only download and mapping errors.
     */
    override fun downloadSeries(seriesId: Int): Observable<Series> {
        return seriesService.getSeries(seriesId)
                .doOnNext { show ->
                    localLogger.debug(this, "Downloaded ${show.data.seriesName}")
                }
                .map { apiSeriesToCachedSeriesMapper.map(it) }
                .flatMapSingle { cachedSeriesToSeriesMapper.map(it) }
                .doOnError { localLogger.error(this, it) }
                .flatMap { cacheDownloadedSeries(it) }
    }

    /**
     * A stored false is filtered out and becomes the error "Series cache expired", so this Single
     * either emits true or fails, and never emits false.
     */
    override fun isCacheValid(seriesId: Int): Single<Boolean> {
        return cacheValidator.isMovieValid(seriesId)
                .subscribeOn(fixedPool)
                .filter(ValidityPredicate)
                .doOnSuccess { localLogger.debug(this, "Series cache is valid") }
                .switchIfEmpty(Single.error(Exception("Series cache expired")))
    }

    private object ValidityPredicate : Predicate<Boolean> {
        override fun test(isValid: Boolean): Boolean {
            return isValid
        }
    }

    /**
     * Save the downloaded series locally in case it was added
     */
    private fun cacheIfUserHasAddedIt(series: Series): Completable {
        return cacheIt(series).toCompletable()
    }

    /**
     * Emits the same series only after the cache attempt finishes; cacheIt turns every error into
     * the given series, so this step never errors.
     */
    private fun cacheDownloadedSeries(downloadedSeries: Series): Observable<Series> {
        return cacheIfUserHasAddedIt(downloadedSeries)
                .andThen(Observable.just(downloadedSeries))
    }

    /**
     * Save this series in cache whatever isSeriesAdded answers: the cached episodes of a series
     * opened from search need its row.
     * Errors are logged and the given series is returned unchanged.
     */
    private fun cacheIt(series: Series): Single<Series> {
        // The boolean answer is discarded by map, and only a successful reply lets the insert
        // proceed. An error skips the insert and still returns the series.
        return remoteDatabase.isSeriesAdded(series.sizeBytes())
                .map {
                    seriesToCachedSeriesMapper.toCacheEntry(series)
                }
                .flatMapCompletable { cachedSeries ->
                    Completable.fromAction {
                        localLogger.debug(this, "Inserting in cache ${cachedSeries.airsTime}")
                        cachedSeriesDao.insertSeries(cachedSeries)
                    }
                            .andThen(Completable.defer {
                                cacheValidator.storeMovieValidity(series.sizeBytes())
                            })
                            .subscribeOn(fixedPool)
                            .observeOn(mainThread)
                }
                .doOnError { localLogger.error(this, it) }
                .andThen(Single.just(series))
                .onErrorReturnItem(series)
    }
}
