/*
 * Routes a view-all click into an OpenViewAllFragmentActivityAction carrying the chosen
 * SeriesFilter, dispatched with the current model.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.arch.mvi.core.HomeEventDispatcher
import app.arch.mvi.core.Reducer
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter

data class OnViewAllClickedInput(private val listType: SeriesFilter) : Reducer<HomeUiModel> {
    override fun reduce(uiModel: HomeUiModel): HomeUiModel {
        HomeEventDispatcher.dispatch(uiModel, OpenViewAllFragmentActivityAction(listType))
        // No field changes; this reducer acts only through its dispatch.
        return uiModel
    }
}
