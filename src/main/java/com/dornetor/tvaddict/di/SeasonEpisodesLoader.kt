/*
 * Builds a stored record for every episode up to a given season and episode number, then saves
 * them to the remote data source in one batch. It takes the first list the API emits for the
 * series and splits it into single episodes on the computation scheduler. Those episodes are
 * filtered to the same kind of season and to positions at or before the target, converted, and
 * gathered back into one list. The result is a Completable with subscription on the I/O scheduler
 * and results on the main thread.
 */
package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation
import com.dornetor.tvaddict.di3.RemoteDataSource
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class SeasonEpisodesLoader(private val episodesRepository: EpisodeApi, private val remoteDatabase: RemoteDataSource, private val schedulersProvider: SchedulerProvider) {

    fun loadEpisodesForSeason(season: Int, episodeNumber: Int, seriesId: Int): Completable {
        // If the API completes without emitting, toSingle fails with NoSuchElementException and
        // nothing is saved.
        return episodesRepository.getEpisodes(seriesId)
                .firstElement()
                .toSingle()
                // Map the relevant episodes up to the given season and episode to a list of EpisodeInformation
                .flatMap(object : Function<List<Episode>, Single<List<EpisodeInformation>>> {
                    @Throws(Exception::class)
                    override fun apply(userEpisodes: List<Episode>): Single<List<EpisodeInformation>> {
                        return Observable.fromIterable(userEpisodes)
                                .subscribeOn(schedulersProvider.computation())
                                .filter(object : Predicate<Episode> {
                                    override fun test(episode: Episode): Boolean {
                                        return isEpisodeMatching(season, episode)
                                    }
                                })
                                .filter(object : Predicate<Episode> {
                                    override fun test(episode: Episode): Boolean {
                                        // Example: season 2, episode 3 keeps all of season 1 plus
                                        // episodes 1 to 3 of season 2, and drops episode 4 of
                                        // season 2 and every season-3 episode.
                                        return episode.airedSeason() < season || episode.airedSeason() == season && episode.airedEpisodeNumber() <= episodeNumber
                                    }
                                })
                                .map(object : Function<Episode, EpisodeInformation> {
                                    override fun apply(episode: Episode): EpisodeInformation {
                                        return toEpisodeInformation(episode, seriesId)
                                    }
                                })
                                .toList() // Return them in one list so later we can store all of them in the DB
                    }
                })
                .flatMapCompletable(object : Function<List<EpisodeInformation>, CompletableSource> {
                    override fun apply(list: List<EpisodeInformation>): Completable {
                        return remoteDatabase.saveEpisodes(list)
                    }
                }
                )
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }

    private fun toEpisodeInformation(episode: Episode, seriesId: Int): EpisodeInformation {
        val id = episode.id()
        val number = episode.airedEpisodeNumber()
        val season = episode.airedSeason()
        val name = episode.episodeName()
        // The boolean is always true, and the last two numeric fields are always zero, for records
        // built here.
        return EpisodeInformation(id, seriesId, number, season, name, true, 0, 0)
    }

    private fun isEpisodeMatching(season: Int, episode: Episode): Boolean {
        // Season 0 only matches season-zero episodes, and a positive season only matches positive
        // seasons, so season-zero episodes never join a regular-season batch. A negative season
        // matches nothing, so an empty list is saved.
        return season == 0 && episode.airedSeason() == 0 ||
                season > 0 && episode.airedSeason() > 0
    }
}
