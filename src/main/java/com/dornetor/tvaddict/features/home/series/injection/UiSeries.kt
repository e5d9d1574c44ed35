package com.dornetor.tvaddict.features.home.series.injection

import app.recycler.list.IdItem

/**
 * seriesId is the IdItem id.
 */
data class UiSeries protected constructor(
        var seriesId: Int,
        override var viewType: Int,
        var isInWatching: Boolean,
        var isInWishlist: Boolean,
        var isFavourite: Boolean,
        var image: String?,
        var seriesName: String?,
        var seriesState: SeriesState?
) : IdItem(seriesId, viewType) {

    companion object {
        /** The grid's tile for one item of the user's series list. */
        @JvmStatic
        fun of(item: UiSeriesListItem) = UiSeries(item.seriesId, 0, item.isInWatching, item.isInWishlist,
                item.isFavourite, item.image, item.seriesName, item.seriesState)
    }
}
