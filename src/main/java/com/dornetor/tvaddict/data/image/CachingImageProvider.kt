/*
 * Serves a series' image list sorted by file name. A series data source chooses between a network
 * download and the local cache using a validity check. The resulting stream is then memoized per
 * series id in an observable cache.
 */
package com.dornetor.tvaddict.data.image

import com.dornetor.tvaddict.cache.rx.ObservableCache
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.logging.Logger
import app.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class CachingImageProvider(
    private val localLogger: Logger,
    private val imageSorter: ImageSorter,
    private val imagesRetriever: ImagesRetriever,
    private val cacheDeterminator: SeriesDataSource<List<Image>>,
    schedulersProvider: SchedulerProvider
) : ImageProvider {

    private val cache = ObservableCache<List<Image>>(localLogger, schedulersProvider)

    override fun getSeriesImages(id: Int): Observable<List<Image>> {
        // The arguments are the download, the non-empty cache read, the validity flag, the series
        // id and an empty list as the final value. Every list the source emits is sorted by file
        // name and logged.
        val observable = cacheDeterminator.fetch(
            imagesRetriever.fetchImages(id),
            // An empty cache is reported as an error
            imagesRetriever.getCachedImages(id)
                .filter(NonEmptyPredicate)
                .switchIfEmpty(Single.error(Exception("Empty cache"))),
            imagesRetriever.isCacheValid(id),
            id,
            listOf()
        ).flatMapSingle { Observable.fromIterable(it).sorted(Comparator(imageSorter::compareImages)).toList() }
            .doOnError(Consumer<Throwable> { localLogger.error(this, it) })
            .doOnNext(Consumer<List<Image>> { localLogger.info(this, "Emitting images: $it") })

        return cache.cacheObservable(id, observable)
    }

    /**
     * Passes only non-empty lists, so an empty cache read completes without a value and falls
     * through to switchIfEmpty.
     */
    private object NonEmptyPredicate : Predicate<List<Image>> {
        override fun test(it: List<Image>) = it.isNotEmpty()
    }

}
