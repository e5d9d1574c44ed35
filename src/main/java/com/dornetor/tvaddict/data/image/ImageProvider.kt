/*
 * Contract for streaming a series' image lists, keyed by series id.
 */
package com.dornetor.tvaddict.data.image

import io.reactivex.Observable

interface ImageProvider {
    fun getSeriesImages(id: Int): Observable<List<Image>>
}
