/*
 * Schedules and cancels AlarmManager broadcasts to EpisodeNotificationReceiver for episode
 * airings, and moves an alarm to the end of the user's quiet hours when the airing falls inside
 * them. scheduleNotification reads the quiet-hour settings from the remote data source and falls
 * back to values in AppPreferences. It sets the alarm only once those settings arrive. Scheduling
 * and removal build the same intent and a PendingIntent keyed by the episode id, which lets
 * removeNotification cancel an alarm set earlier. No alarm is set until the returned Completable
 * is subscribed.
 */
package com.dornetor.tvaddict.features.episodenotifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.service.seriesnotifications.EpisodeNotificationReceiver
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Uses android [AlarmManager] to schedule alarms to notify about an episode airing.
 */
class AlarmEpisodeNotificationSetter(
    private val context: Context,
    private val localLogger: Logger,
    private val remoteDatabase: RemoteDataSource,
    private val localStorage: AppPreferences,
) : EpisodeNotificationSetter {

  /**
   * These are the fallback settings from local preferences. The UserSettings constructor takes
   * them by position, so their order must match its parameters.
   */
  private fun buildUserSettings(): UserSettings =
      UserSettings(
          localStorage.quietHoursStart,
          localStorage.quietHoursEnd,
          localStorage.quietMinutesStart,
          localStorage.quietMinutesEnd,
          localStorage.isQuietHoursEnabled,
          false,
          localStorage.isShowAiringEpisodesNotification,
          localStorage.tvdbId,
      )

  override fun scheduleNotification(notification: EpisodeNotification): Completable {
    val intent = buildIntent(notification, context)

    // Using the episode id as the request code keeps each episode's PendingIntent distinct and
    // lets removeNotification rebuild the same one. FLAG_UPDATE_CURRENT replaces the extras of an
    // existing one.
    val pendingIntent = PendingIntent
        .getBroadcast(context, notification.episodeId(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

    val episodeAiringTimeCalendar = GregorianCalendar.getInstance()
    episodeAiringTimeCalendar.timeInMillis = notification.airTimeMillis()

    // firstOrError turns an empty settings stream into an error, and onErrorReturnItem then
    // substitutes local preferences. buildUserSettings runs when this chain is built, not when an
    // error happens, so the preferences are read at call time. Because errors are replaced, the
    // doOnError below only sees failures thrown inside doOnSuccess.
    return remoteDatabase.observeUserSettings()
        .firstOrError()
        .onErrorReturnItem(buildUserSettings())
        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnSuccess(Consumer<UserSettings> { userSettings ->
          val episodeAirTimeMillis = episodeAiringTimeCalendar.timeInMillis

          // Quiet hours are placed on the airing's own date in the default time zone. Only hour
          // and minute are replaced, so seconds and milliseconds carry over from the air time.
          val quietHoursStartTime = GregorianCalendar.getInstance()
          quietHoursStartTime.timeInMillis = episodeAirTimeMillis
          quietHoursStartTime[Calendar.HOUR_OF_DAY] = userSettings.quietHoursStartHour
          quietHoursStartTime[Calendar.MINUTE] = userSettings.quietHoursStartMinutes

          val quietHoursStopTime = GregorianCalendar.getInstance()
          quietHoursStopTime.timeInMillis = episodeAirTimeMillis
          quietHoursStopTime[Calendar.HOUR_OF_DAY] = userSettings.quietHoursStopHour
          quietHoursStopTime[Calendar.MINUTE] = userSettings.quietHoursStopMinutes

          val quietHoursStartTimeMillis = quietHoursStartTime.timeInMillis
          var quietHoursStopTimeMillis = quietHoursStopTime.timeInMillis

          var quietHoursStartTimeMillisAdjusted = quietHoursStartTimeMillis

          // A window across midnight, such as 22:00–07:00, puts stop before start on the same
          // date, so start moves back one day. An episode at 02:00 then falls within previous-day
          // 22:00 to 07:00. An episode at or after the start instead moves stop forward one day.
          if (quietHoursStopTimeMillis < quietHoursStartTimeMillis) {
            val message = java.lang.String.format(
                Locale.getDefault(), "Stop time %1\$d was earlier than Start: %2\$d",
                quietHoursStopTimeMillis, quietHoursStartTimeMillis)
            localLogger.debug(this@AlarmEpisodeNotificationSetter, message)
            if (episodeAirTimeMillis >= quietHoursStartTimeMillis) {
              quietHoursStopTime.add(Calendar.DAY_OF_YEAR, 1)
              quietHoursStopTimeMillis = quietHoursStopTime.timeInMillis
            } else {
              quietHoursStartTime.add(Calendar.DAY_OF_YEAR, -1)
              quietHoursStartTimeMillisAdjusted = quietHoursStartTime.timeInMillis
            }

          }

          // Both ends are inclusive. Without a midnight crossing, a 01:00–06:00 window and an
          // airing at 03:00 give true, so the alarm fires at 06:00. An airing at 20:00 gives
          // false, so the alarm fires at 20:00.
          val isTimeInQuietHours = quietHoursStartTimeMillisAdjusted <= episodeAirTimeMillis && quietHoursStopTimeMillis >= episodeAirTimeMillis

          val alarmManager: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

          if (alarmManager != null) {
            // Inside quiet hours the alarm goes off at the stop time through set, which the system
            // may defer. Otherwise setExact fires at the airing time itself.
            if (isTimeInQuietHours) {
              val quietHoursStopCalendar = GregorianCalendar.getInstance()
              quietHoursStopCalendar.timeInMillis = quietHoursStopTimeMillis
              alarmManager.set(AlarmManager.RTC_WAKEUP, quietHoursStopTimeMillis,
                  pendingIntent)
            } else {
              val episodeAirTimeCalendar = GregorianCalendar.getInstance()
              episodeAirTimeCalendar.timeInMillis = episodeAirTimeMillis
              alarmManager.setExact(
                  AlarmManager.RTC_WAKEUP, episodeAirTimeMillis, pendingIntent)
            }

            localLogger.debug(this@AlarmEpisodeNotificationSetter,
                "Set episode notification for: " + notification)
          } else {
            localLogger.error(this@AlarmEpisodeNotificationSetter,
                "Alarm manager is null, cannot remove Episode notification. Wtf google")
          }
        })
        .doOnError(Consumer<Throwable> { throwable ->
          localLogger.error(this@AlarmEpisodeNotificationSetter, throwable)
        })
        .ignoreElement()
  }

  /**
   * Cancels by rebuilding the same intent and request code used in scheduleNotification, so
   * AlarmManager matches the earlier alarm. Cancelling an episode that has no alarm has no effect.
   */
  override fun removeNotification(notification: EpisodeNotification) {
    val intent = buildIntent(notification, context)

    val pendingIntent: PendingIntent =
        PendingIntent.getBroadcast(context, notification.episodeId(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT)

    val alarmManager: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    if (alarmManager != null) {
      alarmManager.cancel(pendingIntent)
      localLogger.debug(this@AlarmEpisodeNotificationSetter,
          "Removed episode notification for: " + notification)
    } else {
      localLogger.error(this@AlarmEpisodeNotificationSetter,
          "Alarm manager is null, cannot remove Episode notification. Wtf google")
    }
  }

  /**
   * Packs the notification's fields as string-keyed extras. PendingIntent matching ignores extras,
   * so only the receiver class and the request code decide which alarm is replaced or cancelled.
   */
  private fun buildIntent(notification: EpisodeNotification, context: Context): Intent {
    val intent = Intent(context, EpisodeNotificationReceiver::class.java)
    intent.putExtra("EPISODE_ID", notification.episodeId())
    intent.putExtra("EPISODE_NAME", notification.episodeName())
    intent.putExtra("EPISODE_NUMBER", notification.episodeNumber())
    intent.putExtra(
        "EPISODE_SEASON_NUMBER", notification.seasonNumber())
    intent.putExtra("EPISODE_OVERVIEW", notification.overview())
    intent.putExtra("SERIES_NAME", notification.seriesName())
    intent.putExtra("SERIES_ID", notification.seriesId())
    return intent
  }
}
