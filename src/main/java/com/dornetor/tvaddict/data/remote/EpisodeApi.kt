/*
 * Contract for episode queries by series, season or episode number, including lookups bounded by
 * Long time values; list queries return either a stream or a single result.
 */
package com.dornetor.tvaddict.data.remote

import io.reactivex.Observable
import io.reactivex.Single

interface EpisodeApi {

    fun getEpisodes(id: Int): Observable<List<Episode>>
    fun getEpisode(id: Int, episodeNumber: Int): Single<Episode>
    fun getEpisodesSince(seriesId: Int, since: Long): Single<List<Episode>>
    fun getEpisodesBetween(seriesId: Int, from: Long, to: Long): Single<List<Episode>>
    fun getSeasonEpisodes(seasonId: Int): Observable<List<Episode>>
    fun getEpisodesAiredUntil(id: Int, until: Long): Observable<List<Episode>>
    fun getSeasonEpisode(id: Int, episodeNumber: Int): Single<List<Episode>>

}
