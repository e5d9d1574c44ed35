/*
 * Contract for scheduling an episode's notification as a Completable and removing it
 * synchronously.
 */
package com.dornetor.tvaddict.features.episodenotifications

import io.reactivex.Completable

/**
 * Handles setting notifications for episodes.
 */
interface EpisodeNotificationSetter {

  fun scheduleNotification(notification: EpisodeNotification): Completable

  fun removeNotification(notification: EpisodeNotification)
}
