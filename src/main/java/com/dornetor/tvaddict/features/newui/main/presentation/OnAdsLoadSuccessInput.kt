/*
 * Reducer for a fetched banner ad: it sets showAds and attaches a ShowAdsActivityAction that
 * carries the fetched ad information.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import app.base.core.presentation.Reducer
import app.base.core.presentation.applyEvent
import com.dornetor.tvaddict.ads.AdInformation

data class OnAdsLoadSuccessInput constructor(
    private val adInformation: AdInformation,
) : Reducer<MainUiModel> {
    override fun reduce(uiModel: MainUiModel): MainUiModel {
        return uiModel.copy(showAds = true).applyEvent(ShowAdsActivityAction(adInformation))
    }
}
