package com.dornetor.tvaddict.data.repository.cache

import f.a.k_2
import f.a.q

interface SeriesDataSource<T> {
    /**
     * seriesId is used only in log text by SeriesCacheSource. It does not select data.
     */
    fun fetch(
        apiData: q<T>,
        cachedData: q<T>,
        isCacheValid: q<Boolean>,
        seriesId: Int,
        defaultValue: T
    ): k_2<T>
}
