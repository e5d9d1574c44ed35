/*
 * Finishes a home-screen load: it returns a new HomeUiModel with isLoading set to false, every
 * series list and bottomPadding copied across, and recyclerRowsList replaced by whatever sortRows
 * returns for the ten lists. Unlike the Set actions, it dispatches no event.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.arch.mvi.core.Reducer

/**
 * Stateless singleton. sortRows receives the lists in field order, watchingSeriesList first and
 * todaysEpisodesEpisodesList last. Rows stored earlier by the Set actions reach recyclerRowsList
 * only through this step.
 */
object ClearSeriesAction : Reducer<HomeUiModel> {
    // Stops loading and rebuilds the recycler rows from all series lists
    override fun reduce(uiModel: HomeUiModel): HomeUiModel =
        HomeUiModel(
            isLoading = false,
            watchingSeriesList = uiModel.watchingSeriesList,
            watchedSeriesList = uiModel.watchedSeriesList,
            wishListSeriesList = uiModel.wishListSeriesList,
            favouriteSeriesList = uiModel.favouriteSeriesList,
            toWatchSeriesList = uiModel.toWatchSeriesList,
            trendingSeriesList = uiModel.trendingSeriesList,
            popularSeriesList = uiModel.popularSeriesList,
            anticipatedSeriesList = uiModel.anticipatedSeriesList,
            upcomingEpisodesList = uiModel.upcomingEpisodesList,
            todaysEpisodesEpisodesList = uiModel.todaysEpisodesEpisodesList,
            recyclerRowsList = sortRows(
                listOf(
                    uiModel.watchingSeriesList,
                    uiModel.watchedSeriesList,
                    uiModel.wishListSeriesList,
                    uiModel.favouriteSeriesList,
                    uiModel.toWatchSeriesList,
                    uiModel.trendingSeriesList,
                    uiModel.popularSeriesList,
                    uiModel.anticipatedSeriesList,
                    uiModel.upcomingEpisodesList,
                    uiModel.todaysEpisodesEpisodesList
                )
            ),
            bottomPadding = uiModel.bottomPadding
        )
}
