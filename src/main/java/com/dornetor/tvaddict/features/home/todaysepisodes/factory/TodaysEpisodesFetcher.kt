/*
 * Builds the list of today's episodes across all of the user's series. It takes the UTC day
 * bounds, looks up each series' episodes in that window and maps every hit through
 * TodaysEpisodeMapper. It then sorts the merged stream by series name and collects it into one
 * list per series-list emission. The work runs on the io scheduler, results arrive on the main
 * thread, and errors are logged before they propagate.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes.factory

import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.di.StringComparator
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.series.sync.UserDataRepository
import app.scheduler.SchedulerProvider
import io.reactivex.Observable
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class TodaysEpisodesFetcher(
    private val userRepository: UserDataRepository,
    private val episodesRepository: EpisodeApi,
    private val todaysEpisodeMapper: TodaysEpisodeMapper,
    private val alphabeticallySorter: StringComparator,
    private val schedulersProvider: SchedulerProvider,
    private val localLogger: Logger) {

    /**
     * Emits the episodes of the user's series that air on the current UTC date, ordered by series
     * name, again whenever the series change; an empty list when none airs today.
     */
    fun fetchTodaysEpisodes(): Observable<List<TodaysEpisode>> {

        // getInstance() starts at the current instant. Switching it to UTC and then zeroing the
        // fields gives UTC midnight of the UTC date. For example, 02:30 at UTC+3 is 23:30 UTC of
        // the previous day, so the start lands on that earlier day's midnight.
        val intervalStart = GregorianCalendar.getInstance()
        intervalStart.timeZone = TimeZone.getTimeZone("UTC")
        intervalStart[Calendar.HOUR_OF_DAY] = 0
        intervalStart[Calendar.MINUTE] = 0
        intervalStart[Calendar.SECOND] = 0
        intervalStart[Calendar.MILLISECOND] = 0

        // Built the same way as the start, but set to the last millisecond of the same UTC day, so
        // the window is inclusive at both ends.
        val intervalEnd = GregorianCalendar.getInstance()
        intervalEnd.timeZone = TimeZone.getTimeZone("UTC")
        intervalEnd[Calendar.HOUR_OF_DAY] = 23
        intervalEnd[Calendar.MINUTE] = 59
        intervalEnd[Calendar.SECOND] = 59
        intervalEnd[Calendar.MILLISECOND] = 999

        // These bounds are fixed when fetchTodaysEpisodes is called, so later series emissions
        // still query that same day.
        val from = intervalStart.timeInMillis
        val to = intervalEnd.timeInMillis
        // switchMapSingle drops a lookup still in flight when a new series list arrives. flatMap
        // runs the per-series queries concurrently, so their order is arbitrary until sorted.
        // toList emits an empty list when no series or episode matches.
        return userRepository.getAllSeries()
            .switchMapSingle { series ->
                Observable.fromIterable(series)
                    .flatMap { userSeries ->
                        episodesRepository.getEpisodesBetween(userSeries.id, from, to)
                            .flattenAsObservable { it }
                            .map { episode -> todaysEpisodeMapper.map(episode, userSeries) }
                    }
                    .sorted { a, b -> alphabeticallySorter.compare(a.seriesName, b.seriesName) }
                    .toList()
            }
            .doOnError { e -> localLogger.error(this, e) }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
    }
}
