/*
 * Reducer that replaces the shown rows with a loaded list and clears the loading flag; an empty
 * list empties the screen.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Reducer
import app.ui.items.RecyclerItem

data class LoadSeriesSuccessInput(
    val series: List<RecyclerItem>
) : Reducer<SeriesListUiModel> {
    override fun reduce(uiModel: SeriesListUiModel): SeriesListUiModel = uiModel.copy(
        isLoading = false,
        series = series
    )
}
