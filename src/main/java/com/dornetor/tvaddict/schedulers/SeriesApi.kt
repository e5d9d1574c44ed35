/*
 * Supplies the Observable<T> that SeriesCache stores under each series id.
 */
package com.dornetor.tvaddict.schedulers

import io.reactivex.Observable

interface SeriesApi<T> {
    fun loadSeries(seriesId: Int): Observable<T>
}
