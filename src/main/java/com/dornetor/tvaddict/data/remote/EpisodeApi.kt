package com.dornetor.tvaddict.data.remote

import f.a.k_2
import f.a.q

/**
 * Lookups take either a series id or a season id; getSeasonEpisode returns a list, not a single
 * episode.
 */
interface EpisodeApi {

    fun getEpisodes(id: Int): k_2<List<Episode>>
    fun getEpisode(id: Int, episodeNumber: Int): q<Episode>
    fun getEpisodesSince(seriesId: Int, since: Long): q<List<Episode>>
    fun getEpisodesBetween(seriesId: Int, from: Long, to: Long): q<List<Episode>>
    fun getSeasonEpisodes(seasonId: Int): k_2<List<Episode>>
    fun getSeasonEpisodesSince(id: Int, since: Long): k_2<List<Episode>>
    fun getSeasonEpisode(id: Int, episodeNumber: Int): q<List<Episode>>

}
