/*
 * Builds the trending row for the home screen. It fetches the trending shows and looks up a
 * thumbnail for each show. Shows that have an image are mapped to UI series and sorted with the
 * injected comparator. The sorted list is wrapped in one item tagged with the trending category
 * order. zipWithSeriesProfileImage handles the per-show lookup that trendingSeries merges and
 * sorts.
 */
package com.dornetor.tvaddict.features.mainuiseries

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.di.ShowFlow
import com.dornetor.tvaddict.features.mainseries.mapping.ShowToUiSeriesMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListItem
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries
import com.dornetor.tvaddict.i.trakt.Show
import com.dornetor.tvaddict.remote.ShowRepository
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Comparator

class TrendingSeriesSource(
    private val trackTvService: ShowRepository,
    private val getSeriesImageThumbnailUseCase: ShowFlow,
    private val showToMainUiSeriesMapper: ShowToUiSeriesMapper,
    private val alphabeticallyMainUiSeriesSorter: MainUiSeriesComparator,
    private val schedulersProvider: SchedulerProvider
) {
    /**
     * Emits once with the whole list. flatMapMaybe merges the per-show lookups in whatever order
     * they finish, so the sort is what fixes the final order. An empty trending response still
     * yields an item with an empty list. Fetching is subscribed on io, mapping runs on
     * computation, and the result arrives on the main thread.
     */
    fun trendingSeries(): Single<UiSeriesListItem> {
        return trackTvService.trendingShows()
            .observeOn(schedulersProvider.computation())
            .flatMap { shows ->
                Observable.fromIterable(shows)
                    .flatMapMaybe { show -> zipWithSeriesProfileImage(show) }
                    .sorted(Comparator { left, right -> alphabeticallyMainUiSeriesSorter.compareUiSeries(left, right) })
                    .toList()
            }
            .map { uiSeries -> UiSeriesListItem(HomeCategory.TRENDING.order, "Trending", uiSeries) }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
    }

    // shows whose image lookup fails or yields a blank image are left out
    private fun zipWithSeriesProfileImage(show: Show): Maybe<MainUiSeries> {
        // A show without a tvdb id is looked up with id 0. onErrorReturn only covers the lookup.
        // The final onErrorResumeNext drops the show if the mapper throws, so one bad show never
        // fails the whole list.
        return getSeriesImageThumbnailUseCase.loadShow(show.ids?.tvdb ?: 0)
            .observeOn(schedulersProvider.computation())
            .map { it.image() }
            .onErrorReturn { "" }
            .filter { it.isNotEmpty() }
            .map { image -> showToMainUiSeriesMapper.map(show, image) }
            .onErrorResumeNext(Maybe.empty())
    }
}
