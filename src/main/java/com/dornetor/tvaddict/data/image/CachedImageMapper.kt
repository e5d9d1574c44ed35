/*
 * Turns a cache entry into the app's image, building full URLs by plain concatenation of the
 * configured bases with the stored file and thumbnail names.
 */
package com.dornetor.tvaddict.data.image

import com.dornetor.tvaddict.core.data.cache.image.ImageCacheEntry

open class CachedImageMapper(
    private val baseImageUrl: String,
    private val baseThumbnailUrl: String
) {
    fun toImage(cachedImage: ImageCacheEntry): Image {
        return Image(
            cachedImage.imageId,
            cachedImage.index,
            baseImageUrl + cachedImage.fileName,
            baseThumbnailUrl + cachedImage.thumbnail,
            cachedImage.score,
            cachedImage.sortOrder
        )
    }
}
