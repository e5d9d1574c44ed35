package com.dornetor.tvaddict.data.repository.cache

import io.reactivex.Observable
import io.reactivex.Single

interface SeriesDataSource<T> {
    /**
     * seriesId is used only in log text by SeriesCacheSource. It does not select data.
     */
    fun fetch(
        apiData: Single<T>,
        cachedData: Single<T>,
        isCacheValid: Single<Boolean>,
        seriesId: Int,
        defaultValue: T
    ): Observable<T>
}
