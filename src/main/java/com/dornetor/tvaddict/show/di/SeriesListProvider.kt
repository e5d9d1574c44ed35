/*
 * Builds the user's series lists and single-series views by joining stored series entries from the
 * remote data source with downloaded series details and their first image. Each category list
 * comes from observeSeriesList: entries with non-positive IDs are dropped, each remaining entry
 * triggers a detail download and an image lookup, and the results are gathered into one list of
 * UserSeries. Only the watching list goes through ObservableCache. When the data source emits a
 * new list, switchMapSingle cancels any join still in progress for the previous list.
 */
package com.dornetor.tvaddict.show.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.cache.rx.ObservableCache
import com.dornetor.tvaddict.data.image.Image
import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.di.modules.Download as Series
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.di3.RemoteDataSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

 /**
  * The logger is handed only to the cache and is not kept as a field.
  */
 class SeriesListProvider(
        private val remoteDatabase: RemoteDataSource, private val seriesRepository: SearchRepository,
        private val imageRepository: ImageProvider, private val schedulersProvider: SchedulerProvider,
        localLogger: Logger) : UserSeriesDataSource {

    /**
     * Created once in init, so every getAllSeries call on this provider goes through the same
     * cache instance.
     */
    private val listCache: ObservableCache<List<UserSeries>>

    init {
        listCache = ObservableCache(localLogger, schedulersProvider)
    }

    override fun getAllSeries(): Observable<List<UserSeries>> {
        val seriesList = loadSeriesList(RemoteDataSource.SeriesCategory.SERIES_WATCHING)

        // Only the watching list is cached, keyed by its category ordinal
        val WATCHING_CACHE_KEY = RemoteDataSource.SeriesCategory.SERIES_WATCHING.ordinal
        // A new list chain is built on every call and handed to the cache under the watching key.
        return listCache.cacheObservable(WATCHING_CACHE_KEY, seriesList)
    }

    /**
     * Returns the favourites category, built fresh on each call and not cached.
     */
    override fun getCachedSeries(): Observable<List<UserSeries>> {
        return loadSeriesList(RemoteDataSource.SeriesCategory.SERIES_FAVOURITES)
    }

    /**
     * Returns the wishlist category, also uncached.
     */
    override fun getSeries(): Observable<List<UserSeries>> {
        return loadSeriesList(RemoteDataSource.SeriesCategory.SERIES_WISHLIST)
    }

    /**
     * Not cached: each call opens a new observeSeries stream.
     */
    override fun getSeriesById(seriesId: Int): Observable<UserSeries> {
        return loadSeriesInformation(seriesId)
    }

    private fun loadSeriesInformation(seriesId: Int): Observable<UserSeries> {
        // Entries with a non-positive ID are filtered out. If the stream then completes with
        // nothing left, switchIfEmpty turns that into an error. onErrorReturnItem replaces any
        // error, including a remote failure, with a placeholder that has the requested ID, watch
        // state -1 and an empty name, and the stream then completes. That placeholder still goes
        // through the detail download below.
        return remoteDatabase.observeSeries(seriesId)
                .subscribeOn(schedulersProvider.io())
                .filter(PositiveIdPredicate) // Filter positive IDs
                .switchIfEmpty(Observable.error<SeriesInformation>(Exception("Invalid series ID")))
                .onErrorReturnItem(SeriesInformation(seriesId, false, -1, ""))
                .flatMapSingle(object : Function<SeriesInformation, Single<UserSeries>> {
                    override fun apply(seriesInformation: SeriesInformation): Single<UserSeries> {
                        val seriesId = seriesInformation.seriesId.toInt()
                        val seriesName = seriesInformation.seriesName
                        return loadSeriesDetails(seriesId, seriesName) // When we get the information, we load extra data for that series and produce a UserSeries object
                                .flatMap(object : Function<Series, Single<UserSeries>> {
                                    override fun apply(series: Series): Single<UserSeries> {
                                        // The image is looked up by series.sizeBytes(), which is
                                        // the same value stored as the UserSeries id.
                                        return loadImage(series.sizeBytes())
                                                .map(object : Function<Image, UserSeries> {
                                                    override fun apply(image: Image): UserSeries {
                                                        val id = series.sizeBytes()
                                                        val name = series.message()
                                                        val imageFileName = image.fileName
                                                        val imageThumbnail = image.thumbnail
                                                        val airsTime = series.title()
                                                        val airsDayOfWeek = series.fileName()
                                                        val network = series.path()
                                                        val overview = series.url()
                                                        val rating = series.progress()
                                                        val ratingCount: Int = series.id()
                                                        // watchState 0 sets isWatching and 2 sets
                                                        // isInWishList; any other value, such as the
                                                        // placeholder's -1, leaves both false.
                                                        val isWatching: Boolean = seriesInformation.watchState == 0
                                                        val isInWishList: Boolean = seriesInformation.watchState == 2
                                                        val isFavourite: Boolean = seriesInformation.isFavorite()
                                                        val isContinuing = series.isComplete()
                                                        return UserSeries(id, name, imageFileName, imageThumbnail,
                                                                airsTime, airsDayOfWeek, network, overview, rating,
                                                                ratingCount, isWatching, isInWishList, isFavourite, isContinuing)
                                                    }
                                                })
                                    }
                                })
                                .subscribeOn(schedulersProvider.io())
                    }
                })
    }

    private fun loadImage(seriesId: Int): Single<Image> {
        // Only the first emission of the image stream is used. An empty stream makes toSingle fail
        // with NoSuchElementException, and the onErrorReturnItem placed after it turns that
        // failure into Image.empty() as well.
        return imageRepository.getSeriesImages(seriesId)
                .firstElement()
                .toSingle() // When we get the images, we obtain the first one and translate the type
                .map { seriesImages -> firstImageOrEmpty(seriesImages) } // On error, emit an empty image
                .onErrorReturnItem(Image.empty())
    }

    private fun firstImageOrEmpty(seriesImages: List<Image>): Image {
        // Only the first image is used; any others in the list are ignored.
        return if (seriesImages.isEmpty()) {
            Image.empty()
        } else seriesImages[0]
    }

    /**
     * A failed detail request is passed on: the returned Single then emits that error, so anything
     * waiting on it finishes with the error.
     */
    private fun loadSeriesDetails(seriesId: Int, seriesName: String): Single<Series> {
        // Only the first emission is used, so later emissions of the download are not seen. An
        // empty stream fails with NoSuchElementException.
        return seriesRepository.downloadSeries(seriesId, seriesName)
                .firstElement()
                .toSingle() // On error, the result emits the error
    }

    private fun loadSeriesList(category: RemoteDataSource.SeriesCategory): Observable<List<UserSeries>> {
        // One failed detail download fails that list's Single, which in turn ends the whole list
        // Observable with the error. Image failures do not end it, because loadImage recovers from
        // them.
        return remoteDatabase.observeSeriesList(category)
                .subscribeOn(schedulersProvider.io())
                .map(PositiveIdFilter()) // Filter series with IDs that are not positive
                .switchMapSingle { seriesInformationList -> // Flatten the structure getting one call per item
                    Observable.fromIterable(seriesInformationList) // For each series information we obtain the series and the image, producing a UserSeries item
                            .flatMapSingle(object : Function<SeriesInformation, Single<UserSeries>> {
                                // Detail downloads for all entries run at the same time, and
                                // flatMapSingle emits each result as it finishes. The list order
                                // can therefore differ from the data source order: for example,
                                // entries 5, 0 and 12 may yield series 12 before 5, while 0 has
                                // already been dropped.
                                override fun apply(seriesInformation: SeriesInformation): Single<UserSeries> {
                                    val seriesId = seriesInformation.seriesId.toInt()
                                    val seriesName = seriesInformation.seriesName
                                    return loadSeriesDetails(seriesId, seriesName) // When we get the information, we load extra data for that series and produce a UserSeries object
                                            .flatMap(object : Function<Series, Single<UserSeries>> {
                                                override fun apply(series: Series): Single<UserSeries> {
                                                    return loadImage(series.sizeBytes())
                                                            .map(object : Function<Image, UserSeries> {
                                                                override fun apply(image: Image): UserSeries {
                                                                    // This mapping is the same as the one in
                                                                    // loadSeriesInformation, so a change to one must be
                                                                    // made in both.
                                                                    val id = series.sizeBytes()
                                                                    val name = series.message()
                                                                    val imageFileName = image.fileName
                                                                    val imageThumbnail = image.thumbnail
                                                                    val airsTime = series.title()
                                                                    val airsDayOfWeek = series.fileName()
                                                                    val network = series.path()
                                                                    val overview = series.url()
                                                                    val rating = series.progress()
                                                                    val ratingCount: Int = series.id()
                                                                    val isWatching: Boolean = seriesInformation.watchState == 0
                                                                    val isInWishList: Boolean = seriesInformation.watchState == 2
                                                                    val isFavourite: Boolean = seriesInformation.isFavorite()
                                                                    val isContinuing = series.isComplete()
                                                                    return UserSeries(id, name, imageFileName, imageThumbnail,
                                                                            airsTime, airsDayOfWeek, network, overview, rating,
                                                                            ratingCount, isWatching, isInWishList, isFavourite, isContinuing)
                                                                }
                                                            })
                                                }
                                            })
                                }
                            })
                            .toList()
                            .subscribeOn(schedulersProvider.io())
                }
    }

    /**
     * Builds a new list rather than changing the input. An empty input, or one with only
     * non-positive IDs, gives an empty list, and that still produces an empty UserSeries list
     * downstream.
     */
    private class PositiveIdFilter : Function<List<SeriesInformation>, List<SeriesInformation>> {
        @Throws(Exception::class)
        override fun apply(seriesInformationList: List<SeriesInformation>): List<SeriesInformation>? {
            val filteredList: MutableList<SeriesInformation> = ArrayList()
            for (information in seriesInformationList) {
                if (information.seriesId > 0) {
                    filteredList.add(information)
                }
            }
            return filteredList
        }
    }

    /**
     * A stateless singleton applied to each item in loadSeriesInformation, using the same
     * positive-ID rule as PositiveIdFilter.
     */
    private object PositiveIdPredicate : Predicate<SeriesInformation> {
        override fun test(seriesInformation: SeriesInformation): Boolean {
            return seriesInformation.seriesId > 0
        }
    }
}
