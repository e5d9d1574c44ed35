package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.series.SeriesService
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.core.data.cache.series.CachedSeason
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.cache.validation.ValidityStore
import f.a.b_2
import f.a.k_2
import f.a.p
import f.a.q

/**
 * Two mappers are used: one turns cached rows into Season, the other turns a downloaded episodes
 * summary plus series ID into cached rows.
 */
class SeasonsRepository(
        private val localLogger: Logger,
        private val seriesService: SeriesService,
        private val cachedSeriesDao: SeriesDao,
        private val cachedSeasonsToSeasonsMapper: SourceLoader,
        private val episodesSummaryToCachedSeasonsMapper: ReviewStore,
        private val cacheValidator: ValidityStore,
        private val fixedPool: p) :
        SeasonRetriever {

    // Emits true, or fails when the cached seasons have expired
    override fun isCacheValid(seriesId: Int): q<Boolean> =
            cacheValidator.isSeasonsValid(seriesId)
                    .a { e -> localLogger.error(this, e) }
                    .b(fixedPool)
                    .a { it }
                    .a { localLogger.debug(this, "Season cache is valid") }
                    .a(q.a(Exception("Season cache expired")))

    /**
     * This reads only the local DAO. An empty cached list is handled as an error whose message
     * carries the series ID.
     */
    override fun downloadSeasons(seriesId: Int): q<List<Season>> =
            cachedSeriesDao.getCachedSeasons(seriesId)
                    .a { it.isNotEmpty() }
                    .a(q.a(Exception("No cached seasons for series ID: $seriesId")))
                    .c { localLogger.debug(this, "Loaded cached seasons for series ID: $seriesId") }
                    .a { localLogger.error(this, it) }
                    .a { cachedSeasonsToSeasonsMapper.map(it) }

    /**
     * The seasons come from the network. The !! throws NullPointerException when the summary has
     * no airedSeasons. The summary is mapped to cached rows and stored before mapping to Season.
     */
    override fun getSeasons(seriesId: Int): q<List<Season>> =
            seriesService.getSeriesEpisodesSummary(seriesId)
                    .c { localLogger.info(this, "Downloaded: ${it.airedSeasons!!}") }
                    .d { episodesSummaryToCachedSeasonsMapper.map(it, seriesId) }
                    .a { storeSeasons(it, seriesId) }

    // Caches the seasons, records their validity and maps them
    private fun storeSeasons(cachedSeasons: List<CachedSeason>, seriesId: Int) =
            b_2.b { cachedSeriesDao.replaceSeasons(cachedSeasons, seriesId) }
                    .a(k_2.a(cachedSeasons)
                            .g { it.seasonNumber }
                            .j()
                            .b {
                                // Validity is stored per series ID only. The lambda ignores the
                                // season numbers gathered above it.
                                cacheValidator.storeSeasonsValidities(seriesId)
                            })
                    .a { localLogger.error(this, it) }
                    .b()
                    .a(q.b(cachedSeasons))
                    .a { cachedSeasonsToSeasonsMapper.map(it) }

}
