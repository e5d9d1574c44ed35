package com.dornetor.tvaddict.data.image

import f.a.q

/**
 * Keeps reading the local cache, downloading fresh images and checking cache validity as separate
 * steps.
 */
interface ImagesRetriever {

    fun getCachedImages(seriesId: Int): q<List<Image>>
    fun fetchImages(seriesId: Int): q<List<Image>>
    fun isCacheValid(seriesId: Int): q<Boolean>

}
