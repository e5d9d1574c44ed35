/*
 * Compares two UI series by seriesName, giving alphabetical order by title.
 */
package com.dornetor.tvaddict.features.mainuiseries

import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries

class MainUiSeriesComparator {

    fun compareUiSeries(uiSeries1: MainUiSeries, uiSeries2: MainUiSeries) = uiSeries1.seriesName.compareTo(uiSeries2.seriesName)
}
