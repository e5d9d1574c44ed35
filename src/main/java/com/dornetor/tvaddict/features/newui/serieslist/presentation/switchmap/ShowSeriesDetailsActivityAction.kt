/*
 * Home event asking for the details screen of the clicked series item.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.HomeEvent
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListItem

data class ShowSeriesDetailsActivityAction(
   val uiSeriesListItem: UiSeriesListItem
) : HomeEvent
