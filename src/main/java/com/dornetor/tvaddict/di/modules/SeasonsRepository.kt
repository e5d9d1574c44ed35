/*
 * Serves a series' seasons from a local cache or from the network, and uses a validity store to
 * judge whether the cached seasons have expired. isCacheValid, getCachedSeasons and
 * downloadSeasons are separate lazy Singles, so the order of cache check, cache read and download
 * is left to the caller. A download passes through storeSeasons, which replaces the cached rows
 * and records their validity before mapping them to Season models.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.series.SeriesService
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.core.data.cache.series.CachedSeason
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.cache.validation.ValidityStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Only isCacheValid is moved onto fixedPool through subscribeOn; the other Singles run on
 * whichever thread subscribes to them.
 */
class SeasonsRepository(
        private val localLogger: Logger,
        private val seriesService: SeriesService,
        private val cachedSeriesDao: SeriesDao,
        private val cachedSeasonsToSeasonsMapper: SourceLoader,
        private val episodesSummaryToCachedSeasonsMapper: ReviewStore,
        private val cacheValidator: ValidityStore,
        private val fixedPool: Scheduler) :
        SeasonRetriever {

    // Emits true, or fails when the cached seasons have expired
    override fun isCacheValid(seriesId: Int): Single<Boolean> =
            cacheValidator.isSeasonsValid(seriesId)
                    .doOnError { e -> localLogger.error(this, e) }
                    .subscribeOn(fixedPool)
                    .filter { it }
                    .doOnSuccess { localLogger.debug(this, "Season cache is valid") }
                    .switchIfEmpty(Single.error(Exception("Season cache expired")))

    /**
     * An empty list counts as a miss and fails, the same as having no cache at all. The logging
     * sits before flatMap, so errors raised by the mapper are not logged here.
     */
    override fun getCachedSeasons(seriesId: Int): Single<List<Season>> =
            cachedSeriesDao.getSeasons(seriesId)
                    .filter { it.isNotEmpty() }
                    .switchIfEmpty(Single.error(Exception("No cached seasons for series ID: $seriesId")))
                    .doOnSuccess { localLogger.debug(this, "Loaded cached seasons for series ID: $seriesId") }
                    .doOnError { localLogger.error(this, it) }
                    .flatMap { cachedSeasonsToSeasonsMapper.map(it) }

    /**
     * Converts the downloaded summary into cache rows for seriesId and passes them to
     * storeSeasons, so the seasons it emits are the ones just written. Errors from the download
     * itself reach the subscriber without being logged.
     */
    override fun downloadSeasons(seriesId: Int): Single<List<Season>> =
            seriesService.getSeriesList(seriesId.toLong())
                    .doOnSuccess { localLogger.info(this, "Downloaded: ${it.airedSeasons!!}") }
                    .map { episodesSummaryToCachedSeasonsMapper.map(it, seriesId) }
                    .flatMap { storeSeasons(it, seriesId) }

    // Caches the seasons, records their validity and maps them
    private fun storeSeasons(cachedSeasons: List<CachedSeason>, seriesId: Int) =
            Completable.fromAction { cachedSeriesDao.replaceSeasons(cachedSeasons, seriesId) }
                    .andThen(Observable.fromIterable(cachedSeasons)
                            .map { it.seasonNumber }
                            .toList()
                            .flatMapCompletable {
                                // Validity is recorded only after replaceSeasons completes. An
                                // error from either step is logged and then dropped by
                                // onErrorComplete, so the downloaded seasons are still mapped and
                                // emitted even when caching fails.
                                cacheValidator.storeSeasonsValidities(seriesId)
                            })
                    .doOnError { localLogger.error(this, it) }
                    .onErrorComplete()
                    .andThen(Single.just(cachedSeasons))
                    .flatMap { cachedSeasonsToSeasonsMapper.map(it) }

}
