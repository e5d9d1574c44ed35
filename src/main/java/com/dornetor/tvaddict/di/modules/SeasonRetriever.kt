/*
 * Contract for downloading, cache-checking and reading cached seasons, each keyed by series id.
 */
package com.dornetor.tvaddict.di.modules

import io.reactivex.Single

interface SeasonRetriever {
    fun downloadSeasons(seriesId: Int): Single<List<Season>>
    fun isCacheValid(seriesId: Int): Single<Boolean>
    fun getCachedSeasons(seriesId: Int): Single<List<Season>>
}
