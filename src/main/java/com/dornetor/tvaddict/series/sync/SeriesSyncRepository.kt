/*
 * Bridges a remote user database and local series, episode and image stores, turning their streams
 * into user-facing series and episode models. Most episode queries follow one pattern: observe
 * which episodes the remote side knows for a series, fetch the series' episodes from the episode
 * store on the io scheduler, then keep only those without a remote entry. Series events fan out
 * into a shared download stream whose states become user series, with an image only once
 * downloaded. Tag changes write the series to the remote store first and then start its download.
 */
package com.dornetor.tvaddict.series.sync

import com.dornetor.tvaddict.data.image.Image
import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.show.di.SeriesListProvider
import app.scheduler.DefaultSchedulerProvider
import com.dornetor.tvaddict.di.modules.Download
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.di3.SeriesCategoryMapper
import com.dornetor.tvaddict.events.EpisodeEvent
import com.dornetor.tvaddict.events.SeriesEvent
import java.util.concurrent.Callable

class SeriesSyncRepository(
    val remoteDatabase: RemoteDataSource,
    val seriesRepository: SearchRepository,
    private val imageRepository: ImageProvider,
    private val seriesToUserSeriesMapper: SeriesUserMapper,
    private val localLogger: Logger,
    private val episodesRepository: EpisodeApi,
    private val remoteAndLocalEpisodeToUserEpisodeMapper: EpisodeUserMapper,
    @Suppress("UNUSED_PARAMETER") uiSeriesMapUpdater: SeriesMapMerger,
    private val ioScheduler: io.reactivex.Scheduler,
    private val mainScheduler: io.reactivex.Scheduler
) : UserDataRepository {

    /** The user's watching series as the series list builds them, from the same stores. */
    private val watchingSeries = SeriesListProvider(remoteDatabase, seriesRepository, imageRepository,
        DefaultSchedulerProvider(), localLogger)

    /**
     * Delegates to the series list provider built in the field above, so both screens read the
     * same stores.
     */
    override fun getAllSeries() = watchingSeries.getAllSeries()

    /**
     * Despite the name, emits the count of episodes with no entry in the watched map; for example
     * 10 fetched episodes with ids 3, 5 and 8 watched emit 7.
     */
    override fun countWatchedEpisodes(seriesId: Int): io.reactivex.Observable<Int> =
        remoteDatabase.getWatchedEpisodes(seriesId)
            .flatMapObservable { watchedEpisodes ->
                episodesRepository.getEpisodes(seriesId)
                    .subscribeOn(ioScheduler)
                    .map { seriesEpisodes ->
                        filterOutKnownEpisodes(seriesEpisodes, watchedEpisodes)
                    }
                    .map { it.size }
            }

    /**
     * A failing remote observation is replaced by a default event, so the user still gets one
     * episode built from the store data alone before the stream ends.
     */
    override fun getUserEpisode(episodeId: Int, seriesId: Int): io.reactivex.Observable<UserEpisodeBase> =
        episodesRepository.getEpisode(episodeId, seriesId)
            .flatMapObservable { episode ->
                remoteDatabase.observeEpisode(seriesId, episodeId)
                    .onErrorReturnItem(EpisodeEvent.createDefault())
                    .map { episodeEvent ->
                        remoteAndLocalEpisodeToUserEpisodeMapper.buildUserEpisode(episode, listOf(episodeEvent))
                    }
            }

    /**
     * The store delete is deferred so it only runs after removeSeries returns normally; if the
     * remote removal throws, the local delete is skipped.
     */
    override fun deleteSeries(seriesId: Int): io.reactivex.Completable =
        io.reactivex.Completable.fromAction(io.reactivex.functions.Action { remoteDatabase.removeSeries(seriesId) }).andThen(io.reactivex.Completable.defer(Callable { seriesRepository.deleteSeries(seriesId) }))

    /**
     * Cancelled events are dropped; flatMap lets every remaining series emit its states
     * concurrently.
     */
    override fun getUserSeries(): io.reactivex.Observable<UserSeriesBase> =
        remoteDatabase.observeSeriesEvents()
            .filter { it.eventAction != RemoteDataSource.ChildChangeType.CANCELLED }
            .flatMap { remoteSeries -> mapRemoteSeries(remoteSeries) }

    /**
     * Writes the series under the wishlist category, waits for the first write result, then waits
     * for the first download emission before completing.
     */
    override fun addSeriesTag(seriesId: Int, seriesName: String): io.reactivex.Completable {
        val newSeriesInformation = SeriesInformation(
            seriesId,
            false,
            SeriesCategoryMapper.toListId(RemoteDataSource.SeriesCategory.SERIES_WISHLIST),
            seriesName
        )
        // firstOrError makes an addSeries stream that completes without emitting fail this call
        // rather than complete it.
        return remoteDatabase.addSeries(newSeriesInformation)
            .firstOrError()
            .flatMapCompletable { _ -> seriesRepository.downloadSeries(seriesId, seriesName).firstOrError().flatMapCompletable { io.reactivex.Completable.complete() } }
    }

    /**
     * defaultIfEmpty means a watched stream that completes empty still triggers one query, with
     * every fetched episode passing the filter; switchMapSingle drops an in-flight fetch when a
     * newer watched map arrives.
     */
    override fun getEpisodesChangedSince(seriesId: Int, timeSinceMillis: Long): io.reactivex.Observable<List<Episode>> =
        remoteDatabase.observeWatchedEpisodes(seriesId)
            .defaultIfEmpty(emptyMap<Int, EpisodeInformation>())
            .switchMapSingle { watchedEpisodes ->
                episodesRepository.getEpisodesSince(seriesId, timeSinceMillis)
                    .subscribeOn(ioScheduler)
                    .map { seriesEpisodes ->
                        filterOutKnownEpisodes(seriesEpisodes, watchedEpisodes)
                    }
            }

    /**
     * startWith makes the season emit once before any remote event arrives, and onErrorReturnItem,
     * placed after it, turns a remote failure into one last default event; each event rebuilds the
     * whole season list from the latest merged events.
     */
    override fun getUserEpisodes(seriesId: Int, seasonNumber: Int): io.reactivex.Observable<List<UserEpisodeBase>> =
        episodesRepository.getSeasonEpisode(seriesId, seasonNumber)
            .flatMapObservable { episodes ->
                remoteDatabase.observeEpisodeDetails(seriesId, seasonNumber)
                    .startWith(EpisodeEvent.createDefault())
                    .onErrorReturnItem(EpisodeEvent.createDefault())
                    .map { episodeEvent ->
                        hashMapOf(Pair(episodeEvent.episodeInformation.id, episodeEvent))
                    }
                    // Accumulates the latest event per episode id
                    .scan { acc: HashMap<Int, EpisodeEvent>, watchedEpisodes ->
                        mergeEpisodeMaps(acc, watchedEpisodes)
                    }
                    .switchMapSingle { episodeMap ->
                        io.reactivex.Observable.fromIterable(episodeMap.values).toList()
                    }
                    .switchMapSingle { episodesEvents ->
                        io.reactivex.Observable.fromIterable(episodes).map { episodeApiModel ->
                            remoteAndLocalEpisodeToUserEpisodeMapper.buildUserEpisode(episodeApiModel, episodesEvents)
                        }.toList()
                    }
            }

    /**
     * Same flow as addSeriesTag, but the series is written under the watching category.
     */
    override fun removeSeriesTag(seriesId: Int, seriesName: String): io.reactivex.Completable {
        val newSeriesInformation = SeriesInformation(
            seriesId,
            false,
            SeriesCategoryMapper.toListId(RemoteDataSource.SeriesCategory.SERIES_WATCHING),
            seriesName
        )
        return remoteDatabase.addSeries(newSeriesInformation)
            .firstOrError()
            .flatMapCompletable { _ -> seriesRepository.downloadSeries(seriesId, seriesName).firstOrError().flatMapCompletable { io.reactivex.Completable.complete() } }
    }

    /**
     * Same as getEpisodesChangedSince, except the fetch is an Observable, so switchMap cancels its
     * whole stream on a new watched map.
     */
    override fun getUnwatchedEpisodesAiredUntil(seriesId: Int, untilMillis: Long): io.reactivex.Observable<List<Episode>> =
        remoteDatabase.observeWatchedEpisodes(seriesId)
            .defaultIfEmpty(emptyMap<Int, EpisodeInformation>())
            .switchMap { watchedEpisodes ->
                episodesRepository.getEpisodesAiredUntil(seriesId, untilMillis)
                    .subscribeOn(ioScheduler)
                    .map { seriesEpisodes ->
                        filterOutKnownEpisodes(seriesEpisodes, watchedEpisodes)
                    }
            }

    /**
     * A removed series is emitted once with only its id and name, an empty name standing in for
     * null, and no download is started.
     */
    private fun mapRemoteSeries(seriesEvent: SeriesEvent): io.reactivex.Observable<UserSeriesBase> =
        if (seriesEvent.eventAction == RemoteDataSource.ChildChangeType.REMOVED) {
            io.reactivex.Observable.just(UserSeriesBase.create(seriesEvent.seriesInformation.seriesId.toInt(), seriesEvent.seriesInformation.seriesName ?: ""))
        } else {
            // share lets both branches below observe one subscription to downloadSeries instead of
            // each starting its own; doOnError only logs, so the error still reaches subscribers.
            val seriesObservable = seriesRepository
                .downloadSeries(seriesEvent.seriesInformation.seriesId.toInt(), seriesEvent.seriesInformation.seriesName ?: "")
                .share()
                .doOnError { error -> localLogger.error(this, error) }

            // Downloaded series are emitted with their image, pending ones without
            io.reactivex.Observable.merge(
                mapDownloadedSeries(seriesObservable, seriesEvent),
                mapFailedOrDownloadingSeries(seriesObservable, seriesEvent)
            )
        }

    /**
     * Emits a user series with an empty image for every downloading or failed state, so the UI can
     * show progress or failure.
     */
    private fun mapFailedOrDownloadingSeries(seriesObservable: io.reactivex.Observable<Download>, seriesEvent: SeriesEvent): io.reactivex.Observable<UserSeriesBase> = seriesObservable
        .filter { it.status() == Download.Status.DOWNLOADING || it.status() == Download.Status.FAILED }
        .map { download -> seriesToUserSeriesMapper.buildUserSeries(download, Image.empty(), seriesEvent) }

    /**
     * For each downloaded state, takes the first emitted image list from the image store; if that
     * stream completes without emitting, toSingle signals NoSuchElementException, which is logged
     * and propagated. Results are delivered on the main scheduler.
     */
    private fun mapDownloadedSeries(
        seriesObservable: io.reactivex.Observable<Download>,
        seriesEvent: SeriesEvent
    ): io.reactivex.Observable<UserSeriesBase> = seriesObservable
        .filter { it.status() == Download.Status.DOWNLOADED }
        .flatMapSingle { download: Download ->
            imageRepository.getSeriesImages(seriesEvent.seriesInformation.seriesId.toInt())
                .firstElement()
                .toSingle()
                .subscribeOn(ioScheduler)
                .doOnError { error -> localLogger.error(this, error) }
                .map { image ->
                    seriesToUserSeriesMapper.buildUserSeries(download, firstOrEmptyImage(image), seriesEvent)
                }
                .observeOn(mainScheduler)
        }

    /**
     * Copies into a fresh map instead of mutating acc, so maps already emitted by scan stay
     * unchanged; keys in watchedEpisodes win, e.g. acc {5: a} with {5: b} gives {5: b}.
     */
    private fun mergeEpisodeMaps(acc: HashMap<Int, EpisodeEvent>, watchedEpisodes: Map<Int, EpisodeEvent>): HashMap<Int, EpisodeEvent> {
        val newEpisodeMap = HashMap<Int, EpisodeEvent>()
        newEpisodeMap.putAll(acc)
        newEpisodeMap.putAll(watchedEpisodes)
        return newEpisodeMap
    }

    // Keeps only the episodes that have no entry in the watched map
    private fun filterOutKnownEpisodes(
        seriesEpisodes: List<Episode>,
        watchedEpisodes: Map<Int, EpisodeInformation>
    ): List<Episode> {
        // Keeps the fetched order of the episodes that survive the filter.
        val newEpisodes = ArrayList<Episode>()
        for (episodeApiModel in seriesEpisodes) {
            if (!watchedEpisodes.containsKey(episodeApiModel.id())) {
                newEpisodes.add(episodeApiModel)
            }
        }
        return newEpisodes
    }

    /**
     * An empty image list yields Image.empty() instead of failing on index 0.
     */
    private fun firstOrEmptyImage(image: List<Image>) = if (image.isEmpty()) {
        Image.empty()
    } else {
        image[0]
    }
}
