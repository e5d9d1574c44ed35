/*
 * Builds a MainUiSeries from a Show and an image, using 0 for a missing tvdb id and an empty
 * title.
 */
package com.dornetor.tvaddict.features.mainseries.mapping

import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries
import com.dornetor.tvaddict.i.trakt.Show

class ShowToUiSeriesMapper {
    fun map(show: Show, seriesImage: String): MainUiSeries =
        MainUiSeries(show.ids?.tvdb ?: 0, seriesImage, show.title ?: "")
}
