/*
 * Event asking the view to show ads with the carried ad information.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import app.base.core.presentation.HomeEvent
import com.dornetor.tvaddict.ads.AdInformation

data class ShowAdsActivityAction constructor(
    val adInformation: AdInformation,
) : HomeEvent
