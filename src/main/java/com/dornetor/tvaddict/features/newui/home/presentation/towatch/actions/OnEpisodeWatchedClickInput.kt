/*
 * Reducer for the watched toggle. It flips the matching episode in the list, stores the result on
 * a fresh model and queues ChangeEpisodeWatchStateAction.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.Reducer
import app.base.arch.mvi.UiModelActions
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2

/**
 * Changes episode watched status to the opposite
 */
data class OnEpisodeWatchedClickInput(private val unWatchedEpisode: UnwatchedEpisode2) : Reducer<ToWatchUiModel> {

    override fun addShowEpisodePopUpAction(uiModel: ToWatchUiModel): ToWatchUiModel {
        val resultUnwatchedEpisodes = uiModel.unWatchedEpisodes.unwatchedEpisodes.map { listItem ->
            if (listItem is UnwatchedEpisode2) {
                // Items are compared with ==, so every equal item flips and all other items pass
                // through.
                if (listItem == unWatchedEpisode) {
                    listItem.toggleWatched()
                } else listItem
            } else listItem
        }

        val unWatchedEpisodes = uiModel.replaceEpisodes(resultUnwatchedEpisodes)

        val resultUiModel = ToWatchUiModel(
            isLoading = false,
            seriesId = uiModel.seriesId,
            seriesName = uiModel.seriesName,
            unWatchedEpisodes = unWatchedEpisodes
        )
        // This holds the episode as it was passed in. If it had isWatched false, the list now says
        // true but the action still says false.
        UiModelActions.addAction(resultUiModel, ChangeEpisodeWatchStateAction(unWatchedEpisode))
        return resultUiModel
    }
}
