/*
 * Sets todaysEpisodesEpisodesList to the supplied row and copies every other field. It then
 * dispatches ShowLoadingAction with the updated model and returns it.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.arch.mvi.core.HomeEventDispatcher
import app.arch.mvi.core.Reducer
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow

class SetTodaysEpisodesAction(private val todaysEpisodes: SeriesRow) : Reducer<HomeUiModel> {
    override fun reduce(uiModel: HomeUiModel): HomeUiModel {
        // recyclerRowsList is not recomputed here. ClearSeriesAction passes today's episodes last
        // to sortRows, and only then does this row reach the sorted rows. isLoading keeps its
        // prior value.
        val updatedUiModel = HomeUiModel(
            isLoading = uiModel.isLoading,
            watchingSeriesList = uiModel.watchingSeriesList,
            watchedSeriesList = uiModel.watchedSeriesList,
            wishListSeriesList = uiModel.wishListSeriesList,
            favouriteSeriesList = uiModel.favouriteSeriesList,
            toWatchSeriesList = uiModel.toWatchSeriesList,
            trendingSeriesList = uiModel.trendingSeriesList,
            popularSeriesList = uiModel.popularSeriesList,
            anticipatedSeriesList = uiModel.anticipatedSeriesList,
            upcomingEpisodesList = uiModel.upcomingEpisodesList,
            todaysEpisodesEpisodesList = todaysEpisodes,
            recyclerRowsList = uiModel.recyclerRowsList,
            bottomPadding = uiModel.bottomPadding
        )

        // Dispatching after construction hands the event the model holding today's new row.
        HomeEventDispatcher.dispatch(updatedUiModel, ShowLoadingAction)
        return updatedUiModel
    }
}
