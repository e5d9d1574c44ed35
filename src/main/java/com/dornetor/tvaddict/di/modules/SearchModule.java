/*
 * Gathers the construction rules for series search, seasons and downloads. Static methods can be
 * called without a module object, while the instance methods need one, which is why
 * SearchApiProvider holds a SearchModule. Several methods only bind an implementation to its
 * interface by returning their argument: provideSearchView, provideStore and provideModel.
 */
package com.dornetor.tvaddict.di.modules;

import app.scheduler.SchedulerProvider;
import com.dornetor.tvaddict.json.TvdbServiceFactory;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.search.DefaultSeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.schedulers.SeriesApi;
import com.dornetor.tvaddict.schedulers.SeriesCache;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import java.util.List;

public class SearchModule {

    /**
     * Builds a new SeriesCacheSource on each call, typed for Download values; provideSeasons
     * builds the same class typed for lists of Season.
     */
    static SeriesDataSource<Download> provideSearchCache(SchedulerProvider schedulers,
                                                         Logger logger) {
        return new SeriesCacheSource<>(schedulers, logger);
    }

    SeriesSearchService provideSearchApi() {
        // Delegates to TvdbServiceFactory to obtain an implementation of the SeriesSearchService
        // interface.
        return TvdbServiceFactory.createService(SeriesSearchService.class);
    }

    SeriesSearchClient provideSearchRepository(SeriesSearchService searchService,
                                               TokenProvider tokenProvider) {
        return new DefaultSeriesSearchClient(searchService, tokenProvider);
    }

    /**
     * Wraps the SeriesService in a RemoteSearchSource so it can be used where a SeriesApi of
     * Series is expected.
     */
    SeriesApi<Series> provideRemoteSource(SeriesService seriesService) {
        return new RemoteSearchSource(seriesService);
    }

    /**
     * Wraps the given SeriesApi in a new SeriesCache on each call.
     */
    SeriesCache<Series> provideCachedSource(SeriesApi<Series> seriesService) {
        return new SeriesCache<>(seriesService);
    }

    static SearchRepository provideSearchView(SeriesSearchRepository presenter) {
        return presenter;
    }

    static SeriesDataSource<List<Season>> provideSeasons(SchedulerProvider schedulers,
                                                         Logger logger) {
        return new SeriesCacheSource<>(schedulers, logger);
    }

    SeriesRetriever provideStore(SeriesRetrieverImpl presenter) {
        return presenter;
    }

    SeasonRetriever provideModel(SeasonsRepository model) {
        return model;
    }
}
