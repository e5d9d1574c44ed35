/*
 * Reducer for a failed banner ad fetch: it clears showAds and attaches EmptyMainAction as the
 * event.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import app.base.core.presentation.Reducer
import app.base.core.presentation.applyEvent

object OnAdsLoadFailedInput : Reducer<MainUiModel> {
    override fun reduce(uiModel: MainUiModel): MainUiModel {
        return uiModel.copy(showAds = false).applyEvent(EmptyMainAction)
    }
}
