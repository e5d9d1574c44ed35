package com.dornetor.tvaddict.series.sync;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;

/**
 * Builds through ModuleProviders rather than the constructor. The repository therefore receives
 * secondApiClient in the apiClient position and apiClient in the second.
 */
public final class ProvideSeriesSyncRepositoryFactory implements e.c.b_2<SeriesSyncRepository> {
  private final g.a.a_2<RemoteDataSource> remoteDataSource;

  private final g.a.a_2<SearchRepository> searchRepository;

  private final g.a.a_2<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider;

  private final g.a.a_2<SeriesUserMapper> seriesUserMapper;

  private final g.a.a_2<com.dornetor.tvaddict.logging.Logger> logger;

  private final g.a.a_2<EpisodeApi> episodeApi;

  private final g.a.a_2<EpisodeUserMapper> episodeUserMapper;

  private final g.a.a_2<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger;

  /**
   * Both clients have type f.a.p, so only their position separates them.
   */
  private final g.a.a_2<f.a.p> apiClient;

  private final g.a.a_2<f.a.p> secondApiClient;

  public ProvideSeriesSyncRepositoryFactory(
      g.a.a_2<RemoteDataSource> remoteDataSource,
      g.a.a_2<SearchRepository> searchRepository,
      g.a.a_2<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider,
      g.a.a_2<SeriesUserMapper> seriesUserMapper,
      g.a.a_2<com.dornetor.tvaddict.logging.Logger> logger,
      g.a.a_2<EpisodeApi> episodeApi,
      g.a.a_2<EpisodeUserMapper> episodeUserMapper,
      g.a.a_2<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger,
      g.a.a_2<f.a.p> apiClient,
      g.a.a_2<f.a.p> secondApiClient) {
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

  public static ProvideSeriesSyncRepositoryFactory create(
      g.a.a_2<RemoteDataSource> remoteDataSource,
      g.a.a_2<SearchRepository> searchRepository,
      g.a.a_2<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider,
      g.a.a_2<SeriesUserMapper> seriesUserMapper,
      g.a.a_2<com.dornetor.tvaddict.logging.Logger> logger,
      g.a.a_2<EpisodeApi> episodeApi,
      g.a.a_2<EpisodeUserMapper> episodeUserMapper,
      g.a.a_2<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger,
      g.a.a_2<f.a.p> apiClient,
      g.a.a_2<f.a.p> secondApiClient) {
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
   * Resolves each provider once per call, in declaration order, and passes the ten values on
   * unchanged.
   */
  public static SeriesSyncRepository newRepository(
      g.a.a_2<RemoteDataSource> remoteDataSource,
      g.a.a_2<SearchRepository> searchRepository,
      g.a.a_2<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider,
      g.a.a_2<SeriesUserMapper> seriesUserMapper,
      g.a.a_2<com.dornetor.tvaddict.logging.Logger> logger,
      g.a.a_2<EpisodeApi> episodeApi,
      g.a.a_2<EpisodeUserMapper> episodeUserMapper,
      g.a.a_2<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger,
      g.a.a_2<f.a.p> apiClient,
      g.a.a_2<f.a.p> secondApiClient) {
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
   * Keep apiClient before secondApiClient here. The swap happens only inside ModuleProviders, and
   * reordering at this level as well would cancel it.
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
      f.a.p apiClient,
      f.a.p secondApiClient) {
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
    e.c.c_2.a(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (SeriesSyncRepository) proxyResult;
  }

  /**
   * No caching: each call resolves all ten providers and creates a new repository.
   */
  @Override
  public SeriesSyncRepository get() {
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
