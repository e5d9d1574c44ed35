/*
 * Constructs a SeasonsRepository from seven collaborators, each obtained by passing a d_2 request
 * to koin.c().a().a and casting the result. Six requests carry an empty name; only the
 * io.reactivex.Scheduler request is named, through AppModules.fixedPoolSchedulerName. The invoke
 * argument is unused. Requests follow constructor-parameter order, so a failed request or cast
 * stops the build before later collaborators are fetched.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.api.series.SeriesService
import com.dornetor.tvaddict.logging.Logger
import n.b.c.d.d_2
import n.b.c.e.b_2
import app.AppModules

class SecondaryBundleFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SeasonsRepository {
    override fun invoke(it: n.b.c.e.a_2) : SeasonsRepository {
        val loggerKoin: n.b.d.a.a_2 = koin
        
        val loggerRequest = d_2("", Logger::class, null, b_2.a())
        val logger = loggerKoin.c().a().a(loggerRequest) as Logger
    val seriesServiceKoin: n.b.d.a.a_2 = koin
        
        val seriesServiceRequest = d_2("", SeriesService::class, null, b_2.a())
        val seriesService = seriesServiceKoin.c().a().a(seriesServiceRequest) as SeriesService
    val seriesDaoKoin: n.b.d.a.a_2 = koin
        
        val seriesDaoRequest = d_2("", SeriesDao::class, null, b_2.a())
        // SeriesDao is requested the same way as in the other bundle factories, by class with an
        // empty name.
        val seriesDao = seriesDaoKoin.c().a().a(seriesDaoRequest) as SeriesDao
    val sourceLoaderKoin: n.b.d.a.a_2 = koin
        
        val sourceLoaderRequest = d_2("", SourceLoader::class, null, b_2.a())
        // WrapperFactory and EmptyHandlerFactory in this package construct the SourceLoader and
        // ReviewStore types requested here.
        val sourceLoader = sourceLoaderKoin.c().a().a(sourceLoaderRequest) as SourceLoader
    val reviewStoreKoin: n.b.d.a.a_2 = koin
        
        val reviewStoreRequest = d_2("", ReviewStore::class, null, b_2.a())
        val reviewStore = reviewStoreKoin.c().a().a(reviewStoreRequest) as ReviewStore
    val validityStoreKoin: n.b.d.a.a_2 = koin
        
        val validityStoreRequest = d_2("", ValidityStore::class, null, b_2.a())
        val validityStore = validityStoreKoin.c().a().a(validityStoreRequest) as ValidityStore
    val fixedPoolSchedulerKoin: n.b.d.a.a_2 = koin
        val fixedPoolSchedulerName: String = (AppModules.fixedPoolSchedulerName)
        // Every other lookup here passes an empty name; this one needs the AppModules name because
        // another io.reactivex.Scheduler is registered under a different name.
        val fixedPoolSchedulerRequest = d_2(fixedPoolSchedulerName, io.reactivex.Scheduler::class, null, b_2.a())
        val fixedPoolScheduler = fixedPoolSchedulerKoin.c().a().a(fixedPoolSchedulerRequest) as io.reactivex.Scheduler
        
        // Unlike SeriesRetrieverImpl, this repository takes only the fixed-pool scheduler, and no
        // main scheduler is requested.
        return SeasonsRepository(logger, seriesService, seriesDao, sourceLoader, reviewStore, validityStore, fixedPoolScheduler)
    }
}
