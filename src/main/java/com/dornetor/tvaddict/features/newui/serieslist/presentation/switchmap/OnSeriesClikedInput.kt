/*
 * Reducer that leaves the state unchanged and pushes a ShowSeriesDetailsActivityAction carrying
 * the clicked series, so opening details is a one-off event.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Reducer
import app.ui.base.mvi.push
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListItem

data class OnSeriesClikedInput(
    val clickedSeries: UiSeriesListItem
) : Reducer<SeriesListUiModel> {

    override fun reduce(uiModel: SeriesListUiModel): SeriesListUiModel = uiModel.also {
        push(it, ShowSeriesDetailsActivityAction(clickedSeries))
    }
}
