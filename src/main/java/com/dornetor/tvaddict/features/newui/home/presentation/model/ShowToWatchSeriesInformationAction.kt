/*
 * Home event like ShowSeriesInformationAction but of its own type, so handlers can tell a clicked
 * to-watch series apart from other clicks.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.HomeEvent
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries

data class ShowToWatchSeriesInformationAction(
    val clickedMainUiSeries: MainUiSeries
) : HomeEvent {
    override fun toString(): String {
        return "ShowToWatchSeriesInformationActivityAction(clickedMainUiSeries=$clickedMainUiSeries)"
    }
}
