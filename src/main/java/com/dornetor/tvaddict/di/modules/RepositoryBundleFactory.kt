/*
 * Assembles a SeriesRetrieverImpl from ten collaborators obtained through the factory's koin
 * field, each by building a d_2 request and casting what koin.c().a().a returns. The invoke
 * argument is ignored. Eight requests use an empty name and are told apart by class alone, while
 * the two io.reactivex.Scheduler requests take their names from AppModules. Requests run in
 * constructor-parameter order, so a failed request or cast ends the call before the retriever is
 * built.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.schedulers.SeriesCache
import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.tvdbv2.series.Series
import n.b.c.d.d_2
import n.b.c.e.b_2
import app.AppModules

class RepositoryBundleFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SeriesRetrieverImpl {
    override fun invoke(it: n.b.c.e.a_2) : SeriesRetrieverImpl {
        val loggerKoin: n.b.d.a.a_2 = koin
        
        val loggerRequest = d_2("", Logger::class, null, b_2.a())
        val logger = loggerKoin.c().a().a(loggerRequest) as Logger
    val seriesCacheKoin: n.b.d.a.a_2 = koin
        
        val seriesCacheRequest = d_2("", SeriesCache::class, null, b_2.a())
        // SeriesCache<Series> is an unchecked cast: only SeriesCache is verified at runtime, so a
        // cache of another element type would pass here and fail where a Series is read.
        val seriesCache = seriesCacheKoin.c().a().a(seriesCacheRequest) as SeriesCache<Series>
    val seriesDaoKoin: n.b.d.a.a_2 = koin
        
        val seriesDaoRequest = d_2("", SeriesDao::class, null, b_2.a())
        val seriesDao = seriesDaoKoin.c().a().a(seriesDaoRequest) as SeriesDao
    val remoteDataSourceKoin: n.b.d.a.a_2 = koin
        
        val remoteDataSourceRequest = d_2("", RemoteDataSource::class, null, b_2.a())
        val remoteDataSource = remoteDataSourceKoin.c().a().a(remoteDataSourceRequest) as RemoteDataSource
    val cachedToSeriesMapperKoin: n.b.d.a.a_2 = koin
        
        val cachedToSeriesMapperRequest = d_2("", CachedToSeriesMapper::class, null, b_2.a())
        // CachedToSeriesMapper, SeriesMapper and SeriesCacheMapper are requested with empty names;
        // EmptyRepositoryFactory, EmptyClientFactory and EmptyCacheFactory in this package
        // construct these three types with no arguments.
        val cachedToSeriesMapper = cachedToSeriesMapperKoin.c().a().a(cachedToSeriesMapperRequest) as CachedToSeriesMapper
    val seriesMapperKoin: n.b.d.a.a_2 = koin
        
        val seriesMapperRequest = d_2("", SeriesMapper::class, null, b_2.a())
        val seriesMapper = seriesMapperKoin.c().a().a(seriesMapperRequest) as SeriesMapper
    val seriesCacheMapperKoin: n.b.d.a.a_2 = koin
        
        val seriesCacheMapperRequest = d_2("", SeriesCacheMapper::class, null, b_2.a())
        val seriesCacheMapper = seriesCacheMapperKoin.c().a().a(seriesCacheMapperRequest) as SeriesCacheMapper
    val validityStoreKoin: n.b.d.a.a_2 = koin
        
        val validityStoreRequest = d_2("", ValidityStore::class, null, b_2.a())
        val validityStore = validityStoreKoin.c().a().a(validityStoreRequest) as ValidityStore
    val fixedPoolSchedulerKoin: n.b.d.a.a_2 = koin
        val fixedPoolSchedulerName: String = (AppModules.fixedPoolSchedulerName)
        // Both schedulers share the type io.reactivex.Scheduler and differ only by the name from AppModules;
        // swapping the names swaps the schedulers.
        val fixedPoolSchedulerRequest = d_2(fixedPoolSchedulerName, io.reactivex.Scheduler::class, null, b_2.a())
        val fixedPoolScheduler = fixedPoolSchedulerKoin.c().a().a(fixedPoolSchedulerRequest) as io.reactivex.Scheduler
    val mainSchedulerKoin: n.b.d.a.a_2 = koin
        val mainSchedulerName: String = (AppModules.mainSchedulerName)
        val mainSchedulerRequest = d_2(mainSchedulerName, io.reactivex.Scheduler::class, null, b_2.a())
        // Both schedulers are passed by position, so in the constructor call below the fixed-pool
        // scheduler must stay ahead of the main scheduler.
        val mainScheduler = mainSchedulerKoin.c().a().a(mainSchedulerRequest) as io.reactivex.Scheduler
        
        return SeriesRetrieverImpl(logger, seriesCache, seriesDao, remoteDataSource, cachedToSeriesMapper, seriesMapper, seriesCacheMapper, validityStore, fixedPoolScheduler, mainScheduler)
    }
}
