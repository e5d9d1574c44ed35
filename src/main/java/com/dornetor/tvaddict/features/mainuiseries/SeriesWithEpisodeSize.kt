/*
 * Pairs a UI series with an episode count held as a plain Int.
 */
package com.dornetor.tvaddict.features.mainuiseries

import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries

data class SeriesWithEpisodeSize(val mainUiSeries: MainUiSeries, val episodeSize: Int)
