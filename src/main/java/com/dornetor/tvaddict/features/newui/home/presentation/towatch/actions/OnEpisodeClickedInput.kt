/*
 * Reducer for a tap on an episode. It rebuilds the model with the same series and list and queues
 * an action that carries the tapped episode.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.Reducer
import app.base.arch.mvi.UiModelActions
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2

/**
 * Opens episode detailed screen
 */
data class OnEpisodeClickedInput(private val unWatchedEpisode: UnwatchedEpisode2) : Reducer<ToWatchUiModel> {

    override fun addShowEpisodePopUpAction(uiModel: ToWatchUiModel): ToWatchUiModel {
        // Because this is a fresh model, isLoading becomes false and the stacks of the incoming
        // model are left behind.
        val resultUiModel = ToWatchUiModel(
            isLoading = false,
            seriesId = uiModel.seriesId,
            seriesName = uiModel.seriesName,
            unWatchedEpisodes = uiModel.unWatchedEpisodes
        )
        UiModelActions.addAction(resultUiModel, OpenEpisodeInformationActivityAction(unWatchedEpisode))
        return resultUiModel
    }

}
