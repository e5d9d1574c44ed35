/*
 * Recomputes the loading flag from the row list and records view actions against the new model,
 * keeping every other field.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.ActionRecorder
import app.mvi.Reducer

class HomeUiModelReducer() : Reducer<HomeUiModel> {
    override fun reduce(uiModel: HomeUiModel): HomeUiModel {
        // The model counts as loading while there are no rows yet.
        val newUiModel = HomeUiModel(
            uiModel.recyclerRowsList.isEmpty(),
            uiModel.watchingSeriesList,
            uiModel.watchedSeriesList,
            uiModel.wishListSeriesList,
            uiModel.favouriteSeriesList,
            uiModel.toWatchSeriesList,
            uiModel.trendingSeriesList,
            uiModel.popularSeriesList,
            uiModel.anticipatedSeriesList,
            uiModel.upcomingEpisodesList,
            uiModel.todaysEpisodesEpisodesList,
            uiModel.recyclerRowsList,
            uiModel.bottomPadding
        )
        // Actions are recorded on newUiModel, the instance that is returned, so it must be built
        // first; with no rows, the empty state is recorded before loading is hidden.
        if (uiModel.recyclerRowsList.isEmpty()) {
            ActionRecorder.record(newUiModel, ShowEmptyStateAction)
            ActionRecorder.record(newUiModel, HideLoadingAction)
        } else {
            // When rows are present, only the loading indicator is hidden.
            ActionRecorder.record(newUiModel, HideLoadingAction)
        }
        return newUiModel
    }
}
