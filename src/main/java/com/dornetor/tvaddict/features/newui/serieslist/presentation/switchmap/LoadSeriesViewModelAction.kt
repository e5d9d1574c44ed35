/*
 * Input requesting a category load; the view model passes its seriesFilter to getSeriesUseCase.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Input
import com.dornetor.tvaddict.di3.RemoteDataSource

data class LoadSeriesViewModelAction(
    var seriesFilter: RemoteDataSource.SeriesCategory
) : Input
