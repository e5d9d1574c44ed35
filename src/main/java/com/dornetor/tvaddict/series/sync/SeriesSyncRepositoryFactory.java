package com.dornetor.tvaddict.series.sync;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;

/**
 * Holds providers, not values, so each get() asks every provider again and builds a new
 * SeriesSyncRepository. Nothing is cached here.
 */
public final class SeriesSyncRepositoryFactory implements e.c.b_2<SeriesSyncRepository> {
  private final g.a.a_2<RemoteDataSource> remoteDataSource;

  private final g.a.a_2<SearchRepository> searchRepository;

  private final g.a.a_2<com.dornetor.tvaddict.data.image.ImageProvider> imageProvider;

  private final g.a.a_2<SeriesUserMapper> seriesUserMapper;

  private final g.a.a_2<com.dornetor.tvaddict.logging.Logger> logger;

  private final g.a.a_2<EpisodeApi> episodeApi;

  private final g.a.a_2<EpisodeUserMapper> episodeUserMapper;

  private final g.a.a_2<com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger> seriesMapMerger;

  /**
   * apiClient and secondApiClient share type f.a.p, so only their position tells them apart and
   * the compiler cannot catch a swap.
   */
  private final g.a.a_2<f.a.p> apiClient;

  private final g.a.a_2<f.a.p> secondApiClient;

  public SeriesSyncRepositoryFactory(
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

  public static SeriesSyncRepositoryFactory create(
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
   * Calls the SeriesSyncRepository constructor directly, keeping apiClient before secondApiClient.
   * ModuleProviders.provideSeriesSyncRepository swaps those two, so this factory and
   * ProvideSeriesSyncRepositoryFactory fill the repository's client slots in opposite order.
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

  /**
   * Resolves all ten providers on each call.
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
