/*
 * Reducer returning a new model with bottomPadding set to adsSize and isUserGuest kept; the new
 * instance starts with fresh empty Stacks.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.StateReducer

data class OnAdsSizeReceivedInput(
    val adsSize: Int
) : StateReducer<AboutUiModel> {

    override fun reduce(uiModel: AboutUiModel) =
        AboutUiModel(isUserGuest = uiModel.isUserGuest, bottomPadding = adsSize)
}
