/*
 * Schedules local notifications for one series' episodes that air within a window from now to
 * daysAhead days ahead. On subscription it first marks the series as watching in the remote data
 * source, then downloads the series, fetches its season episodes on a fixed thread pool, and
 * filters and maps them on the computation scheduler. The resulting notifications are handed to
 * the setter after switching to the main thread. Nested inner classes reach the scheduler's
 * dependencies and the seriesId and window held by SeriesFetchTask.
 */
package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.di.modules.Download
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationInfo
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationMapper
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter
import com.dornetor.tvaddict.logging.Logger
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.Callable

class EpisodeNotificationScheduler(
        private val remoteDatabase: RemoteDataSource,
        private val daysAhead: Int,
        private val episodesRepository: EpisodeApi,
        private val seriesRepository: SearchRepository,
        private val localLogger: Logger,
        private val specialEpisodesFilter: Predicate<Episode>,
        private val episodeAirTimeMillisConverter: TimestampParser,
        private val episodeNotificationMapper: EpisodeNotificationMapper,
        private val episodeNotificationSetter: EpisodeNotificationSetter,
        private val schedulersProvider: SchedulerProvider
) {
    fun scheduleNotifications(seriesId: Int): Completable {

        // Both calendars are read when scheduleNotifications is called, not when the result is
        // subscribed, so a late subscription keeps the earlier window; with daysAhead = 7 the
        // window runs from now to exactly seven days later, in UTC.
        val startCalendar = GregorianCalendar.getInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }
        val endCalendar = GregorianCalendar.getInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }
        endCalendar.add(Calendar.DAY_OF_YEAR, daysAhead)

        // moveToWatching runs only on subscription; if it throws, the Completable errors and the
        // deferred fetch never starts.
        return Completable
                .fromAction {
                    remoteDatabase.moveToWatching(seriesId)
                }
                .andThen(Completable.defer(SeriesFetchTask(seriesId, startCalendar, endCalendar)))
    }

    /**
     * Each setter Completable is followed by Single.just so flatMapSingle can merge them; toList
     * waits for every one, so the result completes only when all succeed, fails on the first
     * error, and completes at once for an empty list.
     */
    private fun buildNotifications(notifications: List<EpisodeNotificationInfo>): Completable =
            Observable
                    .fromIterable(notifications)
                    .flatMapSingle { episodeNotification ->
                        episodeNotificationSetter
                                .scheduleNotification(episodeNotification)
                                .andThen(Single.just(episodeNotification))
                    }
                    .toList()
                    .toCompletable()

    /**
     * Both bounds are inclusive: an episode airing at exactly the start or end millisecond passes.
     */
    private fun isAiredWithinRange(airTime: String, episode: Episode, startCalendar: Calendar, endCalendar: Calendar): Boolean {
        val airedMillis = episodeAirTimeMillisConverter.toEpochMillis(episode.firstAired(), airTime)
        return airedMillis >= startCalendar.timeInMillis
                && airedMillis <= endCalendar.timeInMillis
    }

    /**
     * Used with Completable.defer, so call builds a fresh download chain for each subscription,
     * reusing the same seriesId and window.
     */
    private inner class SeriesFetchTask(
            private val seriesId: Int,
            private val startCalendar: Calendar,
            private val endCalendar: Calendar
    ) : Callable<CompletableSource> {

        /**
         * Every Download the repository emits gets its own episode lookup, and observeOn moves the
         * resulting lists to the main thread before buildNotifications schedules them.
         */
        override fun call(): Completable =
                seriesRepository
                        .downloadSeries(seriesId, "")
                        .flatMapSingle(SeriesLookup())
                        .observeOn(schedulersProvider.mainThread())
                        .flatMapCompletable(NotificationCompletableMapper())



        // Mappers and Predicates

        private inner class SeriesLookup : Function<Download, Single<List<EpisodeNotificationInfo>>> {
            // Only the first episode list is taken; if the source completes without one, toSingle
            // errors with NoSuchElementException. doOnError sits before subscribeOn and
            // doOnSuccess, so it logs only failures from the episode fetch.
            override fun apply(series: Download): Single<List<EpisodeNotificationInfo>> =
                    episodesRepository
                            .getSeasonEpisodes(seriesId)
                            .firstElement()
                            .toSingle()
                            .doOnError(LookupErrorHandler())
                            .subscribeOn(schedulersProvider.fixedThreadPool())
                            .doOnSuccess(EmittingSeriesLogger(series))
                            .flatMap(EpisodeNotificationBuilder(series))



            // Mappers and Predicates

            private inner class EpisodeNotificationBuilder(private val series: Download) : Function<List<Episode>, Single<List<EpisodeNotificationInfo>>> {
                // The special-episode filter runs before the air-time check, so excluded episodes
                // are never converted to millis; an empty result gives an empty list, not an
                // error.
                override fun apply(episodes: List<Episode>): Single<List<EpisodeNotificationInfo>> =
                        Observable.fromIterable(episodes)
                                .subscribeOn(schedulersProvider.computation())
                                .filter(specialEpisodesFilter)
                                .filter(AirTimeFilter())
                                .map(NotificationMapper())
                                .toList()
                                .doOnError(NotificationErrorHandler())



                // Mappers and Predicates

                private inner class NotificationErrorHandler : Consumer<Throwable> {
                    // Logs failures from filtering or mapping, tagged with the outer scheduler;
                    // the error still propagates.
                    override fun accept(e: Throwable) { localLogger.error(this@EpisodeNotificationScheduler, e) }
                }

                private inner class NotificationMapper : Function<Episode, EpisodeNotificationInfo> {
                    /**
                     * Combines the episode with the downloaded series' title and message and the
                     * task's seriesId.
                     */
                    override fun apply(episode: Episode): EpisodeNotificationInfo =
                            episodeNotificationMapper.buildNotification(episode,
                                    series.title(),
                                    seriesId,
                                    series.message())
                }

                private inner class AirTimeFilter : Predicate<Episode> {
                    /**
                     * Passes the task's window, so every episode in one lookup is checked against
                     * the same bounds.
                     */
                    override fun test(episode: Episode): Boolean =
                            isAiredWithinRange(series.title(), episode, startCalendar, endCalendar)
                }
            }

            private inner class EmittingSeriesLogger(private val series: Download) : Consumer<List<Episode>> {
                override fun accept(episodes: List<Episode>) {
                    // Only the series message is logged; the episode list itself is ignored.
                    localLogger.debug(this@EpisodeNotificationScheduler, "Emitting series episodes: ${series.message()}")
                }
            }

            private inner class LookupErrorHandler : Consumer<Throwable> {
                /**
                 * Logs a failed episode lookup, then lets the error fail the chain.
                 */
                override fun accept(e: Throwable) { localLogger.error(this@EpisodeNotificationScheduler, e) }
            }
        }

        private inner class NotificationCompletableMapper : Function<List<EpisodeNotificationInfo>, CompletableSource> {
            /**
             * Bridges the list into a Completable so flatMapCompletable can wait on all scheduling
             * calls.
             */
            override fun apply(notifications: List<EpisodeNotificationInfo>): Completable =
                    buildNotifications(notifications)
        }
    }
}
