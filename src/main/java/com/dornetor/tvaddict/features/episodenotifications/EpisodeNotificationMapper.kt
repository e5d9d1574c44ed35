/*
 * Turns an Episode plus series details into an EpisodeNotification. TimestampParser combines the
 * episode's first-aired date with the given airs time into epoch milliseconds.
 */
package com.dornetor.tvaddict.features.episodenotifications

import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.TimestampParser

class EpisodeNotificationMapper(private val episodeAirTimeMillisConverter: TimestampParser) {

  fun buildNotification(
    episode: Episode,
    airsTime: String,
    seriesId: Int,
    seriesName: String
  ): EpisodeNotification =
      EpisodeNotification.builder().apply {
        airTimeMillis(episodeAirTimeMillisConverter.toEpochMillis(episode.firstAired(), airsTime))
        episodeId(episode.id())
        episodeName(episode.episodeName())
        episodeNumber(episode.airedEpisodeNumber())
        seasonNumber(episode.airedSeason())
        overview(episode.overview())
        // The builder setters are qualified with this because the parameters share their names.
        this.seriesId(seriesId)
        this.seriesName(seriesName)
      }.build()
}
