/*
 * Loads a series' unwatched episodes from the source and turns each emission into display rows
 * with the data mapper. The result is wrapped together with the series name.
 */
package com.dornetor.tvaddict.features.home.towatch.injection

import app.scheduler.SchedulerProvider
import io.reactivex.Observable

class UnwatchedEpisodesLoader(
        private val schedulersProvider: SchedulerProvider,
        private val unwatchedEpisodeDataMapper: UnwatchedEpisodeDataMapper,
        private val unwatchedEpisodesSource: UnwatchedEpisodesSource
) {

    fun loadUnwatchedEpisodes(seriesId: Int, seriesName: String): Observable<UnwatchedEpisodes> {
        // With subscribeOn io and observeOn placed after the maps, mapping runs off the main
        // thread. Each new source emission is remapped. The name passed in is used, not the one
        // inside the emission.
        return unwatchedEpisodesSource.observeUnwatchedEpisodes(seriesId)
                .subscribeOn(schedulersProvider.io())
                .map { unwatchedEpisodes ->
                    unwatchedEpisodeDataMapper.mapEpisodes(unwatchedEpisodes.unwatchedEpisodes, seriesId, seriesName)
                }
                .map { unwatchedEpisodes -> UnwatchedEpisodes(seriesName, unwatchedEpisodes) }
                .observeOn(schedulersProvider.mainThread())
    }
}
