/*
 * Builds the "Today's Episodes" home row. The current UTC day's bounds are computed once per call.
 * For every emission of the user's series list, it fetches each series' episodes in that window,
 * maps them together with the series, and collects them into one list wrapped as a
 * UiSeriesListItem. Lookups run on the io scheduler and results arrive on the main thread.
 */
package com.dornetor.tvaddict.features.mainuiseries

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.di.StringComparator
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodeMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListItem
import com.dornetor.tvaddict.logging.Logger
import io.reactivex.Observable
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class TodaysEpisodesLoader(private val userSeriesRepository: UserSeriesDataSource,
    private val episodesRepository: EpisodeApi,
    private val todaysEpisodeMapper: TodaysEpisodeMapper,
    private val alphabeticallySorter: StringComparator,
    private val schedulersProvider: SchedulerProvider,
    private val localLogger: Logger) {

  fun loadTodaysEpisodes(): Observable<UiSeriesListItem> {
    // Start is midnight UTC of the current UTC date, because the time zone is set before the
    // fields. For example, at 01:30 local time in a UTC+3 zone it is 22:30 UTC the previous day,
    // so start becomes that previous day's 00:00 UTC.
    val startCalendar = GregorianCalendar.getInstance()
    startCalendar.timeZone = TimeZone.getTimeZone("UTC")
    startCalendar.set(Calendar.HOUR_OF_DAY, 0)
    startCalendar.set(Calendar.MINUTE, 0)
    startCalendar.set(Calendar.SECOND, 0)
    startCalendar.set(Calendar.MILLISECOND, 0)

    // End is 23:59 of the same UTC day; its seconds and milliseconds keep the current clock
    // values.
    val endCalendar = GregorianCalendar.getInstance()
    endCalendar.timeZone = TimeZone.getTimeZone("UTC")
    endCalendar.set(Calendar.HOUR_OF_DAY, 23)
    endCalendar.set(Calendar.MINUTE, 59)
    val startMillis = startCalendar.timeInMillis
    val endMillis = endCalendar.timeInMillis

    // flatMapSingle handles every series-list emission, and each one produces its own full list.
    // Inside it, flatMap merges series as their lookups finish, so the order across series follows
    // completion, while each series' episodes are sorted by seriesName.
    return userSeriesRepository.getAllSeries()
        .flatMapSingle {
          // doOnError below sees only errors from mapping or sorting a series' episodes, not a
          // failed getEpisodesBetween. Either kind of error ends this list and the returned
          // stream.
          Observable.fromIterable(it)
              .flatMap { series ->
                episodesRepository
                    .getEpisodesBetween(series.id, startMillis, endMillis)
                    .flatMapObservable { episodes ->
                      Observable.fromIterable(episodes)
                          .map { episode -> todaysEpisodeMapper.map(episode, series) }
                          .sorted { a, b -> alphabeticallySorter.compare(a.seriesName, b.seriesName) }
                          .doOnError { e -> localLogger.error(this@TodaysEpisodesLoader, e) }
                    }
              }
              .toList()
        }
        .map { UiSeriesListItem(HomeCategory.TODAYS_EPISODES.order, "Today's Episodes", it) }
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())
  }
}
