/*
 * Reducer for the legacy up-to-episode click. It inverts the watched flag of every matching
 * episode in the current list and returns a new model that carries a
 * ChangeEpisodeWatchStateUpToEpisodeAction.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.Reducer
import app.base.arch.mvi.UiModelActions
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2

/**
 * Toggles the watched status of all episodes up to this one
 */
data class OnUpToEpisodeWatchedClickLegacyInput(private val unWatchedEpisode: UnwatchedEpisode2) :
    Reducer<ToWatchUiModel> {

    override fun addShowEpisodePopUpAction(uiModel: ToWatchUiModel): ToWatchUiModel {
        // map keeps the list's order and length, and items that are not episodes pass through
        // unchanged.
        val resultUnwatchedEpisodes = uiModel.unWatchedEpisodes.unwatchedEpisodes.map { listItem ->
            if (listItem is UnwatchedEpisode2) {
                // Every matching episode is inverted, so matches that were already watched become
                // unwatched.
                if (listItem.isUpToEpisode(unWatchedEpisode)) {
                    listItem.toggleWatched()
                } else listItem
            } else listItem
        }

        val unWatchedEpisodes = uiModel.replaceEpisodes(resultUnwatchedEpisodes)

        // isLoading is forced to false here, while seriesId and seriesName are carried over from
        // the incoming model.
        val resultUiModel = ToWatchUiModel(
            isLoading = false,
            seriesId = uiModel.seriesId,
            seriesName = uiModel.seriesName,
            unWatchedEpisodes = unWatchedEpisodes
        )
        // The action carries only the target episode, not the toggled list.
        UiModelActions.addAction(resultUiModel, ChangeEpisodeWatchStateUpToEpisodeAction(unWatchedEpisode))
        return resultUiModel
    }

    /**
     * For example, with target S2E3, S1E10 and S2E3 match, while S2E4, S3E1 and S0E1 do not.
     */
    private fun UnwatchedEpisode2.isUpToEpisode(unWatchedEpisode: UnwatchedEpisode2): Boolean {
        // Earlier seasons match whole; in the target's season, episodes up to the target's match. Season 0 episodes never
        // match, whatever their numbers.
        return (this.seasonNum < unWatchedEpisode.seasonNum ||
                (this.seasonNum == unWatchedEpisode.seasonNum && this.episodeNum <= unWatchedEpisode.episodeNum)) &&
                this.seasonNum != 0
    }

}
