package com.dornetor.tvaddict.features.episodenotifications

/**
 * The Kotlin files name the episode notification EpisodeNotification; it is EpisodeNotificationInfo.
 */
typealias EpisodeNotification = EpisodeNotificationInfo
