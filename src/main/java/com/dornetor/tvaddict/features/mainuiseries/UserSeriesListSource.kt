/*
 * Produces the watched row of the home screen from the user's stored series and rebuilds it
 * whenever the repository emits a new series list. Each series is paired with an episode count,
 * and only series whose count is zero are kept. Kept series are accumulated by id and debounced,
 * then mapped to UI series sorted by name. The result is wrapped in a view-all item carrying the
 * watched filter. seriesWithUnwatchedCount supplies the counts and mergeSeriesMaps does the
 * accumulation.
 */
package com.dornetor.tvaddict.features.mainuiseries

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesHeaderViewType
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListViewAllItem
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class UserSeriesListSource(
    private val userSeriesRepository: UserSeriesDataSource,
    private val userRepository: UserDataRepository,
    private val newUserSeriesToMainUiSeriesMapper: UserSeriesToUiSeriesMapper,
    private val schedulersProvider: SchedulerProvider
) {

    /**
     * switchMap drops the pipeline for an older list when a newer one arrives. scan emits a
     * growing snapshot after each qualifying series. The 500 ms debounce passes only the latest
     * snapshot once counts stop arriving, so the row is rebuilt once rather than once per series.
     * If no series qualifies, nothing is emitted for that list.
     */
    fun watchedSeriesSections(): Observable<SeriesRow> {
        return userSeriesRepository.getAllSeries()
            .switchMap { userSeriesList ->
                Observable.fromIterable(userSeriesList)
                    .flatMap { userSeries -> seriesWithUnwatchedCount(userSeries) }
                    // only series without unwatched episodes count as watched
                    .filter { (_, unwatchedEpisodeCount) -> unwatchedEpisodeCount == 0 }
                    .map { (series, _) -> series }
                    .map { series -> mapOf(series.id to series) }
                    .scan { existingSeries, newEmittedSeries -> mergeSeriesMaps(existingSeries, newEmittedSeries) }
                    .map { seriesMap -> seriesMap.values.toList() }
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .map { series -> series.map { newUserSeriesToMainUiSeriesMapper.map(it) }
                        .sortedWith(compareBy { it.seriesName })
                    }
                    .map { series -> UiSeriesListViewAllItem(HomeCategory.WATCHED.order, "Watched", series, SeriesHeaderViewType, SeriesFilter.WATCHED) }
                    .map<SeriesRow> { it }
                    .subscribeOn(schedulersProvider.io())
            }
            .observeOn(schedulersProvider.mainThread())
    }

    /**
     * Returns an Observable so a series can be re-evaluated each time its count changes.
     * Continuing series get a fixed count of 1 without any repository call.
     */
    private fun seriesWithUnwatchedCount(userSeries: UserSeries): Observable<Pair<UserSeries, Int>> {
        return if (userSeries.isContinuing) {
            // continuing series skip the unwatched episode lookup
            Observable.just(Pair(userSeries, 1)) // any count above zero keeps it out of the watched list
        } else {
            // Every value emitted here is paired with the series and used as its unwatched count.
            // The series passes the filter on any emission that equals 0.
            userRepository.countWatchedEpisodes(userSeries.id)
                .map { unwatchedEpisodeCount -> Pair(userSeries, unwatchedEpisodeCount)}
        }
    }

    private fun mergeSeriesMaps(
        existingSeries: Map<Int, UserSeries>,
        newEmittedSeries: Map<Int, UserSeries>
    ): Map<Int, UserSeries> {
        // Map plus keeps every key. On a duplicate id, the entry from newEmittedSeries wins, so
        // {1: A} + {1: A'} gives {1: A'}. This means a series re-emitted with fresher data
        // replaces the older copy instead of appearing twice.
        return existingSeries + newEmittedSeries
    }
}
