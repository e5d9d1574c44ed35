package com.dornetor.tvaddict.data.repository.cache

import io.reactivex.Observable
import io.reactivex.Single

interface SeriesDataSource<T> {
    /**
     * itemId is used only in log text by SeriesCacheSource. It does not select data.
     */
    fun fetch(
        downloadSource: Single<T>,
        cacheSource: Single<T>,
        validitySource: Single<Boolean>,
        itemId: Int,
        errorType: T
    ): Observable<T>
}
