/*
 * Contract for reading cached images, downloading fresh ones and checking cache validity per
 * series.
 */
package com.dornetor.tvaddict.data.image

import io.reactivex.Single

interface ImagesRetriever {

    fun getCachedImages(seriesId: Int): Single<List<Image>>
    fun fetchImages(seriesId: Int): Single<List<Image>>
    fun isCacheValid(seriesId: Int): Single<Boolean>

}
