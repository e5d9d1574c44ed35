/*
 * Builds a SeriesSearchRepository from ten collaborators, each obtained by passing a d_2 request
 * to koin.c().a().a and casting the result. The invoke argument is never read; every collaborator
 * comes through the koin field held by the factory. Requests run one after another in the same
 * order as the constructor parameters, so a failed request or a failed cast (ClassCastException)
 * ends the call before any later collaborator is fetched and before the repository is built.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.search.SeriesSearchClient
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.logging.Logger
import n.b.c.d.d_2
import n.b.c.e.b_2
import app.scheduler.SchedulerProvider

class ContextBundleFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SeriesSearchRepository {
    override fun invoke(it: n.b.c.e.a_2) : SeriesSearchRepository {
        // Each per-collaborator koin local is only another reference to the same field, so every
        // request below goes to the same koin.
        val searchClientKoin: n.b.d.a.a_2 = koin
        
        // An empty name string is used for every request in this method except the two
        // SeriesDataSource requests further down.
        val searchClientRequest = d_2("", SeriesSearchClient::class, null, b_2.a())
        val searchClient = searchClientKoin.c().a().a(searchClientRequest) as SeriesSearchClient
    val seriesDaoKoin: n.b.d.a.a_2 = koin
        
        val seriesDaoRequest = d_2("", SeriesDao::class, null, b_2.a())
        val seriesDao = seriesDaoKoin.c().a().a(seriesDaoRequest) as SeriesDao
    val configHolderKoin: n.b.d.a.a_2 = koin
        
        val configHolderRequest = d_2("", ConfigHolder::class, null, b_2.a())
        val configHolder = configHolderKoin.c().a().a(configHolderRequest) as ConfigHolder
    val seasonComparatorKoin: n.b.d.a.a_2 = koin
        
        val seasonComparatorRequest = d_2("", SeasonComparator::class, null, b_2.a())
        val seasonComparator = seasonComparatorKoin.c().a().a(seasonComparatorRequest) as SeasonComparator
    val loggerKoin: n.b.d.a.a_2 = koin
        
        val loggerRequest = d_2("", Logger::class, null, b_2.a())
        val logger = loggerKoin.c().a().a(loggerRequest) as Logger
    val schedulerProviderKoin: n.b.d.a.a_2 = koin
        
        val schedulerProviderRequest = d_2("", SchedulerProvider::class, null, b_2.a())
        val schedulerProvider = schedulerProviderKoin.c().a().a(schedulerProviderRequest) as SchedulerProvider
    val seriesRetrieverKoin: n.b.d.a.a_2 = koin
        
        val seriesRetrieverRequest = d_2("", SeriesRetriever::class, null, b_2.a())
        val seriesRetriever = seriesRetrieverKoin.c().a().a(seriesRetrieverRequest) as SeriesRetriever
    val seasonRetrieverKoin: n.b.d.a.a_2 = koin
        
        val seasonRetrieverRequest = d_2("", SeasonRetriever::class, null, b_2.a())
        val seasonRetriever = seasonRetrieverKoin.c().a().a(seasonRetrieverRequest) as SeasonRetriever
    val seriesDataSourceKoin: n.b.d.a.a_2 = koin
        
        // SeriesDataSource is requested twice with the same class, so the name string is the only
        // thing that differs: CACHEDETERMINATOR_SERIES here and CACHEDETERMINATOR_SEASONS below.
        val seriesDataSourceRequest = d_2("CACHEDETERMINATOR_SERIES", SeriesDataSource::class, null, b_2.a())
        // The type argument in this cast is erased at runtime, so only SeriesDataSource itself is
        // checked here; a source holding something other than Series passes this line and fails
        // later, where its values are used.
        val seriesDataSource = seriesDataSourceKoin.c().a().a(seriesDataSourceRequest) as SeriesDataSource<Series>
    val seasonsDataSourceKoin: n.b.d.a.a_2 = koin
        
        val seasonsDataSourceRequest = d_2("CACHEDETERMINATOR_SEASONS", SeriesDataSource::class, null, b_2.a())
        val seasonsDataSource = seasonsDataSourceKoin.c().a().a(seasonsDataSourceRequest) as SeriesDataSource<List<Season>>
        
        return SeriesSearchRepository(searchClient, seriesDao, configHolder, seasonComparator, logger, schedulerProvider, seriesRetriever, seasonRetriever, seriesDataSource, seasonsDataSource)
    }
}
