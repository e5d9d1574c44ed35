/*
 * Fetches one episode from the episode API, converts it with the mapper into a stored episode
 * record, and saves that record to the remote data source under its series. The chain is a single
 * Completable. Subscription happens on the I/O scheduler, and completion or error is delivered on
 * the main thread. A failed fetch, mapping or save ends the Completable with that error.
 */
package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapper
import com.dornetor.tvaddict.di3.RemoteDataSource
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class EpisodeInformationLoader(private val schedulersProvider: SchedulerProvider, private val remoteDatabase: RemoteDataSource, private val episodesRepository: EpisodeApi, private val episodeDetailsToEpisodeInformationMapper: EpisodeInformationMapper) {

    fun loadEpisodeInformation(seriesId: Int, episodeId: Int): Completable {
        // The API takes the episode id first and the series id second, which is the reverse of
        // this method's parameter order.
        return episodesRepository.getEpisode(episodeId, seriesId)
                .map(object : Function<Episode, EpisodeInformation> {
                    override fun apply(episode: Episode): EpisodeInformation {
                        return episodeDetailsToEpisodeInformationMapper.toEpisodeInformation(episode, seriesId)
                    }
                })
                .flatMapCompletable(object : Function<EpisodeInformation, CompletableSource> {
                    override fun apply(episode: EpisodeInformation): Completable {
                        return remoteDatabase.saveEpisode(seriesId, episode)
                    }
                }
                )
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }
}
