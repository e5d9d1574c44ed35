package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.schedulers.SeriesCache;
import com.dornetor.tvaddict.cache.validation.ValidityStore;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds a SeriesRetrieverImpl from ten injected dependencies; every get() creates a fresh
 * retriever.
 */
public final class SeriesRepositoryFactory implements b_2<SeriesRetrieverImpl> {
  private final a_2<Logger> settings;

  private final a_2<SeriesCache<Series>> showProvider;

  private final a_2<SeriesDao> cacheProvider;

  private final a_2<RemoteDataSource> database;

  private final a_2<CachedToSeriesMapper> episodesApi;

  private final a_2<SeriesMapper> responseProvider;

  private final a_2<SeriesCacheMapper> mapper;

  private final a_2<ValidityStore> networkClient;

  private final a_2<f.a.p> ioScheduler;

  private final a_2<f.a.p> mainScheduler;

  /**
   * Only stores the arguments; none of them has get() called until get() or provide runs.
   */
  public SeriesRepositoryFactory(a_2<Logger> settings, a_2<SeriesCache<Series>> showProvider, a_2<SeriesDao> cacheProvider, a_2<RemoteDataSource> database, a_2<CachedToSeriesMapper> episodesApi, a_2<SeriesMapper> responseProvider, a_2<SeriesCacheMapper> mapper, a_2<ValidityStore> networkClient, a_2<f.a.p> ioScheduler, a_2<f.a.p> mainScheduler) {
    this.settings = settings;
    this.showProvider = showProvider;
    this.cacheProvider = cacheProvider;
    this.database = database;
    this.episodesApi = episodesApi;
    this.responseProvider = responseProvider;
    this.mapper = mapper;
    this.networkClient = networkClient;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public SeriesRetrieverImpl get() {
    // Delegates to the static provide so both paths build the retriever the same way.
    return provide(settings, showProvider, cacheProvider, database, episodesApi, responseProvider, mapper, networkClient, ioScheduler, mainScheduler);
  }

  public static SeriesRepositoryFactory create(a_2<Logger> settings, a_2<SeriesCache<Series>> showProvider, a_2<SeriesDao> cacheProvider, a_2<RemoteDataSource> database, a_2<CachedToSeriesMapper> episodesApi, a_2<SeriesMapper> responseProvider, a_2<SeriesCacheMapper> mapper, a_2<ValidityStore> networkClient, a_2<f.a.p> ioScheduler, a_2<f.a.p> mainScheduler) {
    return new SeriesRepositoryFactory(settings, showProvider, cacheProvider, database, episodesApi, responseProvider, mapper, networkClient, ioScheduler, mainScheduler);
  }

  /** Proxies {@link SeriesRetrieverImpl#SeriesRetrieverImpl} */
  public static SeriesRetrieverImpl provide(a_2<Logger> settings, a_2<SeriesCache<Series>> showProvider, a_2<SeriesDao> cacheProvider, a_2<RemoteDataSource> database, a_2<CachedToSeriesMapper> episodesApi, a_2<SeriesMapper> responseProvider, a_2<SeriesCacheMapper> mapper, a_2<ValidityStore> networkClient, a_2<f.a.p> ioScheduler, a_2<f.a.p> mainScheduler) {
    // Argument order must match the SeriesRetrieverImpl constructor. ioScheduler and mainScheduler
    // share a type, so swapping them still compiles but gives each scheduler the other's role.
    return new SeriesRetrieverImpl(settings.get(), showProvider.get(), cacheProvider.get(), database.get(), episodesApi.get(), responseProvider.get(), mapper.get(), networkClient.get(), ioScheduler.get(), mainScheduler.get());
  }
}
