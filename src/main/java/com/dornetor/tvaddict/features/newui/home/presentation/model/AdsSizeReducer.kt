/*
 * Copies a HomeUiModel unchanged, except that the received ads size becomes its bottom padding; it
 * records no actions.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.Reducer

data class AdsSizeReducer(
    val adsSize: Int
) : Reducer<HomeUiModel> {
    override fun reduce(uiModel: HomeUiModel): HomeUiModel {
        // Arguments are positional, so adsSize goes into the thirteenth slot, bottomPadding, and
        // isLoading is kept as it was.
        return HomeUiModel(
            uiModel.isLoading,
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
            adsSize
        )
    }

    override fun toString(): String {
        return "OnAdsSizeReceivedInput(adsSize=$adsSize)"
    }
}
