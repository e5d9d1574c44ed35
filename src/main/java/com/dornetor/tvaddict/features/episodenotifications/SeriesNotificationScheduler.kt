/*
 * Runs a chain that goes from series download through episode fetch, filtering and notification
 * mapping, and ends in notification removal. The episode list is fetched on the fixed thread pool
 * and filtered and mapped on the computation scheduler. The removal runs on the main thread. The
 * time window is fixed when scheduleForSeries is called, not when the returned Completable is
 * subscribed.
 */
package com.dornetor.tvaddict.features.episodenotifications

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.di.modules.Download
import com.dornetor.tvaddict.logging.Logger
import com.annimon.stream.Stream
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Collects the episodes of a series that air within [daysAhead] days and removes their notifications.
 */
class SeriesNotificationScheduler(
  private val episodesRepository: EpisodeApi,
  private val daysAhead: Int,
  private val seriesRepository: SearchRepository,
  private val localLogger: Logger,
  private val specialEpisodesFilter: Predicate<Episode>,
  private val episodeAirTimeMillisConverter: TimestampParser,
  private val episodeNotificationMapper: EpisodeNotificationMapper,
  private val episodeNotificationSetter: EpisodeNotificationSetter,
  private val schedulersProvider: SchedulerProvider
) {

  /**
   * Because of take(1), at most one notification list is produced. If the episode stream completes
   * without a list, firstElement().toSingle() fails with NoSuchElementException, which is logged
   * and then fails the Completable. series.title() is used as the airs time for both the range
   * check and the mapper, and series.message() is used as the series name.
   */
  fun scheduleForSeries(seriesId: Int): Completable {
    // Setting UTC leaves the current instant unchanged but makes the day addition exactly
    // daysAhead × 24 hours, with no daylight-saving shift. For example, daysAhead 7 puts the end
    // 604,800,000 ms after now. A negative daysAhead puts the end before now, so no episode
    // passes.
    val dateNow = GregorianCalendar.getInstance()
    dateNow.timeZone = TimeZone.getTimeZone("UTC")

    val dateFromNow = GregorianCalendar.getInstance()
    dateFromNow.timeZone = TimeZone.getTimeZone("UTC")
    dateFromNow.add(Calendar.DAY_OF_YEAR, daysAhead)

    // Filters each episode list first by specialEpisodesFilter, then by air time within the
    // window. The episodes left are mapped to notifications and then removed. Errors at both
    // nested stages are sent to localLogger. Only the first series emitted is used, so the result
    // completes even when the series cache is still valid.
    return seriesRepository.downloadSeries(seriesId, "").take(1)
        .flatMapSingle(Function<Download, Single<List<EpisodeNotification>>> { series ->
          episodesRepository.getSeasonEpisodes(seriesId)
              .firstElement()
              .toSingle()
              .doOnError(Consumer<Throwable> { localLogger.error(this@SeriesNotificationScheduler, it) })
              .subscribeOn(schedulersProvider.fixedThreadPool())
              .doOnSuccess(Consumer<List<Episode>> {
                localLogger.debug(
                    this@SeriesNotificationScheduler,
                    "Emitting series episodes: " + series.message())
              })
              .flatMap(Function<List<Episode>, Single<List<EpisodeNotification>>> { episodes ->
                Observable.fromIterable(episodes)
                    .subscribeOn(schedulersProvider.computation())
                    .filter(specialEpisodesFilter)
                    .filter(Predicate<Episode> { episode ->
                      isEpisodeInRange(series.title(), episode, dateNow, dateFromNow)
                    })
                    .map(Function<Episode, EpisodeNotification> { episode ->
                      episodeNotificationMapper.buildNotification(
                          episode, series.title(), seriesId, series.message())
                    })
                    .toList()
                    .doOnError(Consumer<Throwable> { localLogger.error(this@SeriesNotificationScheduler, it) })
              })
        })
        .observeOn(schedulersProvider.mainThread())
        .flatMapCompletable(Function<List<EpisodeNotification>, CompletableSource> { notifications ->
          removeEpisodeNotifications(
              notifications)
        })
  }

  /**
   * Calls removeNotification once for each notification inside the Action block. An empty list
   * removes nothing.
   */
  private fun removeEpisodeNotifications(
    episodeNotifications: List<EpisodeNotification>
  ): Completable {
    // The removals run synchronously on the thread that subscribes, which is the main thread
    // because of observeOn in scheduleForSeries. A throw from removeNotification stops the loop
    // and fails the Completable.
    return Completable.fromAction(Action {
      Stream.of(episodeNotifications)
          .forEach(com.annimon.stream.function.Consumer<EpisodeNotification> { episodeNotificationSetter.removeNotification(it) })
    })
  }

  /**
   * Both bounds are inclusive and compare epoch milliseconds, so the calendars' UTC zone has no
   * effect here. An episode airing exactly daysAhead days from now still passes.
   */
  private fun isEpisodeInRange(
    airsTime: String,
    episode: Episode,
    dateNow: Calendar,
    dateTimeMax: Calendar
  ): Boolean {
    val airTimeMillis = episodeAirTimeMillisConverter.toEpochMillis(episode.firstAired(), airsTime)
    return airTimeMillis >= dateNow.timeInMillis && airTimeMillis <= dateTimeMax.timeInMillis
  }
}
