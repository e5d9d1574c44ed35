/*
 * Converts a main-screen series row into list items. Elements that are not MainUiSeries are
 * dropped, and every item gets false flags and DOWNLOADED state.
 */
package com.dornetor.tvaddict.features.series.mapping

import com.dornetor.tvaddict.features.home.series.injection.SeriesState
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListItem
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries

class SeriesListItemMapper{

    fun map(seriesListItem: SeriesRow): List<UiSeriesListItem> {
        return seriesListItem.uiSeriesList.filterIsInstance<MainUiSeries>().map {
            UiSeriesListItem(it.id, false, false, false, it.image, it.seriesName, SeriesState.DOWNLOADED)
        }
    }

}
