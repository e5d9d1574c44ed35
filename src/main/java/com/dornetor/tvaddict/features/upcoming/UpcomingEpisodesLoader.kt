/*
 * Builds the home screen's upcoming-episodes section as a stream of list items. For every series
 * list from userSeriesRepository, each series' changed episodes are fetched on the computation
 * scheduler and mapped to UpcomingEpisode. toEpisodeMap wraps each episode in a single-entry map,
 * and unwatchedEpisodeMapUpdater folds these into a running map. Each running map is sorted by
 * EpisodeMapToListMapper and wrapped by UpcomingEpisodesSectionMapper. The result is debounced by
 * refreshIntervalMillis and delivered on the main thread.
 */
package com.dornetor.tvaddict.features.upcoming

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListItem
import com.dornetor.tvaddict.features.upcomingepisodes.di.UnwatchedEpisodeMapUpdater
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeMapper

import app.scheduler.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.Comparator
import java.util.concurrent.TimeUnit

class UpcomingEpisodesLoader(
  private val userRepository: UserDataRepository,
  private val userSeriesRepository: UserSeriesDataSource,
  private val seriesTimezoneCurrentTimeProvider: Clock,
  private val unwatchedEpisodeMapUpdater: UnwatchedEpisodeMapUpdater,
  private val upcomingEpisodeMapper: UpcomingEpisodeMapper,
  private val schedulersProvider: SchedulerProvider,
  private val refreshIntervalMillis: Int,
) {

  /**
   * currentTime is taken when this method is called, not on subscription, so resubscribing to the
   * same returned Observable reuses that earlier time as the since bound.
   */
  fun loadUpcomingEpisodes(): Observable<UiSeriesListItem> {
    // The current time is read once and shared by all series
    val currentTime = seriesTimezoneCurrentTimeProvider.now()
    // The outer flatMap starts a separate scan for each series list, and chains from earlier lists
    // keep emitting alongside newer ones. scan emits its first map as is, e.g. {7→A}, then passes
    // ({7→A}, {9→B}) to updateEpisodeMap. throttleWithTimeout emits only after
    // refreshIntervalMillis of silence: with 1000, items at 0, 300 and 600 ms yield just the 600
    // ms item, at 1600 ms.
    return userSeriesRepository.getAllSeries()
      .flatMap { series ->
        Observable.fromIterable(series)
          .flatMap { userSeries ->
            userRepository.getEpisodesChangedSince(
              seriesId = userSeries.id,
              since = currentTime,
            ).flatMap { list ->
              Observable.fromIterable(list)
                .map { episode -> upcomingEpisodeMapper.mapToUpcomingEpisode(episode, userSeries) }
            }.subscribeOn(schedulersProvider.computation())
          }
          .switchMapSingle(::toEpisodeMap)
          .scan { previousSeries, newSeries ->
            unwatchedEpisodeMapUpdater.updateEpisodeMap(previousSeries, newSeries)
          }
          .flatMapSingle(EpisodeMapToListMapper)
      }
      .map(UpcomingEpisodesSectionMapper)
      .throttleWithTimeout(refreshIntervalMillis.toLong(),
        TimeUnit.MILLISECONDS, schedulersProvider.computation())
      .observeOn(schedulersProvider.mainThread())
  }

  // Converts new upcoming episodes into map with episode id as keys
  private fun toEpisodeMap(upcomingEpisode: UpcomingEpisode): Single<Map<Int, UpcomingEpisode>> {
    // fromArray over one item makes toMap produce exactly one entry, keyed by
    // EpisodeIdKeySelector.
    return Observable.fromArray(upcomingEpisode)
      .toMap(EpisodeIdKeySelector)
  }

  // Sorts episodes by the time left until they air.
  private object EpisodeMapToListMapper : Function<Map<Int, UpcomingEpisode>,
      Single<List<UpcomingEpisode>>> {
    private object EpisodeAirDateComparator : Comparator<UpcomingEpisode> {
      override fun compare(first: UpcomingEpisode, second: UpcomingEpisode) =
        first.timeLeftMillis.compareTo(second.timeLeftMillis)
    }

    /**
     * Ascending order: episodes with timeLeftMillis 3000 and 500 come out with the 500 one first.
     */
    override fun apply(epMap: Map<Int, UpcomingEpisode>): Single<List<UpcomingEpisode>> {
      return Observable.fromIterable(epMap.values).sorted(EpisodeAirDateComparator).toList()
    }
  }

  private object EpisodeIdKeySelector : Function<UpcomingEpisode, Int> {
    override fun apply(it: UpcomingEpisode): Int = it.id
  }

  // Converts list of upcoming episodes into upcoming episodes list item to use in home screen
  private object UpcomingEpisodesSectionMapper : Function<List<UpcomingEpisode>, UiSeriesListItem> {
    /**
     * The category's order value and a fixed title are passed along with the sorted list.
     */
    override fun apply(it: List<UpcomingEpisode>) =
      UiSeriesListItem(
        HomeCategory.UPCOMING_EPISODES.order, "Upcoming Episodes", it)
  }
}
