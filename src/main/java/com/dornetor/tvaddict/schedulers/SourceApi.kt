package com.dornetor.tvaddict.schedulers

import io.reactivex.Single

/**
 * Supplies the Single<T> that SourceCache stores under each series id.
 */
interface SourceApi<T> {
    fun loadSeries(seriesId: Int): Single<T>
}
