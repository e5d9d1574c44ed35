package com.dornetor.tvaddict.series.sync

import com.dornetor.tvaddict.data.remote.Episode
import f.a.b_2
import f.a.k_2

interface UserDataRepository {

    fun getUserSeries(): k_2<UserSeries>
    fun addSeriesTag(selectedId: Int, tag: String): b_2
    fun deleteSeries(selectedId: Int): b_2
    fun removeSeriesTag(seriesId: Int, tag: String): b_2
    /**
     * Each episode query takes the series ID alongside its episode ID, season number or timestamp.
     */
    fun getUserEpisode(episodeId: Int, seriesId: Int): k_2<UserEpisode>
    fun getUserEpisodes(seasonNumber: Int, seriesId: Int): k_2<List<UserEpisode>>
    fun countWatchedEpisodes(seriesId: Int): k_2<Int>
    fun getEpisodesUpdatedSince(seriesId: Int, timestamp: Long): k_2<List<Episode>>
    fun getEpisodesChangedSince(seriesId: Int, since: Long): k_2<List<Episode>>
}
