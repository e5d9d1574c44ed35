/*
 * Turns a series click into a ShowSeriesInformationAction for the clicked MainUiSeries, sent
 * through HomeEventDispatcher with the current model.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.arch.mvi.core.HomeEventDispatcher
import app.arch.mvi.core.Reducer
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries

data class OnSeriesClickedInput(private val clickedMainUiSeries: MainUiSeries) : Reducer<HomeUiModel> {
    override fun reduce(uiModel: HomeUiModel): HomeUiModel {
        HomeEventDispatcher.dispatch(uiModel, ShowSeriesInformationAction(clickedMainUiSeries))
        // Returned as is, so the click changes no state.
        return uiModel
    }
}
