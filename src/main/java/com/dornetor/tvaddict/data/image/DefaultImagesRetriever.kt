/*
 * Loads series images from either the local database or the remote image service. A download takes
 * the first summary response and unwraps its data list. It maps each API image to a cache entry,
 * stores the entries and marks the series valid. It then converts the entries to display images
 * with full URLs. A database read skips the network and goes straight to the same entry-to-image
 * conversion.
 */
package com.dornetor.tvaddict.data.image

import com.dornetor.tvaddict.api.image.ImageRepository
import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.core.data.cache.image.ImageCacheEntry
import com.dornetor.tvaddict.core.data.cache.image.ImageDao
import com.dornetor.tvaddict.logging.Logger
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.tvdbv2.image.Images
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class DefaultImagesRetriever(
    private val cacheValidator: ValidityStore,
    private val imagesDao: ImageDao,
    private val imagesService: ImageRepository,
    private val apiImageToCachedImageMapper: ApiImageMapper,
    private val localLogger: Logger,
    private val cachedImageToImageMapper: CachedImageMapper,
    private val schedulersProvider: SchedulerProvider
) : ImagesRetriever {
    /**
     * Reads the stored entries for the series and maps each one through CachedImageMapper; an
     * empty table result stays an empty list.
     */
    override fun getCachedImages(seriesId: Int): Single<List<Image>> {
        return imagesDao.findBySeriesId(seriesId)
            .flatMap(Function(::mapToImages))
    }

    /**
     * The downloaded entries are passed on only after caching finishes. Because cacheImages
     * swallows its own errors, a failed insert still yields the downloaded images.
     */
    override fun fetchImages(seriesId: Int): Single<List<Image>> {
        val cacheImages = downloadSeriesImages(seriesId)
            .flatMap(Function { images: List<ImageCacheEntry> ->
                cacheImages(seriesId, images).andThen(Single.just(images))
            })
            .flatMap(Function(::mapToImages))

        return cacheImages
    }

    /**
     * Delegates to the validity store's season check, keyed by the series id.
     */
    override fun isCacheValid(seriesId: Int): Single<Boolean> {
        return cacheValidator.isSeasonValid(seriesId)
    }

    /**
     * Records validity on the io scheduler and delivers completion on the main thread, logging
     * once it is done.
     */
    private fun setImageCacheValid(seriesId: Int): Completable {
        return cacheValidator.storeSeasonValidity(seriesId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
            .doOnComplete(Action {
                localLogger.debug(this, "setImageCacheValid for: $seriesId")
            })
    }

    /**
     * firstOrError keeps only the first summary emitted; if the service completes without one, the
     * Single fails with NoSuchElementException.
     */
    private fun downloadSeriesImages(seriesId: Int) =
        imagesService.getImageSummary(seriesId.toLong())
            .doOnNext(Consumer<Images> { localLogger.debug(this, "Downloaded images: $seriesId") })
            .firstOrError()
            .doOnError(Consumer<Throwable> { localLogger.error(this, it) })
            .map(ApiImagesExtractor)
            .flatMap(Function { images: List<com.dornetor.tvaddict.tvdbv2.image.Image> -> toCachedImages(images, seriesId) })

    private fun toCachedImages(
        images: List<com.dornetor.tvaddict.tvdbv2.image.Image>,
        seriesId: Int
    ): Single<List<ImageCacheEntry>> {
        // Each API image is mapped with the series id passed as the mapper's index argument.
        return Observable.fromIterable(images)
            .map { apiImageToCachedImageMapper.toCachedImage(it, seriesId) }
            .toList()
    }

    private fun mapToImages(cachedImages: List<ImageCacheEntry>): Single<List<Image>> {
        return Observable.fromIterable(cachedImages)
            .map { cachedImageToImageMapper.toImage(it) }
            .toList()
    }

    private fun cacheImages(
        seriesId: Int,
        images: List<ImageCacheEntry>
    ): Completable {
        // The insert runs on whichever thread subscribes. Insert and validity errors are logged
        // and turned into completion, so this Completable never fails downstream.
        return Completable
            .fromAction(Action {
                imagesDao.insertImages(images)
            })
            // A failure to mark the cache valid is logged and does not fail caching
            .andThen(
                setImageCacheValid(seriesId)
                    .doOnError(Consumer<Throwable> { localLogger.error(this, it) })
                    .onErrorComplete()
            )
            .doOnComplete(Action {
                localLogger.debug(this, "Cached images for $seriesId")
            })
            .doOnError(Consumer<Throwable> { localLogger.error(this, it) })
            .onErrorComplete()
    }

    /**
     * Unwraps the list of API images from a summary response.
     */
    private object ApiImagesExtractor : Function<Images, List<com.dornetor.tvaddict.tvdbv2.image.Image>> {
        override fun apply(it: Images): List<com.dornetor.tvaddict.tvdbv2.image.Image> {
            return it.data
        }
    }
}
