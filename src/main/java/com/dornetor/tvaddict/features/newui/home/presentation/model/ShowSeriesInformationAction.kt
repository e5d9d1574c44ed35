/*
 * Home event that carries the clicked MainUiSeries; as a data class, its equality and hash rest on
 * that series alone.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.HomeEvent
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries

data class ShowSeriesInformationAction(
    val clickedMainUiSeries: MainUiSeries
) : HomeEvent{
    override fun toString(): String {
        return "ShowSeriesInformationActivityAction(clickedMainUiSeries=$clickedMainUiSeries)"
    }
}
