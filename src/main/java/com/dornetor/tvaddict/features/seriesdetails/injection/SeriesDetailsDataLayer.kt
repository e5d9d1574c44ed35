/*
 * Builds the object graph behind the series details screen. One Room database and one
 * cache-validity store are created first and shared by every repository below. The search
 * repository comes next, because the episode repository and the user-data repository both take it,
 * then the image provider, and last the user-data repository that takes all three. Kotlin runs
 * these initialisers in declaration order, so every public repository is ready when the
 * constructor returns.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection

import androidx.room.Room
import com.dornetor.tvaddict.api.search.DefaultSeriesSearchClient
import com.dornetor.tvaddict.api.search.SeriesSearchService
import com.dornetor.tvaddict.cache.validation.SystemClock
import com.dornetor.tvaddict.cache.validation.ValidityStoreImpl
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase
import com.dornetor.tvaddict.data.image.ApiImageMapper
import com.dornetor.tvaddict.data.image.CachedImageMapper
import com.dornetor.tvaddict.data.image.CachingImageProvider
import com.dornetor.tvaddict.data.image.DefaultImagesRetriever
import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.data.image.ImageSorter
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.remote.EpisodeCacheRepository
import com.dornetor.tvaddict.data.remote.EpisodeListSource
import com.dornetor.tvaddict.data.remote.EpisodeSource
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapper
import com.dornetor.tvaddict.data.remote.CacheEpisodeMapperFactory
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource
import com.dornetor.tvaddict.di.modules.CachedToSeriesMapper
import com.dornetor.tvaddict.di.modules.ConfigHolder
import com.dornetor.tvaddict.di.modules.ImageStore
import com.dornetor.tvaddict.di.modules.RemoteSearchSource
import com.dornetor.tvaddict.di.modules.ReviewStore
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.di.modules.SeasonComparatorFactory
import com.dornetor.tvaddict.di.modules.SeasonsRepository
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory
import com.dornetor.tvaddict.di.modules.SeriesMapperFactory2
import com.dornetor.tvaddict.di.modules.SeriesRetrieverImpl
import com.dornetor.tvaddict.di.modules.SeriesSearchRepository
import com.dornetor.tvaddict.di.modules.SourceLoader
import com.dornetor.tvaddict.di2.AppComponent
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger
import com.dornetor.tvaddict.json.TvdbServiceFactory
import com.dornetor.tvaddict.schedulers.SeriesApi
import com.dornetor.tvaddict.schedulers.SeriesCache
import com.dornetor.tvaddict.schedulers.SourceCache
import com.dornetor.tvaddict.series.sync.EpisodeUserMapper
import com.dornetor.tvaddict.series.sync.SeriesSyncRepository
import com.dornetor.tvaddict.series.sync.SeriesUserMapper
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.tvdbv2.series.Series
import com.dornetor.tvaddictfree2.R
import io.reactivex.schedulers.Schedulers

/**
 * The data layer the series details screen reads through, built once per component from what the
 * app component gives: the series database's Room cache, the series, episode and image
 * repositories and the user's series store, wired as the Koin modules of di.modules, data.image
 * and series.sync wire them.
 */
@Suppress("UNCHECKED_CAST")
class SeriesDetailsDataLayer(app: AppComponent) {
    private val logger = app.getConnectivityMonitor()
    private val schedulers = app.getRequestQueue()
    /**
     * Each instance of this class opens its own database under this name.
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the stored
     * schema version has no migration, so the cached series, episodes, images and validity records
     * are lost instead of the open failing.
     */
    private val database = Room.databaseBuilder(app.getContext(), SeriesDatabase::class.java, "CachedSeriesDatabase")
            .fallbackToDestructiveMigration().build()
    /**
     * The validity store is shared by every repository here and keeps its records in the same
     * database; its last two arguments are 24 and 24 * 14 = 336.
     */
    private val validity = ValidityStoreImpl(logger, SystemClock(), database.cacheValidationDao(), 24, 24 * 14)

    /**
     * Must stay above episodeApi and userDataRepository, which read it during their own
     * initialisation; moved below them, they would get an unset value. The retriever and the
     * seasons repository read the same cached-series table as the repository itself, and each
     * trailing SeriesCacheSource is a separate instance, not one shared object.
     */
    val searchRepository: SearchRepository = SeriesSearchRepository(
            DefaultSeriesSearchClient(TvdbServiceFactory.createService(SeriesSearchService::class.java), app.getTrackerRepo()),
            database.cachedSeriesDao(), ConfigHolder(), SeasonComparatorFactory.newSeasonComparator(), logger, schedulers,
            SeriesRetrieverImpl(logger, SeriesCache(RemoteSearchSource(app.getEpisodeRepository()) as SeriesApi<Series>), database.cachedSeriesDao(),
                    app.getServiceSettings(), CachedToSeriesMapper(), SeriesMapperFactory.newSeriesMapper(),
                    SeriesMapperFactory2.newMapper(), validity, schedulers.fixedThreadPool(), schedulers.mainThread()),
            SeasonsRepository(logger, app.getEpisodeRepository(), database.cachedSeriesDao(), SourceLoader(ImageStore()),
                    ReviewStore(), validity, schedulers.fixedThreadPool()),
            SeriesCacheSource(schedulers, logger), SeriesCacheSource(schedulers, logger))

    /**
     * Its two SourceCache wrappers are separate caches over the same show repository, one around
     * EpisodeSource and one around EpisodeListSource; it also takes searchRepository, which must
     * already be built.
     */
    val episodeApi: EpisodeApi = EpisodeCacheRepository(app.getShowRepo(), SourceCache(EpisodeSource(app.getShowRepo())),
            SourceCache(EpisodeListSource(app.getShowRepo())), TvdbEpisodeMapper(app.getFilter()),
            CacheEpisodeMapperFactory.newCacheEpisodeMapper(), database.cachedEpisodesDao(), logger, Schedulers.io(), schedulers,
            validity, searchRepository, SeriesCacheSource(schedulers, logger), SeriesCacheSource(schedulers, logger))

    /**
     * Each base URL is the tvaddict.image.url system property when that property is set, and
     * otherwise its own string resource, so a property overrides the resources without rebuilding
     * them.
     */
    val imageProvider: ImageProvider = CachingImageProvider(logger, ImageSorter(),
            DefaultImagesRetriever(validity, database.cachedImagesDao(), app.getSeasonRepository(), ApiImageMapper(), logger,
                    CachedImageMapper(System.getProperty("tvaddict.image.url") ?: app.getResources().getString(R.string.image_base_url),
                            System.getProperty("tvaddict.image.url") ?: app.getResources().getString(R.string.thumbnail_base_url)), schedulers),
            SeriesCacheSource(schedulers, logger), schedulers)

    /**
     * Built last because it takes searchRepository, imageProvider and episodeApi from above.
     */
    val userDataRepository: UserDataRepository = SeriesSyncRepository(app.getServiceSettings(), searchRepository,
            imageProvider, SeriesUserMapper(), logger, episodeApi, EpisodeUserMapper(), SeriesMapMerger(),
            schedulers.io(), schedulers.mainThread())
}
