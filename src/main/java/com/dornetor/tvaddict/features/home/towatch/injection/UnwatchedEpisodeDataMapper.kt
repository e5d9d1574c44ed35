/*
 * Flattens one series' unwatched episodes into list rows. A season header is inserted before each
 * run of episodes that share an airedSeason, and each episode becomes an UnwatchedEpisode.
 */
package com.dornetor.tvaddict.features.home.towatch.injection

import app.recycler.list.ListItem
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.di.StringFormatter
import com.dornetor.tvaddict.features.home.towatch.UnwatchedEpisodeHeader
import java.util.ArrayList
import java.util.Collections

class UnwatchedEpisodeDataMapper(private val episodeTitleMapper: StringFormatter) {

    fun mapEpisodes(episodes: List<Episode>, seriesId: Int, seriesName: String): List<ListItem> {
        // An empty input yields an empty list with no header at all.
        if (episodes.isEmpty()) {
            return Collections.emptyList()
        }
        val afterFirst = episodes.size
        val returnList = ArrayList<ListItem>()
        // Every header is created with id 1, whatever its season.
        returnList.add(UnwatchedEpisodeHeader(1, episodes[0].airedSeason()))
        returnList.add(mapEpisode(episodes[0], seriesId, seriesName))
        // Only adjacent episodes are compared, so order matters. Seasons [1,1,2] give header 1,
        // two episodes, header 2 and one episode. Seasons [1,2,1] give three headers.
        for (i in 1 until afterFirst) {
            val prevEpisode = episodes[i - 1]
            val episode = episodes[i]
            if (prevEpisode.airedSeason() != episode.airedSeason()) {
                // So new season, so add new header
                returnList.add(UnwatchedEpisodeHeader(1, episode.airedSeason()))
            }
            returnList.add(mapEpisode(episode, seriesId, seriesName))
        }
        return returnList
    }

    /**
     * Every row is marked unwatched. Its title comes from the formatter, built from the aired
     * episode number and name.
     */
    private fun mapEpisode(episode: Episode, seriesId: Int, seriesName: String): UnwatchedEpisode {
        return UnwatchedEpisode(episode.id(), false, episode.airedEpisodeNumber(), episode.airedSeason(),
                seriesId, episodeTitleMapper.format(episode.airedEpisodeNumber(), episode.episodeName()), seriesName)
    }
}
