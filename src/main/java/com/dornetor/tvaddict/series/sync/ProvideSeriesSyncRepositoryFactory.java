/*
 * Builds SeriesSyncRepository instances for injection by routing ten dependencies through
 * ModuleProviders.provideSeriesSyncRepository. The factory keeps one Provider per dependency. get
 * hands them to newRepository, which resolves each one and passes the values to
 * provideSeriesSyncRepository; that method calls ModuleProviders and rejects a null result. Every
 * Provider is resolved on every get call, so whether dependencies are shared or new depends on
 * those Providers, not on this class. The two Scheduler arguments travel in declared order here
 * and are reordered only inside ModuleProviders.
 */
package com.dornetor.tvaddict.series.sync;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;

public final class ProvideSeriesSyncRepositoryFactory implements dagger.internal.Factory<SeriesSyncRepository> {
  /**
   * Held as a Provider rather than a value, so the dependency is resolved each time get builds a
   * repository.
   */
  private final javax.inject.Provider<RemoteDataSource> remoteDataSource;

  private final javax.inject.Provider<SearchRepository> searchRepository;

  private final javax.inject.Provider<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider;

  private final javax.inject.Provider<SeriesUserMapper> seriesUserMapper;

  private final javax.inject.Provider<com.dornetor.tvaddict.logging.Logger> logger;

  private final javax.inject.Provider<EpisodeApi> episodeApi;

  private final javax.inject.Provider<EpisodeUserMapper> episodeUserMapper;

  private final javax.inject.Provider<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger;

  /**
   * Both clients have type io.reactivex.Scheduler, so only their position separates them.
   */
  private final javax.inject.Provider<io.reactivex.Scheduler> apiClient;

  /**
   * Resolved last in newRepository, after apiClient, and both reach ModuleProviders in that order.
   */
  private final javax.inject.Provider<io.reactivex.Scheduler> secondApiClient;

  /**
   * Only stores the Providers; none is resolved until get is called.
   */
  public ProvideSeriesSyncRepositoryFactory(
      javax.inject.Provider<RemoteDataSource> remoteDataSource,
      javax.inject.Provider<SearchRepository> searchRepository,
      javax.inject.Provider<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider,
      javax.inject.Provider<SeriesUserMapper> seriesUserMapper,
      javax.inject.Provider<com.dornetor.tvaddict.logging.Logger> logger,
      javax.inject.Provider<EpisodeApi> episodeApi,
      javax.inject.Provider<EpisodeUserMapper> episodeUserMapper,
      javax.inject.Provider<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger,
      javax.inject.Provider<io.reactivex.Scheduler> apiClient,
      javax.inject.Provider<io.reactivex.Scheduler> secondApiClient) {
    this.remoteDataSource = remoteDataSource;
    this.searchRepository = searchRepository;
    this.imageProvider = imageProvider;
    this.seriesUserMapper = seriesUserMapper;
    this.logger = logger;
    this.episodeApi = episodeApi;
    this.episodeUserMapper = episodeUserMapper;
    this.seriesMapMerger = seriesMapMerger;
    this.apiClient = apiClient;
    this.secondApiClient = secondApiClient;
  }

  /**
   * Static equivalent of the constructor with the same argument order, including apiClient before
   * secondApiClient.
   */
  public static ProvideSeriesSyncRepositoryFactory create(
      javax.inject.Provider<RemoteDataSource> remoteDataSource,
      javax.inject.Provider<SearchRepository> searchRepository,
      javax.inject.Provider<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider,
      javax.inject.Provider<SeriesUserMapper> seriesUserMapper,
      javax.inject.Provider<com.dornetor.tvaddict.logging.Logger> logger,
      javax.inject.Provider<EpisodeApi> episodeApi,
      javax.inject.Provider<EpisodeUserMapper> episodeUserMapper,
      javax.inject.Provider<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger,
      javax.inject.Provider<io.reactivex.Scheduler> apiClient,
      javax.inject.Provider<io.reactivex.Scheduler> secondApiClient) {
    return new ProvideSeriesSyncRepositoryFactory(
        remoteDataSource,
        searchRepository,
        imageProvider,
        seriesUserMapper,
        logger,
        episodeApi,
        episodeUserMapper,
        seriesMapMerger,
        apiClient,
        secondApiClient);
  }

  /**
   * Resolves each Provider once, left to right from remoteDataSource to secondApiClient, then
   * delegates to provideSeriesSyncRepository. If a Provider throws, construction stops there and
   * the later Providers are never resolved.
   */
  public static SeriesSyncRepository newRepository(
      javax.inject.Provider<RemoteDataSource> remoteDataSource,
      javax.inject.Provider<SearchRepository> searchRepository,
      javax.inject.Provider<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider,
      javax.inject.Provider<SeriesUserMapper> seriesUserMapper,
      javax.inject.Provider<com.dornetor.tvaddict.logging.Logger> logger,
      javax.inject.Provider<EpisodeApi> episodeApi,
      javax.inject.Provider<EpisodeUserMapper> episodeUserMapper,
      javax.inject.Provider<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger,
      javax.inject.Provider<io.reactivex.Scheduler> apiClient,
      javax.inject.Provider<io.reactivex.Scheduler> secondApiClient) {
    return provideSeriesSyncRepository(
        remoteDataSource.get(),
        searchRepository.get(),
        imageProvider.get(),
        seriesUserMapper.get(),
        logger.get(),
        episodeApi.get(),
        episodeUserMapper.get(),
        seriesMapMerger.get(),
        apiClient.get(),
        secondApiClient.get());
  }

  /**
   * Lets callers that already hold resolved values build the repository without Providers. The
   * result comes from ModuleProviders, where the two Schedulers go to the constructor in swapped
   * positions.
   */
  public static SeriesSyncRepository provideSeriesSyncRepository(
      RemoteDataSource remoteDataSource,
      SearchRepository searchRepository,
      com.dornetor.tvaddict.data.image.ImageProvider imageProvider,
      SeriesUserMapper seriesUserMapper,
      com.dornetor.tvaddict.logging.Logger logger,
      EpisodeApi episodeApi,
      EpisodeUserMapper episodeUserMapper,
      com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger seriesMapMerger,
      io.reactivex.Scheduler apiClient,
      io.reactivex.Scheduler secondApiClient) {
    SeriesSyncRepository proxyResult =  ModuleProviders.provideSeriesSyncRepository(
        remoteDataSource,
        searchRepository,
        imageProvider,
        seriesUserMapper,
        logger,
        episodeApi,
        episodeUserMapper,
        seriesMapMerger,
        apiClient,
        secondApiClient);
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if
    // ModuleProviders returned null, so a caller of this method never receives null.
    dagger.internal.Preconditions.checkNotNull(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (SeriesSyncRepository) proxyResult;
  }

  @Override
  public SeriesSyncRepository get() {
    // Each call builds a new repository through ModuleProviders; the factory itself caches
    // nothing.
    return newRepository(
        remoteDataSource,
        searchRepository,
        imageProvider,
        seriesUserMapper,
        logger,
        episodeApi,
        episodeUserMapper,
        seriesMapMerger,
        apiClient,
        secondApiClient);
  }
}
