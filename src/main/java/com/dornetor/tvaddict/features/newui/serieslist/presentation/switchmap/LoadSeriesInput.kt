/*
 * Reducer that switches the screen to a new filter: it stores the filter, empties the rows, sets
 * loading and pushes the matching list input.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Reducer
import app.ui.base.mvi.push
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter

data class LoadSeriesInput(
    private val filter: SeriesFilter
) : Reducer<SeriesListUiModel> {
    override fun reduce(uiModel: SeriesListUiModel): SeriesListUiModel {
        // With no else branch, the compiler requires every SeriesFilter value to be mapped here,
        // so a new filter will not compile until it is added.
        val i = when (filter) {
            SeriesFilter.WATCHING -> WatchingInput
            SeriesFilter.WATCHED -> WatchedInput
            SeriesFilter.WISHLIST -> WishListInput
            SeriesFilter.FAVOURITES -> FavouritesInput
        }
        return uiModel
            .copy(
                seriesFilter = filter,
                isLoading = true,
                series = listOf()
            ).also {
                // Queue the input that starts loading the chosen list
                push(it, i)
            }
    }
}
