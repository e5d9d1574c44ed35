/*
 * Abstract list item holding a title and child RecyclerItems, forwarding layoutId and itemViewType
 * to IdRecyclerItem.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.IdRecyclerItem
import app.ui.items.ItemViewType
import app.ui.items.RecyclerItem

abstract class SeriesRow(
    val layoutId: Int,
    open val title: String,
    open val uiSeriesList: List<RecyclerItem>,
    override val itemViewType: ItemViewType
) : IdRecyclerItem(layoutId, itemViewType)
