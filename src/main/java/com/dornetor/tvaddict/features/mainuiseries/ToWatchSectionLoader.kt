/*
 * Builds the home screen's "To Watch" row as a live stream. Each time the stored series list
 * changes, it looks up every series' unwatched aired episodes and saves them through the writer.
 * It then maps each series to a UI model with its episode count and merges the results into a map
 * keyed by id. After a quiet period set by debounceMillis, that map becomes a name-sorted list of
 * series with at least one unwatched episode, delivered on the main thread.
 */
package com.dornetor.tvaddict.features.mainuiseries

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.di.StringComparator
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.home.towatch.injection.SeriesWithUnwatchedEpisodes
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesWriter
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedSeriesFactory
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToSingleMapper
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeCategory
import com.dornetor.tvaddict.features.newui.main.presentation.items.MainUiSeriesViewType
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListItem
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ToWatchSectionLoader(
  private val userRepository: UserDataRepository,
  private val userSeriesRepository: UserSeriesDataSource,
  private val alphabeticallySorter: StringComparator,
  private val seriesWithUnwatchedEpisodesMapper: UnwatchedSeriesFactory,
  private val seriesTimezoneCurrentTimeProvider: Clock,
  private val schedulersProvider: SchedulerProvider,
  private val userSeriesToMainUiSeriesMapper: UserSeriesToSingleMapper,
  private val debounceMillis: Int,
  private val unwatchedEpisodesSetter: UnwatchedEpisodesWriter
) {

  fun loadToWatchSections(): Observable<UiSeriesListItem> {
    // The current time is read once per call, so later emissions of the series list still use this
    // same cutoff.
    val nowMillnis = seriesTimezoneCurrentTimeProvider.now()

    // switchMap drops the in-flight lookups for an older series list as soon as a newer one
    // arrives. A failure in saving or mapping completes that list's stream quietly, so no error
    // reaches the caller.
    return userSeriesRepository.getAllSeries()
        .switchMap { userSeries ->
          Observable.fromIterable(userSeries)
              .flatMap { series ->
                // A failed lookup is treated as a series without episodes
                userRepository.getUnwatchedEpisodesAiredUntil(series.id, nowMillnis)
                    .onErrorResumeNext(Observable.empty())
                    .defaultIfEmpty(emptyList())
                    .map { episodes ->
                      seriesWithUnwatchedEpisodesMapper.createSeriesWithUnwatchedEpisodes(series, episodes)
                    }
              }
              .flatMapSingle { setUnwatchedEpisodes(it) }
              .flatMapSingle { seriesWithUnwatchedEpisodes ->
                userSeriesToMainUiSeriesMapper.mapToSingle(seriesWithUnwatchedEpisodes.series(),
                    MainUiSeriesViewType)
                    .map { SeriesWithEpisodeSize(it, seriesWithUnwatchedEpisodes.unwatchedEpisodes().size) }
              }
              .onErrorResumeNext(Observable.empty())
              .map {
                // Each result becomes a one-entry map. scan uses the first of these as its
                // accumulator and mutates it in place, so every emission is the same map object.
                // debounce then passes a map only after debounceMillis of quiet: with 300 and
                // results arriving 50 ms apart, only the final map goes through.
                mutableMapOf(it.mainUiSeries.id to it)
              }
              // Accumulates every series emitted so far, keyed by its id
              .scan { previous, received ->
                mergeSeries(received, previous)
              }
              .debounce(debounceMillis.toLong(), TimeUnit.MILLISECONDS)
              .map { it.entries.map { (_, value) -> value } }
              .flatMapSingle { seriesList ->
                Observable.fromIterable(seriesList)
                    .filter { it.episodeSize > 0 }
                    .map { it.mainUiSeries }
                    .sorted { a, b ->
                      alphabeticallySorter.compare(a.seriesName, b.seriesName)
                    }
                    .toList()
              }
              .map {
                // Only series with episodeSize above zero reach this list, sorted by the
                // comparator on seriesName. If none qualify, an item with an empty list is still
                // emitted.
                UiSeriesListItem(HomeCategory.TO_WATCH.order, "To Watch", it)
              }
              .subscribeOn(schedulersProvider.io())
        }
        .observeOn(schedulersProvider.mainThread())
  }

  /**
   * Adds or replaces one series in the accumulator. received always holds exactly one entry, built
   * at the wrapping step, so first() finds it. Example: accumulated {7: count 3} and received {7:
   * count 0} give {7: count 0}, which the later filter drops.
   */
  private fun mergeSeries(received: Map<Int, SeriesWithEpisodeSize>,
      accumulated: MutableMap<Int, SeriesWithEpisodeSize>): MutableMap<Int, SeriesWithEpisodeSize> {
    val seriesWithEpisodeSize = received.values.first()
    accumulated[seriesWithEpisodeSize.mainUiSeries.id] = seriesWithEpisodeSize
    return accumulated
  }

  /**
   * Waits for the save of this series' episodes to complete, then re-emits the same object
   * unchanged. If the save fails, the error passes to the caller's error handling and no value is
   * emitted.
   */
  private fun setUnwatchedEpisodes(seriesWithUnwatchedEpisodes: SeriesWithUnwatchedEpisodes)
      : Single<SeriesWithUnwatchedEpisodes> {
    return unwatchedEpisodesSetter
        .saveUnwatchedEpisodes(seriesWithUnwatchedEpisodes.unwatchedEpisodes(),
            seriesWithUnwatchedEpisodes.series().id, seriesWithUnwatchedEpisodes.series().seriesName)
        .andThen(Single.just(seriesWithUnwatchedEpisodes))
  }
}
