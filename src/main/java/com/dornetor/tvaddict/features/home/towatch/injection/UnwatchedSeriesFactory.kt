/*
 * Pairs a user series with its unwatched episodes. The result is assembled through the builder of
 * SeriesWithUnwatchedEpisodes, with the series and episodes passed in unchanged.
 */
package com.dornetor.tvaddict.features.home.towatch.injection

import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries

class UnwatchedSeriesFactory {

    fun createSeriesWithUnwatchedEpisodes(series: UserSeries, episodes: List<Episode>): SeriesWithUnwatchedEpisodes {
        return SeriesWithUnwatchedEpisodes.builder().series(series).unwatchedEpisodes(episodes).build()
    }
}
