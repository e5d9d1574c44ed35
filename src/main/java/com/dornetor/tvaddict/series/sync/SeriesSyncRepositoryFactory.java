/*
 * Builds SeriesSyncRepository instances for injection by calling the constructor directly, without
 * ModuleProviders and without a null check. Ten Providers are stored at construction. Each get
 * resolves all of them in parameter order and passes the values to a new repository, so apiClient
 * fills the constructor's ninth position and secondApiClient the tenth. Whether the dependencies
 * are shared depends entirely on the Providers supplied.
 */
package com.dornetor.tvaddict.series.sync;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;

public final class SeriesSyncRepositoryFactory implements dagger.internal.Factory<SeriesSyncRepository> {
  /**
   * Each dependency is held as a Provider and resolved only inside newRepository.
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
   * apiClient and secondApiClient share type io.reactivex.Scheduler, so only their position tells them apart and
   * the compiler cannot catch a swap.
   */
  private final javax.inject.Provider<io.reactivex.Scheduler> apiClient;

  /**
   * Passed straight through as the last constructor argument; this class does no reordering.
   */
  private final javax.inject.Provider<io.reactivex.Scheduler> secondApiClient;

  /**
   * Keeps the Providers as given; none is called here.
   */
  public SeriesSyncRepositoryFactory(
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
    // Assignments only; no Provider is checked for null here, so a null Provider fails later when
    // newRepository calls get on it.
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
   * Static equivalent of the constructor, with identical parameter order.
   */
  public static SeriesSyncRepositoryFactory create(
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
    return new SeriesSyncRepositoryFactory(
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
   * Resolves the Providers left to right and constructs the repository. If any Provider throws, no
   * repository is built and the later Providers are not resolved. There is no null-result check,
   * since a constructor call cannot yield null.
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
    // The constructor receives resolved values, so the repository never holds the Providers
    // themselves.
    return new SeriesSyncRepository(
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

  @Override
  public SeriesSyncRepository get() {
    // Creates a new repository on every call; nothing is cached here.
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
