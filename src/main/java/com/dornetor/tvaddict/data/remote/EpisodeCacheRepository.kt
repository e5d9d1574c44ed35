/*
 * Serves a series' episodes from a local database, downloading them from the episode service and
 * storing them when needed, then wraps each result in an in-memory cache. Every public query
 * builds two streams. The download fetches episodes, maps them to cache entries that carry the
 * series title, inserts each one, records validity, then reads rows back from the DAO. The cached
 * stream reads the same rows and fails with "Empty cache" when none match. Both streams, a
 * ValidityStore check and an empty default go to a SeriesDataSource, and its result is memoized
 * per id in one of the cache fields.
 */
package com.dornetor.tvaddict.data.remote

import com.dornetor.tvaddict.api.episode.EpisodeService
import com.dornetor.tvaddict.cache.rx.ObservableCache
import com.dornetor.tvaddict.cache.rx.SingleCache
import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeCacheEntry
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.di.modules.Download as Series
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.schedulers.SourceCache
import com.dornetor.tvaddict.tvdbv2.episode.Episode as TvdbEpisode
import app.scheduler.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements EpisodeApi on top of EpisodeService, EpisodeDao and ValidityStore. Conversion runs in
 * two steps: service episodes become EpisodeCacheEntry rows stamped with seriesId and the series
 * title, and rows become Episode objects for callers.
 */
