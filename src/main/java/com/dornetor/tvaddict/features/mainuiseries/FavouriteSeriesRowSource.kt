/*
 * Turns the cached user series into the "Favourites" home row, which has a view-all header and the
 * FAVOURITES filter. Every emission of the cache produces a fresh row, so the row follows cache
 * updates.
 */
package com.dornetor.tvaddict.features.mainuiseries

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesHeaderViewType
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListViewAllItem
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter

import io.reactivex.Observable

class FavouriteSeriesRowSource constructor(
    private val userSeriesRepository: UserSeriesDataSource,
    private val newUserSeriesToMainUiSeriesMapper: UserSeriesToUiSeriesMapper,
    private val schedulersProvider: SchedulerProvider
) {

    /**
     * Each emitted list is mapped item by item and sorted by seriesName, so the row is rebuilt
     * whole rather than patched. The cast widens the item to SeriesRow for callers.
     */
    fun getFavouriteRows(): Observable<SeriesRow> {
        return userSeriesRepository
            .getCachedSeries()
            .map { userSeries -> userSeries.map { newUserSeriesToMainUiSeriesMapper.map(it) }.sortedBy { it.seriesName } }
            .map { UiSeriesListViewAllItem(HomeCategory.FAVOURITES.order, "Favourites", it, SeriesHeaderViewType, SeriesFilter.FAVOURITES) }
            .map { it as SeriesRow }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.mainThread)
    }

}
