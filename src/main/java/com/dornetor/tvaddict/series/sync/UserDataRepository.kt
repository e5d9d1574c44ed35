/*
 * Declares the user-data operations over tracked series, their tags and per-episode watch state,
 * all exposed as RxJava streams.
 */
package com.dornetor.tvaddict.series.sync

import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries as SeriesListEntry
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Reads return Observables and writes return Completables, so nothing happens until a caller
 * subscribes.
 */
interface UserDataRepository {

    fun getUserSeries(): Observable<UserSeriesBase>
    fun getAllSeries(): Observable<List<SeriesListEntry>>
    fun addSeriesTag(selectedId: Int, tag: String): Completable
    fun deleteSeries(selectedId: Int): Completable
    fun removeSeriesTag(seriesId: Int, tag: String): Completable
    fun getUserEpisode(episodeId: Int, seriesId: Int): Observable<UserEpisodeBase>
    /**
     * seasonNumber comes before seriesId, and getUserEpisode likewise puts episodeId first.
     * Because both arguments are Ints, swapping them still compiles.
     */
    fun getUserEpisodes(seasonNumber: Int, seriesId: Int): Observable<List<UserEpisodeBase>>
    fun countWatchedEpisodes(seriesId: Int): Observable<Int>
    fun getUnwatchedEpisodesAiredUntil(seriesId: Int, untilMillis: Long): Observable<List<Episode>>
    fun getEpisodesChangedSince(seriesId: Int, since: Long): Observable<List<Episode>>
}
