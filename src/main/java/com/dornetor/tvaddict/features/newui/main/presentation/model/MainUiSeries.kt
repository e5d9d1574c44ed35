/*
 * Recycler item for one series on a rail, keyed by id, whose view type defaults to
 * SeriesRailViewType.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.model

import app.ui.items.IdRecyclerItem
import app.ui.items.ItemViewType
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRailViewType

data class MainUiSeries(
    override val id: Int,
    val image: String,
    val seriesName: String,
    private val type: ItemViewType = SeriesRailViewType,
) : IdRecyclerItem(id, type)
