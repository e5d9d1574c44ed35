/*
 * Builds a SeriesSearchRepository, which SearchModule binds as the SearchRepository, from ten
 * dependencies. These are the search client, the series DAO, a ConfigHolder, the season
 * comparator, a logger, schedulers, the series and season retrievers, and the download and season
 * caches. get hands all ten providers to provideSearchPresenter, which resolves each one and calls
 * the constructor directly.
 */
package com.dornetor.tvaddict.di.modules;

import app.scheduler.SchedulerProvider;
import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.logging.Logger;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class SearchPresenterProvider implements Factory<SeriesSearchRepository> {
  /**
   * sourceProvider yields the ConfigHolder, dataProvider the Logger, apiSourceProvider the
   * SchedulerProvider, storeProvider the SeriesRetriever and modelProvider the SeasonRetriever.
   */
  private final Provider<SeriesSearchClient> apiProvider;
  private final Provider<SeriesDao> cacheProvider;
  private final Provider<ConfigHolder> sourceProvider;
  private final Provider<SeasonComparator> comparatorProvider;
  private final Provider<Logger> dataProvider;
  private final Provider<SchedulerProvider> apiSourceProvider;
  private final Provider<SeriesRetriever> storeProvider;
  private final Provider<SeasonRetriever> modelProvider;
  private final Provider<SeriesDataSource<Download>> downloadsProvider;
  private final Provider<SeriesDataSource<List<Season>>> seasonsProvider;

  /**
   * Stores the providers without resolving any, so no dependency is created until get runs.
   */
  public SearchPresenterProvider(Provider<SeriesSearchClient> apiProvider, Provider<SeriesDao> cacheProvider, Provider<ConfigHolder> sourceProvider, Provider<SeasonComparator> comparatorProvider, Provider<Logger> dataProvider, Provider<SchedulerProvider> apiSourceProvider, Provider<SeriesRetriever> storeProvider, Provider<SeasonRetriever> modelProvider, Provider<SeriesDataSource<Download>> downloadsProvider, Provider<SeriesDataSource<List<Season>>> seasonsProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.sourceProvider = sourceProvider;
    this.comparatorProvider = comparatorProvider;
    this.dataProvider = dataProvider;
    this.apiSourceProvider = apiSourceProvider;
    this.storeProvider = storeProvider;
    this.modelProvider = modelProvider;
    this.downloadsProvider = downloadsProvider;
    this.seasonsProvider = seasonsProvider;
  }

  public static SearchPresenterProvider create(Provider<SeriesSearchClient> apiProvider, Provider<SeriesDao> cacheProvider, Provider<ConfigHolder> sourceProvider, Provider<SeasonComparator> comparatorProvider, Provider<Logger> dataProvider, Provider<SchedulerProvider> apiSourceProvider, Provider<SeriesRetriever> storeProvider, Provider<SeasonRetriever> modelProvider, Provider<SeriesDataSource<Download>> downloadsProvider, Provider<SeriesDataSource<List<Season>>> seasonsProvider) {
    return new SearchPresenterProvider(apiProvider, cacheProvider, sourceProvider, comparatorProvider, dataProvider, apiSourceProvider, storeProvider, modelProvider, downloadsProvider, seasonsProvider);
  }

  /**
   * Arguments are evaluated left to right, so the providers are resolved in field order, and an
   * exception from one stops the rest. The argument order follows the SeriesSearchRepository
   * constructor.
   */
  public static SeriesSearchRepository provideSearchPresenter(
      Provider<SeriesSearchClient> apiProvider,
      Provider<SeriesDao> cacheProvider, Provider<ConfigHolder> sourceProvider, Provider<SeasonComparator> comparatorProvider, Provider<Logger> dataProvider, Provider<SchedulerProvider> apiSourceProvider, Provider<SeriesRetriever> storeProvider, Provider<SeasonRetriever> modelProvider, Provider<SeriesDataSource<Download>> downloadsProvider, Provider<SeriesDataSource<List<Season>>> seasonsProvider) {
    // No null check is needed here, unlike the module-based factories, because a constructor call
    // cannot yield null.
    return new SeriesSearchRepository(
        apiProvider.get(),
        cacheProvider.get(),
        sourceProvider.get(),
        comparatorProvider.get(),
        dataProvider.get(),
        apiSourceProvider.get(),
        storeProvider.get(),
        modelProvider.get(),
        downloadsProvider.get(),
        seasonsProvider.get());
  }

  /**
   * Each call builds a new SeriesSearchRepository; whether its dependencies are shared depends on
   * what the providers return.
   */
  @Override
  public SeriesSearchRepository get() {
    return provideSearchPresenter(
        apiProvider, cacheProvider, sourceProvider, comparatorProvider, dataProvider, apiSourceProvider, storeProvider, modelProvider, downloadsProvider, seasonsProvider);
  }
}
