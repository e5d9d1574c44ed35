/*
 * Search result row item registered with the search view type; it compares and hashes by all seven
 * properties rather than by its id alone.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.ui.items.IdRecyclerItem
import com.dornetor.tvaddict.features.newui.search.presentation.recyclerview.SearchItemViewType

class UiSearchResultModel(
    override val id: Int,
    val seriesName: String,
    val isSeriesAdded: Boolean,
    val image: String,
    val firstAired: String,
    val network: String,
    val overview: String
) : IdRecyclerItem(id, SearchItemViewType) {
    /**
     * Any differing field, including isSeriesAdded, makes two results unequal, so toggling the
     * added flag produces a distinct item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UiSearchResultModel &&
                id == other.id &&
                seriesName == other.seriesName &&
                (isSeriesAdded == other.isSeriesAdded) &&
                image == other.image &&
                firstAired == other.firstAired &&
                network == other.network &&
                overview == other.overview
    }

    /**
     * Folds the fields in constructor order with the factor 31, wrapping on overflow, and the
     * Boolean adds 1 or 0; for example, id 2 gives 62 plus the name's hash after one step. Equal
     * results therefore always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + seriesName.hashCode()
        result = 31 * result + (if (isSeriesAdded) 1 else 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + firstAired.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + overview.hashCode()
        return result
    }


    override fun toString(): String {
        return "UiSearchResultModel(id=$id, seriesName=$seriesName, isSeriesAdded=$isSeriesAdded, image=$image, firstAired=$firstAired, network=$network, overview=$overview)"
    }
}
