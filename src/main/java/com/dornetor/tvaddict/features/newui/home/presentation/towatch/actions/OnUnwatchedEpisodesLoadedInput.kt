/*
 * Reducer for finished loading. It puts the loaded episodes on a fresh model with isLoading false
 * and keeps the series fields of the current one.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.Reducer
import app.base.arch.mvi.UiModelActions
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes

data class OnUnwatchedEpisodesLoadedInput(private val unWatchedEpisodes: UnwatchedEpisodes) : Reducer<ToWatchUiModel> {

    override fun addShowEpisodePopUpAction(uiModel: ToWatchUiModel): ToWatchUiModel {
        val resultUiModel = ToWatchUiModel(
            isLoading = false,
            seriesId = uiModel.seriesId,
            seriesName = uiModel.seriesName,
            unWatchedEpisodes = unWatchedEpisodes
        )
        // An empty list, for example zero loaded episodes, also queues
        // ShowNoUnWatchedEpisodesAction. Otherwise no action is queued.
        if (resultUiModel.unWatchedEpisodes.unwatchedEpisodes.isEmpty()) {
            UiModelActions.addActivityAction(resultUiModel, ShowNoUnWatchedEpisodesAction)
        }
        return resultUiModel
    }
}
