/*
 * Converts one API image into a cache entry, copying its fields in order and flattening the nested
 * rating average and count into two separate values.
 */
package com.dornetor.tvaddict.data.image

import com.dornetor.tvaddict.core.data.cache.image.ImageCacheEntry

open class ApiImageMapper {
    fun toCachedImage(apiImage: com.dornetor.tvaddict.tvdbv2.image.Image, index: Int): ImageCacheEntry {
        return ImageCacheEntry(
            apiImage.id,
            index,
            apiImage.keyType,
            apiImage.subKey,
            apiImage.fileName,
            apiImage.resolution,
            apiImage.ratingsInfo.average,
            apiImage.ratingsInfo.count,
            apiImage.thumbnail
        )
    }
}
