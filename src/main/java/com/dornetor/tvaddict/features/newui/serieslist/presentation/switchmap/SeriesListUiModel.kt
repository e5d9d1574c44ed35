/*
 * Immutable state of the series list screen. Every construction, including each copy(), passes
 * three new empty Stacks to State.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.State
import app.ui.items.RecyclerItem
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter
import java.util.Stack

data class SeriesListUiModel(
    val isLoading: Boolean = false,
    val seriesFilter: SeriesFilter = SeriesFilter.WATCHING,
    val series: List<RecyclerItem> = listOf(),
    val bottomPadding: Int = 0
) : State(Stack(), Stack(), Stack())
