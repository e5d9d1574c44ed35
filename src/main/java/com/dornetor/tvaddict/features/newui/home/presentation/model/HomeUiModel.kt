/*
 * Immutable home screen state: a loading flag, one optional SeriesRow per category, the combined
 * list of rows to show, and a bottom padding. Reducers build a new instance from the old one
 * rather than changing it.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.UiModel
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow
import java.util.Stack

/**
 * The defaults give a model that is not loading, has no rows and has zero padding. Each instance
 * hands three fresh empty stacks to UiModel, and these stacks are left out of the data class
 * equality and toString.
 */
data class HomeUiModel(
    val isLoading: Boolean = false,
    val watchingSeriesList: SeriesRow? = null,
    val watchedSeriesList: SeriesRow? = null,
    val wishListSeriesList: SeriesRow? = null,
    val favouriteSeriesList: SeriesRow? = null,
    val toWatchSeriesList: SeriesRow? = null,
    val trendingSeriesList: SeriesRow? = null,
    val popularSeriesList: SeriesRow? = null,
    val anticipatedSeriesList: SeriesRow? = null,
    val upcomingEpisodesList: SeriesRow? = null,
    val todaysEpisodesEpisodesList: SeriesRow? = null,
    val recyclerRowsList: List<SeriesRow> = emptyList(),
    val bottomPadding: Int = 0
) : UiModel(Stack(), Stack(), Stack()) {

    override fun toString(): String {
        return "HomeUiModel(isLoading=$isLoading, watchingSeriesList=$watchingSeriesList, watchedSeriesList=$watchedSeriesList, wishListSeriesList=$wishListSeriesList, favouriteSeriesList=$favouriteSeriesList, toWatchSeriesList=$toWatchSeriesList, trendingSeriesList=$trendingSeriesList, popularSeriesList=$popularSeriesList, anticipatedSeriesList=$anticipatedSeriesList, upcomingEpisodesList=$upcomingEpisodesList, todaysEpisodesEpisodesList=$todaysEpisodesEpisodesList, recyclerRowsList=$recyclerRowsList, bottomPadding=$bottomPadding)"
    }
}
