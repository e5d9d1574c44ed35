/*
 * Builds the home screen's "Watching" row as an RxJava stream over the user's series. Each new
 * list from the repository replaces the previous inner pipeline through switchMap. Every series is
 * paired with a count, and only series with a positive count are kept. Kept series build up in a
 * map keyed by id. Once no series has arrived for 500 ms, the set is mapped to UI series, sorted
 * by name and wrapped in one row. Work subscribes on the io scheduler and results are delivered on
 * the main thread.
 */
package com.dornetor.tvaddict.features.mainuiseries

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesHeaderViewType
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListViewAllItem
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class WatchingSectionLoader constructor(
    private val userSeriesRepository: UserSeriesDataSource,
    private val userRepository: UserDataRepository,
    private val newUserSeriesToMainUiSeriesMapper: UserSeriesToUiSeriesMapper,
    private val schedulersProvider: SchedulerProvider
) {
    fun observeWatchingSection(): Observable<SeriesRow> {
        // flatMap lets the counts arrive in any order, and scan emits once per kept series.
        // Debounce folds that burst into the latest accumulated set. If every series is filtered
        // out, scan never emits and no row is produced for that list.
        return userSeriesRepository.getAllSeries()
            .switchMap { list ->
                Observable.fromIterable(list)
                    .flatMap { getSeriesWithEpisodeCount(it) }
                    .filter { it.second > 0 }
                    .map { it.first }
                    .map { mapOf(it.id to it) }
                    .scan(::mergeSeriesMaps)
                    .map { it.values.toList() }
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map { list ->
                        list.map(newUserSeriesToMainUiSeriesMapper::map)
                            .sortedBy { it.seriesName }
                    }
                    .map {
                        // The row id reuses WATCHING's order value, and listType ties the row to
                        // the watching filter.
                        UiSeriesListViewAllItem(
                            id = HomeCategory.WATCHING.order,
                            title = "Watching",
                            uiSeriesList = it,
                            itemViewType = SeriesHeaderViewType,
                            listType = SeriesFilter.WATCHING
                        )
                    }
                    .map { it as SeriesRow }
                    .subscribeOn(schedulersProvider.io())
            }
            .observeOn(schedulersProvider.mainThread())
    }
    
    /**
     * Continuing series get a fixed count of 1, so they pass the filter without a repository
     * query. Other series use their watched-episode count, so a finished series with 0 watched
     * episodes is dropped.
     */
    private fun getSeriesWithEpisodeCount(userSeries: UserSeries): Observable<Pair<UserSeries, Int>> {
        return if (userSeries.isContinuing) {
            Observable.just(Pair(userSeries, 1))
        } else {
            userRepository.countWatchedEpisodes(userSeries.id)
                .map { Pair(userSeries, it) }
        }
    }
    
    /**
     * Used as the scan accumulator. Map addition lets the right-hand entry win on duplicate ids,
     * so {1:A} + {1:A'} gives {1:A'} and a re-emitted series replaces its earlier copy.
     */
    private fun mergeSeriesMaps(
        existingSeries: Map<Int, UserSeries>,
        newEmittedSeries: Map<Int, UserSeries>
    ): Map<Int, UserSeries> {
        return existingSeries + newEmittedSeries
    }
}
