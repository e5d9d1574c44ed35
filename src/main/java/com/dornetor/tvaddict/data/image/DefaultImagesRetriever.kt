package com.dornetor.tvaddict.data.image

import com.dornetor.tvaddict.api.image.ImageRepository
import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.core.data.cache.image.ImageCacheEntry
import com.dornetor.tvaddict.core.data.cache.image.ImageDao
import com.dornetor.tvaddict.logging.Logger
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.tvdbv2.image.Images
import f.a.b_2
import f.a.k_2
import f.a.q
import f.a.x.a_2
import f.a.x.f_2
import f.a.x.g_2

class DefaultImagesRetriever(
    private val cacheValidator: ValidityStore,
    private val imagesDao: ImageDao,
    private val imagesService: ImageRepository,
    private val apiImageToCachedImageMapper: ApiImageMapper,
    private val localLogger: Logger,
    private val cachedImageToImageMapper: CachedImageMapper,
    private val schedulersProvider: SchedulerProvider
) : ImagesRetriever {
    override fun getCachedImages(seriesId: Int): q<List<Image>> {
        return imagesDao.findBySeriesId(seriesId)
            .a(g_2(::mapToImages))
    }

    override fun fetchImages(seriesId: Int): q<List<Image>> {
        // Download, store in the database, then map the same entries to Images with full URLs.
        // cacheImages logs its own errors.
        val cacheImages = downloadSeriesImages(seriesId)
            .a(g_2 { images: List<ImageCacheEntry> ->
                cacheImages(seriesId, images).a(q.b(images))
            })
            .a(g_2(::mapToImages))

        return cacheImages
    }

    /**
     * Image validity is kept through the season validity store, keyed by the series id.
     */
    override fun isCacheValid(seriesId: Int): q<Boolean> {
        return cacheValidator.isSeasonValid(seriesId)
    }

    /**
     * Uses the io and main-thread schedulers for the validity write.
     */
    private fun setImageCacheValid(seriesId: Int): b_2 {
        return cacheValidator.storeSeasonValidity(seriesId)
            .b(schedulersProvider.io())
            .a(schedulersProvider.mainThread())
            .a(a_2 {
                localLogger.debug(this, "setImageCacheValid for: $seriesId")
            })
    }

    /**
     * Download errors are logged here, and the response is then reduced to its image list.
     */
    private fun downloadSeriesImages(seriesId: Int) =
        imagesService.getImageSummary(seriesId)
            .b(f_2<Images> { localLogger.debug(this, "Downloaded images: $seriesId") })
            .c()
            .a(f_2<Throwable> { localLogger.error(this, it) })
            .d(ApiImagesExtractor)
            .a(g_2 { images: List<com.dornetor.tvaddict.tvdbv2.image.Image> -> toCachedImages(images, seriesId) })

    /**
     * The series id is passed as the mapper's index, so every entry carries it in that field.
     */
    private fun toCachedImages(
        images: List<com.dornetor.tvaddict.tvdbv2.image.Image>,
        seriesId: Int
    ): q<List<ImageCacheEntry>> {
        return k_2.a(images)
            .g { apiImageToCachedImageMapper.toCachedImage(it, seriesId) }
            .j()
    }

    private fun mapToImages(cachedImages: List<ImageCacheEntry>): q<List<Image>> {
        return k_2.a(cachedImages)
            .g { cachedImageToImageMapper.toImage(it) }
            .j()
    }

    /**
     * The entries are inserted before the series is marked valid, so validity is never recorded
     * ahead of the stored data.
     */
    private fun cacheImages(
        seriesId: Int,
        images: List<ImageCacheEntry>
    ): b_2 {
        return b_2
            .b(a_2 {
                imagesDao.insertImages(images)
            })
            // A failure to mark the cache valid is logged and does not fail caching
            .a(
                setImageCacheValid(seriesId)
                    .a(f_2<Throwable> { localLogger.error(this, it) })
                    .b()
            )
            .a(a_2 {
                localLogger.debug(this, "Cached images for $seriesId")
            })
            .a(f_2<Throwable> { localLogger.error(this, it) })
            .b()
    }

    /**
     * Unwraps the image list from the API response.
     */
    private object ApiImagesExtractor : g_2<Images, List<com.dornetor.tvaddict.tvdbv2.image.Image>> {
        override fun apply(it: Images): List<com.dornetor.tvaddict.tvdbv2.image.Image> {
            return it.data
        }
    }
}
