/*
 * Builds an EpisodeNotificationScheduler from two objects resolved through koinContext,
 * AppPreferences and then Logger, each under an empty name and cast to its type.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationScheduler
import n.b.c.d.d_2

internal class EpisodeNotificationSchedulerFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, EpisodeNotificationScheduler> {
  override operator fun invoke(it: n.b.c.e.a_2) : EpisodeNotificationScheduler {
    val koin = koinContext
    // The argument order must match the constructor, with preferences first and the logger second.
    // A failed cast throws before the scheduler is created.
    return EpisodeNotificationScheduler(koin.c().a().a(d_2("", AppPreferences::class, null, n.b.c.e.b_2.a())) as AppPreferences, koin.c().a().a(d_2("", Logger::class, null, n.b.c.e.b_2.a())) as Logger)
  }
}
