/*
 * Contract for reading one series from cache or network, and for checking whether that cache is
 * still valid.
 */
package com.dornetor.tvaddict.di.modules

import io.reactivex.Observable
import io.reactivex.Single

interface SeriesRetriever {
    fun isCacheValid(seriesId: Int): Single<Boolean>
    fun getCachedSeries(seriesId: Int): Observable<Series>
    fun downloadSeries(seriesId: Int): Observable<Series>
}
