/*
 * Builds the live list of upcoming episodes across all of the user's series. Each emission of the
 * series list restarts the pipeline, which starts one episode query per series. Every batch is
 * folded into one map keyed by id, and after each batch the whole list is emitted again, sorted by
 * timeLeftMillis. Work is subscribed on the IO scheduler, and results are delivered on the main
 * thread.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode
import com.dornetor.tvaddict.series.sync.UserDataRepository
import io.reactivex.Observable

class UpcomingEpisodesUseCase(
    private val userRepository: UserDataRepository,
    private val seriesTimezoneCurrentTimeProvider: Clock,
    private val unwatchedEpisodeMapUpdater: UnwatchedEpisodeMapUpdater,
    private val upcomingEpisodeMapper: UpcomingEpisodeMapper,
    private val schedulersProvider: SchedulerProvider,
    quietHoursEnd: Int) {

    /**
     * Emits the user's series' unwatched episodes from now on, sorted by the time left until they
     * air, again as each series' episodes arrive or change.
     */
    fun getUpcomingEpisodes(): Observable<MutableList<UpcomingEpisode>> {

        // Taken once per call, so every later query, including one after a series-list change,
        // uses this same instant and not the current time.
        val currentTime = seriesTimezoneCurrentTimeProvider.now()

        // switchMap drops the inner streams of the previous series list when a new list arrives,
        // and scan then restarts from an empty map. Because scan emits its seed first, each
        // restart begins with an empty list before any episodes arrive.
        return userRepository.getAllSeries()
            .switchMap { series ->
                Observable.fromIterable(series)
                    .flatMap { userSeries ->
                        userRepository.getEpisodesChangedSince(userSeries.id, currentTime)
                            .map { episodes ->
                                episodes.associate { it.id() to upcomingEpisodeMapper.mapToUpcomingEpisode(it, userSeries) }
                            }
                    }
                    .scan(emptyMap<Int, UpcomingEpisode>()) { previous, received ->
                        unwatchedEpisodeMapUpdater.updateEpisodeMap(previous, received)
                    }
                    .map { episodes -> episodes.values.sortedBy { it.timeLeftMillis }.toMutableList() }
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
    }
}
