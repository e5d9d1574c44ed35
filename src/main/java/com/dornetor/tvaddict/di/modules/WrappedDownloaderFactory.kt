/*
 * Wraps the SeriesApi requested through koin under an empty name in a new SeriesCache<Series>; the
 * invoke argument is unused.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.schedulers.SeriesApi
import com.dornetor.tvaddict.schedulers.SeriesCache
import com.dornetor.tvaddict.tvdbv2.series.Series
import n.b.c.d.d_2
import n.b.c.e.b_2

class WrappedDownloaderFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SeriesCache<Series> {
    override fun invoke(it: n.b.c.e.a_2) : SeriesCache<Series> {
        val seriesApiKoin: n.b.d.a.a_2 = koin
        
        val seriesApiRequest = d_2("", SeriesApi::class, null, b_2.a())
        // The cast to SeriesApi<Series> is unchecked; SeriesDownloaderFactory in this package
        // returns this type.
        val seriesApi = seriesApiKoin.c().a().a(seriesApiRequest) as SeriesApi<Series>
        
        return SeriesCache(seriesApi)
    }
}
