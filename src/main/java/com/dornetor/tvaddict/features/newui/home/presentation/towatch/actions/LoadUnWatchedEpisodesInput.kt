/*
 * Reducer for the start of a load. It records the requested series, sets isLoading to true, keeps
 * the current episode list and queues ResetLoadingStateAction on the new model.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.Reducer
import app.base.arch.mvi.UiModelActions

data class LoadUnWatchedEpisodesInput(
    private val seriesName: String,
    private val seriesId: Int
) : Reducer<ToWatchUiModel> {

    override fun addShowEpisodePopUpAction(uiModel: ToWatchUiModel): ToWatchUiModel {
        // This model is built without copy, so its error and action stacks start empty and nothing
        // queued on the old model carries over.
        val resultUiModel = ToWatchUiModel(
            isLoading = true,
            seriesId = seriesId,
            seriesName = seriesName,
            unWatchedEpisodes = uiModel.unWatchedEpisodes
        )
        UiModelActions.addAction(resultUiModel, ResetLoadingStateAction)
        return resultUiModel
    }
}
