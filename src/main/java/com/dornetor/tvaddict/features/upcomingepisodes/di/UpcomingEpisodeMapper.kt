/*
 * Builds the display model for one episode of a user's series from episode and series fields. The
 * air time comes from the episode's first-aired value combined with the series' airs time,
 * converted to epoch millis.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di

import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode

class UpcomingEpisodeMapper(
        private val millisToTimeLeftMapper: MillisToTimeLeftMapper,
        private val episodeAirTimeMillisConverter: TimestampParser) {

    fun mapToUpcomingEpisode(episode: Episode, series: UserSeries): UpcomingEpisode {
        val episodeAirTimeMillis = episodeAirTimeMillisConverter.toEpochMillis(episode.firstAired(), series.airsTime)

        // The arguments are positional, so their order must follow UpcomingEpisode's constructor.
        // The time-left text is computed once, at mapping time, so it is a snapshot that does not
        // update itself. The same air-time millis are also passed as the last argument.
        return UpcomingEpisode(
                episode.episodeName()
                , episode.id()
                , series.id
                , series.seriesName
                , episode.airedSeason()
                , series.imageThumb
                , millisToTimeLeftMapper.formatTimeLeft(episodeAirTimeMillis)
                , episodeAirTimeMillis)
    }
}
