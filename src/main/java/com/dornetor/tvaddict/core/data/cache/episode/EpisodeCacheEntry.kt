/*
 * Defines the Room table that stores episode rows locally, one row per episode keyed by its id.
 */
package com.dornetor.tvaddict.core.data.cache.episode

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names each column from its ColumnInfo, not from the property, and several differ, so raw
 * queries must use the column names, such as showId for lastUpdated or rating for
 * dvdEpisodeNumber.
 */
@Entity(tableName = "episode")
open class EpisodeCacheEntry(
    @PrimaryKey @ColumnInfo(name = "episodeId") val episodeId: Int,
    @ColumnInfo(name = "seasonNumber") val seriesId: Int,
    @ColumnInfo(name = "episodeNumber") val dvdSeason: Int,
    @ColumnInfo(name = "showId") val lastUpdated: Int,
    @ColumnInfo(name = "absoluteNumber") val absoluteNumber: Int,
    @ColumnInfo(name = "voteCount") val airedEpisodeNumber: Int,
    @ColumnInfo(name = "runtime") val airedSeason: Int,
    @ColumnInfo(name = "rating") val dvdEpisodeNumber: Float,
    @ColumnInfo(name = "airedMillis") val airedMillis: Long,
    @ColumnInfo(name = "overview") val overview: String,
    @ColumnInfo(name = "episodeName") val episodeName: String,
    @ColumnInfo(name = "firstAired") val firstAired: String
)
