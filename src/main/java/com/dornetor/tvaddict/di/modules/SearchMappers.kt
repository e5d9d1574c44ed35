/*
 * Stateless mapping helpers between search responses, cache rows and app models, each with one map
 * method. ConfigHolder and SourceLoader stream a list through an Observable and collect it back
 * with toList. CachedToSeriesMapper builds one Download lazily inside a Single. ReviewStore turns
 * an episodes summary into CachedSeason rows, which SourceLoader later turns into Season values
 * through ImageStore.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.core.data.cache.series.CachedSeason
import com.dornetor.tvaddict.core.data.cache.series.CachedSeries
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummary
import com.dornetor.tvaddict.tvdbv2.search.Series as SearchSeries
import io.reactivex.Observable
import io.reactivex.Single

/** Maps the series search response items to search hits, in their order. */
class ConfigHolder {
    /**
     * Null text fields become empty strings, and an empty input list still emits one empty list
     * rather than nothing.
     */
    fun map(series: List<SearchSeries>): Single<List<SearchHit>> = Observable.fromIterable(series)
            .map { SearchHit(it.id, it.seriesName ?: "", it.overview ?: "", it.network ?: "", it.firstAired ?: "", it.banner ?: "") }
            .toList()
}

/**
 * Maps a cached series row to the series value, the reverse of SeriesCacheMapper: sizeBytes holds
 * the series id, message the name, title the air time, fileName the air day, path the network,
 * url the overview, progress the rating, id the rating count and complete the continuing flag.
 */
class CachedToSeriesMapper {
    /**
     * fromCallable builds the Download only on subscription and sends any exception to onError.
     * The ?: "" defaults matter because build throws IllegalStateException for any null string;
     * status is always DOWNLOADED.
     */
    fun map(cached: CachedSeries): Single<Series> = Single.fromCallable {
        Download.builder().sizeBytes(cached.id).message(cached.seriesName ?: "").title(cached.airsTime ?: "")
                .fileName(cached.airsDayOfWeek ?: "").path(cached.network ?: "").url(cached.overview ?: "")
                .progress(cached.siteRating).id(cached.siteRatingCount).complete(cached.isContinuing)
                .status(Download.Status.DOWNLOADED).build()
    }
}

/** Maps one cached season row to a season; season 0 is the specials. */
class ImageStore {
    fun map(cachedSeason: CachedSeason): Season = Season.builder().seasonNumber(cachedSeason.seasonNumber)
            .isSpecialSeason(cachedSeason.seasonNumber == 0).build()
}

/** Maps the cached season rows of a series to seasons, one by one. */
class SourceLoader(private val imageStore: ImageStore) {
    fun map(cachedSeasons: List<CachedSeason>): Single<List<Season>> =
            Observable.fromIterable(cachedSeasons).map { imageStore.map(it) }.toList()
}

/** Turns an episodes summary into the cached season rows of the series (one per aired season). */
class ReviewStore {
    /**
     * airedSeasons!! throws when the summary has no season list. Each aired season becomes one row
     * tied to seriesId, so three aired seasons give three rows.
     */
    fun map(summary: SeriesEpisodesSummary, seriesId: Int): List<CachedSeason> =
            summary.airedSeasons!!.map { CachedSeason(it.toInt(), seriesId) }
}

/** CoreServicesModule registers the summary-to-seasons mapper under this name. */
typealias GlideReviews = ReviewStore
