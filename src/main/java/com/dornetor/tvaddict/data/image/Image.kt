/*
 * Immutable image with full URLs and rating data; empty() yields a zeroed instance.
 */
package com.dornetor.tvaddict.data.image

data class Image(
    val id: Int,
    val seriesId: Int,
    val fileName: String,
    val thumbnail: String,
    val averageRating: Float,
    val ratingCount: Int
) {
    companion object {
        fun empty() = Image(0, 0, "", "", 0.0f, 0)
    }
}
