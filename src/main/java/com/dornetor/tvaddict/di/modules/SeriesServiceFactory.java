package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.cache.validation.ValidityStore;
import com.dornetor.tvaddict.logging.Logger;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds a SeasonsRepository from seven injected dependencies; each get() returns a new
 * repository.
 */
public final class SeriesServiceFactory implements b_2<SeasonsRepository> {
  private final a_2<Logger> settings;

  private final a_2<SeriesService> configProvider;

  private final a_2<SeriesDao> cacheProvider;

  private final a_2<SourceLoader> seriesApi;

  private final a_2<ReviewStore> episodesProvider;

  private final a_2<ValidityStore> networkClient;

  private final a_2<f.a.p> mainScheduler;

  /**
   * Only stores the arguments; none of them has get() called until get() or provide runs.
   */
  public SeriesServiceFactory(a_2<Logger> settings, a_2<SeriesService> configProvider, a_2<SeriesDao> cacheProvider, a_2<SourceLoader> seriesApi, a_2<ReviewStore> episodesProvider, a_2<ValidityStore> networkClient, a_2<f.a.p> mainScheduler) {
    this.settings = settings;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.seriesApi = seriesApi;
    this.episodesProvider = episodesProvider;
    this.networkClient = networkClient;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public SeasonsRepository get() {
    return provide(settings, configProvider, cacheProvider, seriesApi, episodesProvider, networkClient, mainScheduler);
  }

  public static SeriesServiceFactory create(a_2<Logger> settings, a_2<SeriesService> configProvider, a_2<SeriesDao> cacheProvider, a_2<SourceLoader> seriesApi, a_2<ReviewStore> episodesProvider, a_2<ValidityStore> networkClient, a_2<f.a.p> mainScheduler) {
    return new SeriesServiceFactory(settings, configProvider, cacheProvider, seriesApi, episodesProvider, networkClient, mainScheduler);
  }

  /** Proxies {@link SeasonsRepository#SeasonsRepository} */
  public static SeasonsRepository provide(a_2<Logger> settings, a_2<SeriesService> configProvider, a_2<SeriesDao> cacheProvider, a_2<SourceLoader> seriesApi, a_2<ReviewStore> episodesProvider, a_2<ValidityStore> networkClient, a_2<f.a.p> mainScheduler) {
    // Argument order must match the SeasonsRepository constructor's parameters. Each dependency's
    // get() runs once per repository built.
    return new SeasonsRepository(settings.get(), configProvider.get(), cacheProvider.get(), seriesApi.get(), episodesProvider.get(), networkClient.get(), mainScheduler.get());
  }
}
