package com.dornetor.tvaddict.features.episodenotifications

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.data.remote.series.Series
import com.dornetor.tvaddict.logging.Logger
import d.a.a.c_2
import f.a.b_2
import f.a.d_2
import f.a.k_2
import f.a.q
import f.a.x.a_2
import f.a.x.f_2
import f.a.x.g_2
import f.a.x.i_2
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
  private val specialEpisodesFilter: i_2<Episode>,
  private val episodeAirTimeMillisConverter: TimestampParser,
  private val episodeNotificationMapper: EpisodeNotificationMapper,
  private val episodeNotificationSetter: EpisodeNotificationSetter,
  private val schedulersProvider: SchedulerProvider
) {

  /**
   * Both window ends are fixed when this method is called, not when the returned value later runs.
   */
  fun scheduleForSeries(seriesId: Int): b_2 {
    val dateNow = GregorianCalendar.getInstance()
    dateNow.timeZone = TimeZone.getTimeZone("UTC")

    val dateFromNow = GregorianCalendar.getInstance()
    dateFromNow.timeZone = TimeZone.getTimeZone("UTC")
    // UTC has no daylight saving, so adding daysAhead days is exactly daysAhead × 24 h. With 7,
    // the upper bound is now plus 604,800,000 ms.
    dateFromNow.add(Calendar.DAY_OF_YEAR, daysAhead)

    // Filters each episode list first by specialEpisodesFilter, then by air time within the
    // window. The episodes left are mapped to notifications and then removed. Errors at both
    // nested stages are sent to localLogger.
    return seriesRepository.getSeries(seriesId, "")
        .f(g_2<Series, q<List<EpisodeNotification>>> { series ->
          episodesRepository.getSeasonEpisodes(seriesId)
              .b()
              .b()
              .a(f_2<Throwable> { localLogger.error(this@SeriesNotificationScheduler, it) })
              .b(schedulersProvider.fixedThreadPool())
              .c(f_2<List<Episode>> {
                localLogger.debug(
                    this@SeriesNotificationScheduler,
                    "Emitting series episodes: " + series.seriesName())
              })
              .a(g_2<List<Episode>, q<List<EpisodeNotification>>> { episodes ->
                k_2.a(episodes)
                    .b(schedulersProvider.computation())
                    .a(specialEpisodesFilter)
                    .a(i_2<Episode> { episode ->
                      isEpisodeInRange(series.airsTime(), episode, dateNow, dateFromNow)
                    })
                    .g(g_2<Episode, EpisodeNotification> { episode ->
                      episodeNotificationMapper.buildNotification(
                          episode, series.airsTime(), seriesId, series.seriesName())
                    })
                    .j()
                    .a(f_2<Throwable> { localLogger.error(this@SeriesNotificationScheduler, it) })
                    .a(q.e())
              })
        })
        .a(schedulersProvider.mainThread())
        .c(g_2<List<EpisodeNotification>, d_2> { notifications ->
          removeEpisodeNotifications(
              notifications)
        })
  }

  /**
   * Calls removeNotification once for each notification inside the a_2 block. An empty list
   * removes nothing.
   */
  private fun removeEpisodeNotifications(
    episodeNotifications: List<EpisodeNotification>
  ): b_2 {
    return b_2.b(a_2 {
      c_2.a(episodeNotifications)
          .a(d.a.a.d.b_2<EpisodeNotification> { episodeNotificationSetter.removeNotification(it) })
    })
  }

  /**
   * Both bounds are inclusive, so an episode airing exactly at dateNow or dateTimeMax counts.
   */
  private fun isEpisodeInRange(
    airsTime: String,
    episode: Episode,
    dateNow: Calendar,
    dateTimeMax: Calendar
  ): Boolean {
    // Uses the same conversion as EpisodeNotificationMapper, so the time tested here equals the
    // notification's airTimeMillis.
    val airTimeMillis = episodeAirTimeMillisConverter.toEpochMillis(episode.firstAired(), airsTime)
    return airTimeMillis >= dateNow.timeInMillis && airTimeMillis <= dateTimeMax.timeInMillis
  }
}
