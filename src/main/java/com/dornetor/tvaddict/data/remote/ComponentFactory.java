/*
 * Builds an EpisodeCacheRepository from thirteen injected providers. The constructor and create
 * only store the providers, and nothing is resolved until get runs. get hands them to
 * provideComponent, which calls each provider's get once and passes the results by position to the
 * repository constructor. Every get call therefore builds a fresh repository, and whether its
 * dependencies are shared depends on how the supplied providers are scoped. Two Episode types
 * appear: the SourceCache inputs use the tvdbv2 Episode, while the SeriesDataSource inputs use the
 * Episode type of this package.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.cache.validation.ValidityStore;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.schedulers.SourceCache;

import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;

public final class ComponentFactory implements Factory<EpisodeCacheRepository> {
  /**
   * Each field keeps the provider from the constructor slot in the same position, whatever its
   * name. settings holds the EpisodeService, cache and preferences hold the two mappers,
   * httpClient the Logger, apiService the SchedulerProvider, loader the ValidityStore and
   * dataStore the SearchRepository, so keep that mapping when editing.
   */
  private final Provider<EpisodeService> settings;

  private final Provider<SourceCache<com.dornetor.tvaddict.tvdbv2.episode.Episode>> seriesResultWrapper;

  private final Provider<SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> listResultWrapper;

  private final Provider<TvdbEpisodeMapper> cache;

  private final Provider<CacheEpisodeMapper> preferences;

  private final Provider<EpisodeDao> cacheStore;

  private final Provider<Logger> httpClient;

  /**
   * This is the plain RxJava Scheduler, separate from the SchedulerProvider held in apiService,
   * and the repository receives both.
   */
  private final Provider<io.reactivex.Scheduler> scheduler;

  private final Provider<app.scheduler.SchedulerProvider> apiService;

  private final Provider<ValidityStore> loader;

  private final Provider<SearchRepository> dataStore;

  /**
   * These two data sources are typed on this package's Episode, unlike the SourceCache fields
   * above, which hold the tvdbv2 Episode.
   */
  private final Provider<SeriesDataSource<Episode>> seriesResultProvider;

  private final Provider<SeriesDataSource<List<Episode>>> listResultProvider;

  public ComponentFactory(Provider<EpisodeService> settings,
      Provider<SourceCache<com.dornetor.tvaddict.tvdbv2.episode.Episode>> seriesResultWrapper,
      Provider<SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> listResultWrapper,
      Provider<TvdbEpisodeMapper> cache, Provider<CacheEpisodeMapper> preferences,
      Provider<EpisodeDao> cacheStore, Provider<Logger> httpClient,
      Provider<io.reactivex.Scheduler> scheduler, Provider<app.scheduler.SchedulerProvider> apiService,
      Provider<ValidityStore> loader, Provider<SearchRepository> dataStore,
      Provider<SeriesDataSource<Episode>> seriesResultProvider,
      Provider<SeriesDataSource<List<Episode>>> listResultProvider) {
    this.settings = settings;
    this.seriesResultWrapper = seriesResultWrapper;
    this.listResultWrapper = listResultWrapper;
    this.cache = cache;
    this.preferences = preferences;
    this.cacheStore = cacheStore;
    this.httpClient = httpClient;
    this.scheduler = scheduler;
    this.apiService = apiService;
    this.loader = loader;
    this.dataStore = dataStore;
    this.seriesResultProvider = seriesResultProvider;
    this.listResultProvider = listResultProvider;
  }

  @Override
  public EpisodeCacheRepository get() {
    // Passes the providers themselves rather than resolved values, so every dependency is fetched
    // again inside provideComponent on each call.
    return provideComponent(settings, seriesResultWrapper, listResultWrapper, cache, preferences, cacheStore, httpClient, scheduler, apiService, loader, dataStore, seriesResultProvider, listResultProvider);
  }

  public static ComponentFactory create(Provider<EpisodeService> settings,
      Provider<SourceCache<com.dornetor.tvaddict.tvdbv2.episode.Episode>> seriesResultWrapper,
      Provider<SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> listResultWrapper,
      Provider<TvdbEpisodeMapper> cache, Provider<CacheEpisodeMapper> preferences,
      Provider<EpisodeDao> cacheStore, Provider<Logger> httpClient,
      Provider<io.reactivex.Scheduler> scheduler, Provider<app.scheduler.SchedulerProvider> apiService,
      Provider<ValidityStore> loader, Provider<SearchRepository> dataStore,
      Provider<SeriesDataSource<Episode>> seriesResultProvider,
      Provider<SeriesDataSource<List<Episode>>> listResultProvider) {
    // Static entry point that does the same as the constructor: it only wraps the providers and
    // resolves none of them.
    return new ComponentFactory(settings, seriesResultWrapper, listResultWrapper, cache, preferences, cacheStore, httpClient, scheduler, apiService, loader, dataStore, seriesResultProvider, listResultProvider);
  }

  public static EpisodeCacheRepository provideComponent(Provider<EpisodeService> episodeService,
      Provider<SourceCache<com.dornetor.tvaddict.tvdbv2.episode.Episode>> seriesResultWrapper,
      Provider<SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> listResultWrapper,
      Provider<TvdbEpisodeMapper> mapper, Provider<CacheEpisodeMapper> cacheEpisodeMapper, Provider<EpisodeDao> episodeDao,
      Provider<Logger> logger, Provider<io.reactivex.Scheduler> apiClient, Provider<app.scheduler.SchedulerProvider> schedulerProvider,
      Provider<ValidityStore> validityStore, Provider<SearchRepository> searchRepository,
      Provider<SeriesDataSource<Episode>> seriesResultProvider,
      Provider<SeriesDataSource<List<Episode>>> listResultProvider) {
    // The argument order must match the EpisodeCacheRepository constructor, and the parameter
    // names here differ from the field names (the Scheduler arrives as apiClient), so match by
    // type and position. If any provider throws in get, the exception propagates and no repository
    // is built.
    return new EpisodeCacheRepository(episodeService.get(), seriesResultWrapper.get(), listResultWrapper.get(), mapper.get(), cacheEpisodeMapper.get(), episodeDao.get(), logger.get(), apiClient.get(), schedulerProvider.get(), validityStore.get(), searchRepository.get(), seriesResultProvider.get(), listResultProvider.get());
  }
}
