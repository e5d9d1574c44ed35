/*
 * Builds the home screen's "Wishlist" row from every list that userSeriesRepository.getSeries()
 * emits. Each list is mapped to UI series, sorted by name and wrapped in one row item with the
 * wishlist filter. Unlike the watching loader, nothing is filtered, counted or debounced, so every
 * upstream emission gives exactly one row. An empty list still gives a row, just with an empty
 * series list. Work subscribes on io and is delivered on the main thread.
 */
package com.dornetor.tvaddict.features.mainuiseries

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesHeaderViewType
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListViewAllItem
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter
import app.scheduler.SchedulerProvider
import io.reactivex.Observable

class WishlistSectionLoader constructor(
    private val userSeriesRepository: UserSeriesDataSource,
    private val newUserSeriesToMainUiSeriesMapper: UserSeriesToUiSeriesMapper,
    private val schedulersProvider: SchedulerProvider
) {
    fun observeWishlistSection(): Observable<SeriesRow> {
        return userSeriesRepository.getSeries()
            .map { list ->
                list.map(newUserSeriesToMainUiSeriesMapper::map)
                    .sortedBy { it.seriesName }
            }
            .map {
                 // The id comes from WISHLIST's order value, matching how the watching row uses
                 // its own category.
                 UiSeriesListViewAllItem(
                    id = HomeCategory.WISHLIST.order,
                    title = "Wishlist",
                    uiSeriesList = it,
                    itemViewType = SeriesHeaderViewType,
                    listType = SeriesFilter.WISHLIST
                )
            }
            .map { it as SeriesRow }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
    }
}
