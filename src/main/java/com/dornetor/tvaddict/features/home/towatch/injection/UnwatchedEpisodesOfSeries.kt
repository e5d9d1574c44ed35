/*
 * Raw unwatched episodes of one series, together with its id and name.
 */
package com.dornetor.tvaddict.features.home.towatch.injection

import com.dornetor.tvaddict.data.remote.Episode

data class UnwatchedEpisodesOfSeries(
        val unwatchedEpisodes: List<Episode>,
        val seriesId: Int,
        val seriesName: String
)
