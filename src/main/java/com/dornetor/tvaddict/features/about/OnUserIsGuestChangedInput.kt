/*
 * Reducer returning a new model with isUserGuest replaced and bottomPadding kept; the new instance
 * starts with fresh empty Stacks.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.StateReducer

data class OnUserIsGuestChangedInput(
    val isUserGuest: Boolean
) : StateReducer<AboutUiModel> {

    override fun reduce(uiModel: AboutUiModel) =
        AboutUiModel(isUserGuest = isUserGuest, bottomPadding = uiModel.bottomPadding)
}