@Suppress("SpellCheckingInspection")
class EpisodeCacheRepository(private val episodesService: EpisodeService,
                             singleEpisodeDuplicateDownloader: SourceCache<TvdbEpisode>,
                             seriesEpisodesDuplicateDownloader: SourceCache<List<TvdbEpisode>>,
                             private val apiEpisodeToCachedEpisodeMapper: TvdbEpisodeMapper,
                             private val cachedEpisodeToEpisodeMapper: CacheEpisodeMapper,
                             private val cachedEpisodesDao: EpisodeDao,
                             private val localLogger: Logger,
                             private val io: Scheduler,
                             private val schedulersProvider: SchedulerProvider,
                             private val cacheValidator: ValidityStore,
                             private val seriesRepository: SearchRepository,
                             private val episodeCacheDeterminator: SeriesDataSource<Episode>,
                             private val episodesCacheDeterminator: SeriesDataSource<List<Episode>>)
    : EpisodeApi {

    /**
     * Memo for getEpisode, keyed by episode id.
     */
    private val episodeCache = SingleCache<Episode>(localLogger, schedulersProvider)
    /**
     * Memo for getSeasonEpisode(seriesId), keyed by series id; kept apart from airedEpisodesCache
     * although both hold a series' episodes.
     */
    private val seriesEpisodesCache = ObservableCache<List<Episode>>(localLogger, schedulersProvider)
    /**
     * Memo for getEpisodesAiredUntil, keyed by series id.
     */
    private val rangeCache = ObservableCache<List<Episode>>(localLogger, schedulersProvider)
    /**
     * Memos for getEpisodesSince and getEpisodesBetween, each keyed by series id.
     */
    private val sinceCache = SingleCache<List<Episode>>(localLogger, schedulersProvider)
    private val betweenCache = SingleCache<List<Episode>>(localLogger, schedulersProvider)
    /**
     * Memo for getEpisodes, keyed by series id.
     */
    private val airedEpisodesCache = ObservableCache<List<Episode>>(localLogger, schedulersProvider)
    /**
     * One SingleCache per season number, created on first use; inside each, entries are keyed by
     * series id, so season 2 of series 10 and season 2 of series 11 share a cache but not an
     * entry.
     */
    private val seasonEpisodesCaches = ConcurrentHashMap<Int, SingleCache<List<Episode>>>()

    /**
     * Keeps only the first item downloadSeries emits; if it completes without one, toSingle
     * signals NoSuchElementException and every download needing the title fails.
     */
    private fun getSeries(seriesId: Int): Single<Series> {
        return seriesRepository.downloadSeries(seriesId, "").firstElement().toSingle()
    }

    /**
     * The series is fetched first because its title is written into the entry; the episode is then
     * fetched on the provider's io scheduler, mapped and stored through cacheEpisode, so the
     * emitted entry has already been inserted.
     */
    private fun downloadEpisode(episodeId: Int, seriesId: Int): Single<EpisodeCacheEntry> {
        return getSeries(seriesId)
                .flatMap { series ->
                    episodesService.fetchEpisode(episodeId.toLong()).subscribeOn(schedulersProvider.io())
                            .map { dataItem -> apiEpisodeToCachedEpisodeMapper.toCacheEpisode(dataItem, seriesId, series.title()) }
                }
                .flatMap { this.cacheEpisode(it) }
    }

    /**
     * Downloads and stores every episode of a series; flatMapSingle merges the stored entries, so
     * the list order is not promised to match the service's. It records no show validity itself;
     * getEpisodes and getEpisodesAiredUntil do that afterwards.
     */
    private fun downloadSeriesEpisodes(seriesId: Int): Single<List<EpisodeCacheEntry>> {
        return getSeries(seriesId)
                .flatMap { series ->
                    episodesService.fetchSeriesEpisodes(seriesId.toLong()).subscribeOn(io)
                            .doOnSubscribe {
                                // Runs when the service Single is subscribed. A failure is logged
                                // with its own message and then replaced by a generic "Failed
                                // downloading episodes" error, so downstream code never receives
                                // the service's cause.
                                localLogger.debug(this@EpisodeCacheRepository, "Downloading series Episodes...")
                            }
                            .doOnError { e ->
                                localLogger.error(this@EpisodeCacheRepository, "En dame: " + e.message)
                            }
                            .onErrorResumeNext(Single.error<List<TvdbEpisode>>(Throwable("Failed downloading episodes")))
                            .flatMap { list ->
                                Observable.fromIterable(list)
                                        .map { episode -> apiEpisodeToCachedEpisodeMapper.toCacheEpisode(episode, seriesId, series.title()) }
                                        .flatMapSingle { cacheEpisode(it) }
                                        .toList()
                            }
                }
    }

    /**
     * Same flow as downloadSeriesEpisodes for one season. Once every entry is stored it calls
     * storeShowValidity(seriesId), so a stored season also marks the whole show valid; if that
     * call fails, the error is logged and no entries are emitted.
     */
    private fun downloadSeasonEpisodes(seriesId: Int, seasonNumber: Int): Single<List<EpisodeCacheEntry>> {
        return getSeries(seriesId)
                .flatMap { series ->
                    episodesService.fetchSeasonEpisodes(seriesId.toLong(), seasonNumber).subscribeOn(io)
                            .flatMap { list ->
                                Observable.fromIterable(list)
                                        .map { episode -> apiEpisodeToCachedEpisodeMapper.toCacheEpisode(episode, seriesId, series.title()) }
                                        .flatMapSingle { cacheEpisode(it) }
                                        .toList()
                                        .flatMap { entries ->
                                            // mark the series as fresh once all its season episodes are stored
                                            Single.just(entries)
                                                    .flatMapCompletable { cacheValidator.storeShowValidity(seriesId) }
                                                    .andThen(Single.just(entries))
                                        }
                            }
                            .doOnError { e -> localLogger.error(this@EpisodeCacheRepository, e) }
                }
    }

    /**
     * Inserts the row, then records validity under its episodeId, the key getEpisode checks with
     * isSeriesValid; storing episode 42 calls storeSeriesValidity(42). An insert failure passes
     * all three doOnError calls, a validity failure only the last; either fails the Single without
     * emitting the entry.
     */
    private fun cacheEpisode(episodeEntry: EpisodeCacheEntry): Single<EpisodeCacheEntry> {
        return Completable.fromAction {
            //store into db i guess
            cachedEpisodesDao.insert(episodeEntry)
        }
                .doOnError { e -> localLogger.error(this@EpisodeCacheRepository, e) }
                .doOnError { e -> localLogger.error(this@EpisodeCacheRepository, "Error " + (e.message ?: "")) }
                .andThen(cacheValidator.storeSeriesValidity(episodeEntry.episodeId))
                .doOnError { error -> localLogger.error(this@EpisodeCacheRepository, error) }
                .andThen(Single.just(episodeEntry))
    }

    /**
     * Passes its argument straight through as the series id of getSeasonEpisode(Int).
     */
    override fun getSeasonEpisodes(seasonId: Int): Observable<List<Episode>> = getSeasonEpisode(seasonId)

    /**
     * Returns all DAO rows for the series, refreshed by a full-series download. getEpisodesSince
     * and getEpisodesBetween reuse it to trigger their downloads.
     */
    fun getSeasonEpisode(seriesId: Int): Observable<List<Episode>> {

        val download = downloadSeriesEpisodes(seriesId)
                .flatMap {
                    // Deferred so the query is made only after every downloaded row is inserted,
                    // giving the refreshed rows.
                    Single.defer { cachedEpisodesDao.getEpisodesForSeries(seriesId) }
                            .flatMap { list: List<EpisodeCacheEntry> -> cacheEpisodeList(list) }
                            .doOnError { e -> localLogger.error(this@EpisodeCacheRepository, e) }
                }

        //@formatter:off
        val cachedObservable = cachedEpisodesDao.getEpisodesForSeries(seriesId)
                .filter { episodes -> episodes.isNotEmpty() }
                .switchIfEmpty(Single.error(Exception("Empty cache")))
                .flatMap { list: List<EpisodeCacheEntry> -> cacheEpisodeList(list) }
        //@formatter:on

        val episodesObservable = episodesCacheDeterminator.fetch(download, cachedObservable,
                cacheValidator.isShowValid(seriesId), seriesId, emptyList())

        // Memoized per series id; the streams built above are only the source handed to the cache.
        return seriesEpisodesCache.cacheObservable(seriesId, episodesObservable)
    }

    /**
     * Converts rows to Episode in list order; an empty list gives an empty list.
     */
    private fun cacheEpisodeList(list: List<EpisodeCacheEntry>): Single<List<Episode>> {
        return Observable.fromIterable(list)
                .map { cachedEpisodeToEpisodeMapper.toEpisode(it) }
                .toList()
    }

    /**
     * Reads the row by findById, checks the per-episode flag written by cacheEpisode, and hands
     * Episode.empty() to the data source as the default.
     */
    override fun getEpisode(episodeId: Int, seriesId: Int): Single<Episode> {

        val download = downloadEpisode(episodeId, seriesId)
                .map(cachedEpisodeToEpisodeMapper::toEpisode)
        val cachedObservable = cachedEpisodesDao.findById(episodeId)
                .map(cachedEpisodeToEpisodeMapper::toEpisode)
        // firstElement().toSingle() keeps the first item of the stream from fetch and signals
        // NoSuchElementException if that stream completes empty.
        val episodeObservable = episodeCacheDeterminator.fetch(download, cachedObservable,
                cacheValidator.isSeriesValid(episodeId), seriesId, Episode.empty())
                .firstElement().toSingle()

        // Memoized in episodeCache by episode id.
        return episodeCache.cacheSingle(episodeId, episodeObservable)
    }

    /**
     * Identical to getSeasonEpisode(seriesId) except that rows are read by
     * findCacheEpisodesFromSeries, and it has its own in-memory cache.
     */
    override fun getEpisodes(seriesId: Int): Observable<List<Episode>> {
        // The download stores all series episodes, marks the show valid, then reads through
        // getAiredEpisodes, the same query the cached branch uses.
        val download = downloadSeriesEpisodes(seriesId)
                .flatMap {
                    // Show validity is written before the deferred read; if that write fails, the
                    // read never runs and the error is logged.
                    cacheValidator.storeShowValidity(seriesId)
                            .andThen(Single.defer { cachedEpisodesDao.getAiredEpisodes(seriesId) })
                            .flatMap { cacheEpisodeList(it) }
                            .doOnError { e -> localLogger.error(this@EpisodeCacheRepository, e) }
                }

        //@formatter:off
        val cachedObservable = cachedEpisodesDao.getAiredEpisodes(seriesId)
                .filter { episodes -> episodes.isNotEmpty() }
                .switchIfEmpty(Single.error(Exception("Empty cache")))
                .flatMap { cacheEpisodeList(it) }

        //@formatter:on
        val episodesObservable = episodesCacheDeterminator. fetch(download, cachedObservable,
                cacheValidator.isShowValid(seriesId), seriesId, emptyList())

        // Memoized in airedEpisodesCache by series id.
        return airedEpisodesCache.cacheObservable(seriesId, episodesObservable)
    }

    /**
     * The row read and the validity check both use the seriesId and seasonNumber pair. A failed
     * storeEpisodeRangeValidity is swallowed by onErrorComplete, so the downloaded episodes are
     * still returned, but the range stays unmarked.
     */
    override fun getSeasonEpisode(seriesId: Int, seasonNumber: Int): Single<List<Episode>> {

        val download = downloadSeasonEpisodes(seriesId, seasonNumber)
                .flatMap { episodes ->
                    cacheValidator.storeEpisodeRangeValidity(seriesId, seasonNumber)
                            .onErrorComplete()
                            .andThen(Single.just(episodes))
                }
                .flatMap { cacheEpisodeList(it) }

        //@formatter:off
        val cachedObservable = cachedEpisodesDao.getEpisodesForSeason(seriesId, seasonNumber)
                .filter { episodes -> episodes.isNotEmpty() }
                .switchIfEmpty(Single.error(Exception("Empty cache")))
                .flatMap { cacheEpisodeList(it) }
        //@formatter:on

        val episodesObservable = episodesCacheDeterminator.fetch(download, cachedObservable,
                cacheValidator.isEpisodeRangeValid(seriesId, seasonNumber),
                seriesId, emptyList()).firstElement().toSingle()

        // Kotlin's getOrPut on a ConcurrentMap never replaces an existing cache, but the factory
        // may run and be discarded when two callers race for a new season.
        return seasonEpisodesCaches.getOrPut(seasonNumber) { SingleCache(localLogger, schedulersProvider) }
                .cacheSingle(seriesId, episodesObservable)
    }

    /**
     * The download reuses the full-series path. Its first emission is ignored and only signals
     * that the flow can go on to storeShowValidity and then the getNextEpisode(seriesId,
     * sinceMillis) query.
     */
    override fun getEpisodesSince(seriesId: Int, sinceMillis: Long): Single<List<Episode>> {

        val download = getSeasonEpisode(seriesId)
                .firstElement().toSingle()
                .flatMap {
                    // The read is deferred so it runs only after the show validity write
                    // completes.
                    cacheValidator.storeShowValidity(seriesId)
                            .andThen(Single.defer { cachedEpisodesDao.getNextEpisode(seriesId, sinceMillis) })
                }
                .flatMap { cacheEpisodeList(it) }

        //@formatter:off
        val cachedObservable = cachedEpisodesDao.getNextEpisode(seriesId, sinceMillis)
                .filter { episodes -> episodes.isNotEmpty() }
                .switchIfEmpty(Single.error<List<EpisodeCacheEntry>>(Exception("Empty cache")))
                .flatMap { cacheEpisodeList(it) }
        //@formatter:on

        val episodesObservable = episodesCacheDeterminator.fetch(download, cachedObservable,
                cacheValidator.isShowValid(seriesId), seriesId, emptyList())
                .firstElement().toSingle()

        // Memoized in sinceCache by series id.
        return sinceCache.cacheSingle(seriesId, episodesObservable)
    }

    /**
     * Like getEpisodes, but both branches read rows through getEpisodesAiredUntil(seriesId,
     * untilMillis).
     */
    override fun getEpisodesAiredUntil(seriesId: Int, untilMillis: Long): Observable<List<Episode>> {

        val download = downloadSeriesEpisodes(seriesId)
                .flatMap {
                    cacheValidator.storeShowValidity(seriesId)
                            .andThen(Single.defer { cachedEpisodesDao.getEpisodesAiredUntil(seriesId, untilMillis) })
                            .flatMap { cacheEpisodeList(it) }
                            .doOnError { e -> localLogger.error(this@EpisodeCacheRepository, e) }
                }

        //@formatter:off
        val cachedObservable = cachedEpisodesDao.getEpisodesAiredUntil(seriesId, untilMillis)
                .filter { episodes -> episodes.isNotEmpty() }
                .switchIfEmpty(Single.error(Exception("Empty cache")))
                .flatMap { cacheEpisodeList(it) }
        //@formatter:on
        val episodesObservable = episodesCacheDeterminator.fetch(download, cachedObservable,
                cacheValidator.isShowValid(seriesId), seriesId, emptyList())

        // Memoized in rangeCache by series id.
        return rangeCache.cacheObservable(seriesId, episodesObservable)
    }

    /**
     * Same flow as getEpisodesSince, reading rows with getFirstEpisodeAiredBetween(seriesId,
     * fromMillis, toMillis); an empty match takes the "Empty cache" error path in the cached
     * branch.
     */
    override fun getEpisodesBetween(seriesId: Int, fromMillis: Long, toMillis: Long): Single<List<Episode>> {
        val download = getSeasonEpisode(seriesId)
                .firstElement().toSingle()
                .flatMap {
                    cacheValidator.storeShowValidity(seriesId)
                            .andThen(Single.defer { cachedEpisodesDao.getFirstEpisodeAiredBetween(seriesId, fromMillis, toMillis) })
                }
                .flatMap { cacheEpisodeList(it) }

        //@formatter:off
        val cachedObservable = cachedEpisodesDao.getFirstEpisodeAiredBetween(seriesId, fromMillis, toMillis)
                .filter { episodes -> episodes.isNotEmpty() }
                .switchIfEmpty(Single.error(Exception("Empty cache")))
                .flatMap { cacheEpisodeList(it) }
        //@formatter:on
        val episodesObservable = episodesCacheDeterminator.fetch(download, cachedObservable,
                cacheValidator.isShowValid(seriesId), seriesId, emptyList())
                .firstElement().toSingle()

        // Memoized in betweenCache by series id.
        return betweenCache.cacheSingle(seriesId, episodesObservable)
    }
}
