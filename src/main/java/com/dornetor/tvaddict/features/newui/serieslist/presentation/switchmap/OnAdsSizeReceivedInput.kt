/*
 * Reducer storing the received ad size as the list's bottom padding, replacing any earlier value.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Reducer

data class OnAdsSizeReceivedInput(
    val adsSize: Int
) : Reducer<SeriesListUiModel> {
    override fun reduce(uiModel: SeriesListUiModel): SeriesListUiModel = uiModel.copy(
        bottomPadding = adsSize
    )
}
