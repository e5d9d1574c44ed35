/*
 * Declares a row with an id, a title and child items. Its view type defaults to SeriesRowViewType,
 * which registerViewHolders maps to SeriesRailViewHolder.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ItemViewType
import app.ui.items.RecyclerItem

data class UiSeriesListItem(
    override val id: Int,
    override val title: String,
    override val uiSeriesList: List<RecyclerItem>,
    override val itemViewType: ItemViewType = SeriesRowViewType
) : SeriesRow(id, title, uiSeriesList, itemViewType)
