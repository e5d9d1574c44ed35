/*
 * Immutable value for one series: display text and images, airing schedule, rating, and the user's
 * watching, wish-list and favourite flags, with data-class equality and copy.
 */
package com.dornetor.tvaddict.data.repository.userseries.model

data class UserSeries(
    val id: Int,
    val seriesName: String,
    val image: String,
    val imageThumb: String,
    val airsTime: String,
    val airsDayOfWeek: String,
    val network: String,
    val overview: String,
    val rating: Float,
    val ratingCount: Int,
    val isWatching: Boolean,
    val isInWishList: Boolean,
    val isFavourite: Boolean,
    val isContinuing: Boolean
)
