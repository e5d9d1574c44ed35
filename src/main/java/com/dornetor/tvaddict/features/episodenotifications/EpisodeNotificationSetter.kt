package com.dornetor.tvaddict.features.episodenotifications

import f.a.b_2

/**
 * Handles setting notifications for episodes.
 */
interface EpisodeNotificationSetter {

  fun scheduleNotification(notification: EpisodeNotification): b_2

  /**
   * Returns Unit, unlike scheduleNotification, so removal gives the caller nothing to observe.
   */
  fun removeNotification(notification: EpisodeNotification)
}
