package com.dornetor.tvaddict.features.home.towatch.injection

import com.dornetor.tvaddict.data.remote.Episode
import f.a.b_2

interface UnwatchedEpisodesWriter {
    /**
     * Takes one series' whole episode list, its id and its name in a single call.
     */
    fun saveUnwatchedEpisodes(unwatchedEpisodes: List<Episode>, seriesId: Int, seriesName: String): b_2
}
