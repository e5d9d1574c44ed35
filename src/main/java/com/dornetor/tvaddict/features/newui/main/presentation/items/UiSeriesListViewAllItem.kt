/*
 * Declares a SeriesRow variant whose view type must be passed in. It also carries a SeriesFilter,
 * which takes part in data-class equality and copying.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ItemViewType
import app.ui.items.RecyclerItem
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter

data class UiSeriesListViewAllItem(
    override val id: Int,
    override val title: String,
    override val uiSeriesList: List<RecyclerItem>,
    override val itemViewType: ItemViewType,
    val listType: SeriesFilter
) : SeriesRow(id, title, uiSeriesList, itemViewType)
