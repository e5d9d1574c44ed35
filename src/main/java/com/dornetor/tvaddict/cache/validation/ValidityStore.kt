/*
 * Declares a cache-freshness contract keyed by integer ids. Each store call returns a Completable
 * that records a timestamp, and each check returns a Single<Boolean> telling whether a record is
 * still fresh.
 */
package com.dornetor.tvaddict.cache.validation

import io.reactivex.Completable
import io.reactivex.Single

interface ValidityStore {
    fun isMovieValid(id: Int): Single<Boolean>
    fun isEpisodeRangeValid(seriesId: Int, seasonNum: Int): Single<Boolean>
    /**
     * Keyed by series id and season number together, unlike the other single-id methods.
     */
    fun storeEpisodeRangeValidity(seriesId: Int, seasonNum: Int): Completable
    fun isSeasonsValid(seriesId: Int) : Single<Boolean>
    fun isSeasonValid(seriesId: Int): Single<Boolean>
    fun isShowValid(seriesId: Int): Single<Boolean>
    fun storeSeasonsValidities(seriesId: Int): Completable
    fun storeShowValidity(seriesId: Int): Completable
    fun storeSeasonValidity(seriesId: Int): Completable
    fun storeMovieValidity(id: Int): Completable
    fun storeSeriesValidity(id: Int) : Completable
    fun isSeriesValid(id: Int): Single<Boolean>
}
