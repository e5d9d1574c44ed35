/*
 * Immutable row in a user's series list; seriesId is also passed to IdRecyclerItem as the row's
 * id.
 */
package com.dornetor.tvaddict.features.home.series.injection

import app.ui.items.IdRecyclerItem
import com.dornetor.tvaddict.features.shows.series.ListItemViewTypes

data class UiSeriesListItem(
        val seriesId: Int,
        val isInWatching: Boolean,
        val isInWishlist: Boolean,
        val isFavourite: Boolean,
        val image: String,
        val seriesName: String,
        val seriesState: SeriesState) : IdRecyclerItem(seriesId, ListItemViewTypes)
