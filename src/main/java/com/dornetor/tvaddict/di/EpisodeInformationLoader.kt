package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapper
import com.dornetor.tvaddict.di3.RemoteDataSource
import f.a.b_2
import f.a.d_2
import io.reactivex.functions.Function

class EpisodeInformationLoader(private val schedulersProvider: SchedulerProvider, private val remoteDatabase: RemoteDataSource, private val episodesRepository: EpisodeApi, private val episodeDetailsToEpisodeInformationMapper: EpisodeInformationMapper) {

    /**
     * getEpisode takes the episode id first and the series id second, the reverse of this method's
     * parameters. The episode is mapped and saved under the seriesId given here.
     */
    fun loadEpisodeInformation(seriesId: Int, episodeId: Int): b_2 {
        return episodesRepository.getEpisode(episodeId, seriesId)
                .d(object : Function<Episode, EpisodeInformation> {
                    override fun apply(episode: Episode): EpisodeInformation {
                        return episodeDetailsToEpisodeInformationMapper.toEpisodeInformation(episode, seriesId)
                    }
                })
                .b(object : Function<EpisodeInformation, d_2> {
                    override fun apply(episode: EpisodeInformation): b_2 {
                        return remoteDatabase.saveEpisode(seriesId, episode)
                    }
                }
                )
                .b(schedulersProvider.io())
                .a(schedulersProvider.mainThread())
    }
}
