/*
 * Builds the home screen's "Popular" row from one fetch of popular shows. Each show gets a
 * thumbnail via its tvdb id, is mapped to a MainUiSeries and is sorted by the injected comparator.
 * The result is wrapped in a UiSeriesListItem ordered by HomeCategory.POPULAR.order. Subscription
 * happens on io, per-show work runs on computation, and the row is delivered on the main thread.
 */
package com.dornetor.tvaddict.features.mainuiseries

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.di.ShowFlow
import com.dornetor.tvaddict.features.mainseries.mapping.ShowToUiSeriesMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListItem
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries
import com.dornetor.tvaddict.remote.ShowRepository

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class PopularSeriesRowSource constructor(
    private val trackTvService: ShowRepository,
    private val getSeriesImageThumbnailUseCase: ShowFlow,
    private val showToMainUiSeriesMapper: ShowToUiSeriesMapper,
    private val alphabeticallyMainUiSeriesSorter: MainUiSeriesComparator,
    private val schedulersProvider: SchedulerProvider
) {

    /**
     * The Single fails if the popular-shows source errors or completes before emitting its first
     * list. Failures of individual thumbnail lookups or mappings only drop that show.
     */
    fun getPopularRows(): Single<UiSeriesListItem> {
        // The identity map leaves each show unchanged. Concurrent lookups in flatMapMaybe finish
        // in any order, so sorting is what fixes the row order. A show with null ids is requested
        // with id 0.
        return trackTvService
            .fetchPopularShows().firstOrError()
            .observeOn(schedulersProvider.computation)
            .flatMap { list ->
                Observable.fromIterable(list)
                    .map { show -> show }
                    .flatMapMaybe { show ->
                        // Shows without a thumbnail are left out of the row
                        getSeriesImageThumbnailUseCase
                            .loadShow(show.ids?.tvdb ?: 0)
                            .observeOn(schedulersProvider.computation)
                            .map { it.image() }
                            .onErrorReturn { "" }
                            .filter { it.isNotEmpty() }
                            .map { showToMainUiSeriesMapper.map(show, seriesImage = it) }
                            .onErrorResumeNext(Maybe.empty<MainUiSeries>())
                    }
                    .sorted { left, right -> alphabeticallyMainUiSeriesSorter.compareUiSeries(left, right) }
                    .toList()
            }
            .map { UiSeriesListItem(HomeCategory.POPULAR.order, "Popular", it) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.mainThread)
    }

}
