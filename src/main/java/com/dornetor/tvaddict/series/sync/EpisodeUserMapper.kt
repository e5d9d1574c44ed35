/*
 * Merges an episode's remote metadata with the user's watch record into a UserEpisodeBase.
 * buildUserEpisode looks up the matching event by episode id and copies every episode field onto
 * the builder.
 */
package com.dornetor.tvaddict.series.sync

import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.events.EpisodeEvent

class EpisodeUserMapper {

    fun buildUserEpisode(episode: Episode, remoteEpisodes: List<EpisodeEvent>): UserEpisodeBase {
        val remoteEpisode = findRemoteEpisode(remoteEpisodes, episode)

        // When no event matches, the episode is built as unwatched with a watched time of 0.
        return UserEpisodeBase.newBuilder()
                .setAbsoluteNumber(episode.absoluteNumber())
                .setAiredEpisodeNumber(episode.airedEpisodeNumber())
                .setAiredSeason(episode.airedSeason())
                .setDvdEpisodeNumber(episode.dvdEpisodeNumber())
                .setDvdSeason(episode.dvdSeason())
                .setEpisodeName(episode.episodeName())
                .setFirstAired(episode.firstAired())
                .setId(episode.id())
                .setWatched(remoteEpisode?.episodeInformation?.isWatched ?: false)
                .setLastUpdated(episode.lastUpdated())
                .setOverview(episode.overview())
                .setWatchedTime(remoteEpisode?.episodeInformation?.watchedTime ?: 0)
                .build()
    }

    /**
     * This is a linear scan that keeps the first event whose id matches, so any later duplicates
     * are ignored. A null result means no event matched.
     */
    private fun findRemoteEpisode(remoteEpisodes: List<EpisodeEvent>, episode: Episode) =
            remoteEpisodes.firstOrNull { it.episodeInformation.id == episode.id() }
}
