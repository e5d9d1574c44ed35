package com.dornetor.tvaddict.data.image

import com.dornetor.tvaddict.cache.rx.ObservableCache
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.logging.Logger
import app.scheduler.SchedulerProvider
import f.a.k_2
import f.a.q
import f.a.x.f_2
import f.a.x.i_2

class CachingImageProvider(
    private val localLogger: Logger,
    private val imageSorter: ImageSorter,
    private val imagesRetriever: ImagesRetriever,
    private val cacheDeterminator: SeriesDataSource<List<Image>>,
    schedulersProvider: SchedulerProvider
) : ImageProvider {

    /**
     * Results are held per series id.
     */
    private val cache = ObservableCache<List<Image>>(localLogger, schedulersProvider)

    override fun getSeriesImages(id: Int): k_2<List<Image>> {
        // SeriesDataSource chooses between the download and the cached copy using the validity
        // check. Whichever it picks, the list is sorted by ImageSorter, and errors are logged
        // before emission.
        val observable = cacheDeterminator.fetch(
            imagesRetriever.fetchImages(id),
            // An empty cache is reported as an error
            imagesRetriever.getCachedImages(id)
                .a(NonEmptyPredicate)
                .a(q.a(Exception("Empty cache"))),
            imagesRetriever.isCacheValid(id),
            id,
            listOf()
        ).f { k_2.a(it).a(Comparator(imageSorter::compareImages)).j() }
            .a(f_2<Throwable> { localLogger.error(this, it) })
            .b(f_2<List<Image>> { localLogger.info(this, "Emitting images: $it") })

        // The result is stored in the cache under the series id.
        return cache.cacheObservable(id, observable)
    }

    private object NonEmptyPredicate : i_2<List<Image>> {
        override fun a(it: List<Image>) = it.isNotEmpty()
    }

}
