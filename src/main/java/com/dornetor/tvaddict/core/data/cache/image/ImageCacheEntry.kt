/*
 * Defines the Room table CachedImage that stores image records locally, keyed by image id.
 */
package com.dornetor.tvaddict.core.data.cache.image

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns take their ColumnInfo names, so index is stored as seriesId, score as averageRating and
 * sortOrder as ratingCount.
 */
@Entity(tableName = "CachedImage")
class ImageCacheEntry(
    @PrimaryKey @ColumnInfo(name = "id") val imageId: Int,
    @ColumnInfo(name = "seriesId") val index: Int,
    @ColumnInfo(name = "keyType") val keyType: String,
    @ColumnInfo(name = "subKey") val subKey: String,
    @ColumnInfo(name = "fileName") val fileName: String,
    @ColumnInfo(name = "resolution") val resolution: String,
    @ColumnInfo(name = "averageRating") val score: Float,
    @ColumnInfo(name = "ratingCount") val sortOrder: Int,
    @ColumnInfo(name = "thumbnail") val thumbnail: String
)
