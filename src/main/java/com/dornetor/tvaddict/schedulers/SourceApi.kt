package com.dornetor.tvaddict.schedulers

import f.a.q

/**
 * Supplies the q<T> that SourceCache stores under each series id.
 */
interface SourceApi<T> {
    fun loadSeries(seriesId: Int): q<T>
}
