/*
 * Builds the home screen's "Anticipated" row from one fetch of anticipated shows. Each show gets a
 * thumbnail looked up by its tvdb id, is mapped to a MainUiSeries, sorted with the injected
 * comparator, and wrapped in a UiSeriesListItem ordered by HomeCategory.ANTICIPATED.order. Work
 * starts on the io scheduler and the row is delivered on the main thread.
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

class AnticipatedSeriesRowSource constructor(
    private val trackTvService: ShowRepository,
    private val getSeriesImageThumbnailUseCase: ShowFlow,
    private val showToMainUiSeriesMapper: ShowToUiSeriesMapper,
    private val alphabeticallyMainUiSeriesSorter: MainUiSeriesComparator,
    private val schedulersProvider: SchedulerProvider
) {

    /**
     * Only the first list emitted is used. If the fetch completes without emitting, firstOrError
     * fails the Single with NoSuchElementException. Fetch errors reach the caller, since only
     * per-show failures are swallowed.
     */
    fun getAnticipatedRows(): Single<UiSeriesListItem> {
        // Lookups run concurrently in flatMapMaybe, so shows arrive in completion order. The sort
        // before toList removes that variance. Null ids fall back to id 0, and an empty list
        // yields an empty row.
        return trackTvService
            .fetchAnticipatedShows().firstOrError()
            .observeOn(schedulersProvider.computation)
            .flatMap { list ->
                Observable.fromIterable(list)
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
            .map { UiSeriesListItem(HomeCategory.ANTICIPATED.order, "Anticipated", it) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.mainThread)
    }

}
