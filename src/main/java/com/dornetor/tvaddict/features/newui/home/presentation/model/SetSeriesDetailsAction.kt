/*
 * Forwards its four constructor values, in order, into a ShowEpisodeInformationAction dispatched
 * with the current model. It returns the model untouched, so no state changes.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.arch.mvi.core.HomeEventDispatcher
import app.arch.mvi.core.Reducer

class SetSeriesDetailsAction(
    private val seriesId: Int,
    private val seasonNumber: Int,
    private val episodeNumber: Int,
    private val seriesName: String
) : Reducer<HomeUiModel> {
    /**
     * No checks are made on the ids or the name; they pass through exactly as given.
     */
    override fun reduce(uiModel: HomeUiModel): HomeUiModel {
        HomeEventDispatcher.dispatch(uiModel, ShowEpisodeInformationAction(
            seriesId, seasonNumber, episodeNumber, seriesName
        ))
        return uiModel
    }
}
