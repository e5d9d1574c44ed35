/*
 * Dagger factory that assembles a SeriesRetrieverImpl from ten injected dependencies. The
 * constructor only stores the providers and resolves nothing. Each get() goes through provide(),
 * which calls get() on every provider and passes the results positionally to the
 * SeriesRetrieverImpl constructor, so every call builds a new object. Whether the dependencies
 * themselves are shared depends on what each provider returns.
 */
package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.schedulers.SeriesCache;
import com.dornetor.tvaddict.cache.validation.ValidityStore;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesRepositoryFactory implements Factory<SeriesRetrieverImpl> {
  /**
   * Field names do not follow their types: settings supplies the Logger, database the
   * RemoteDataSource, episodesApi the CachedToSeriesMapper, responseProvider the SeriesMapper and
   * networkClient the ValidityStore.
   */
  private final Provider<Logger> settings;

  private final Provider<SeriesCache<Series>> showProvider;

  private final Provider<SeriesDao> cacheProvider;

  private final Provider<RemoteDataSource> database;

  private final Provider<CachedToSeriesMapper> episodesApi;

  private final Provider<SeriesMapper> responseProvider;

  private final Provider<SeriesCacheMapper> mapper;

  private final Provider<ValidityStore> networkClient;

  /**
   * The two scheduler providers share a type, so only argument position tells them apart;
   * ioScheduler must stay ninth and mainScheduler tenth everywhere, since a swap still compiles.
   */
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  private final Provider<io.reactivex.Scheduler> mainScheduler;

  public SeriesRepositoryFactory(Provider<Logger> settings, Provider<SeriesCache<Series>> showProvider, Provider<SeriesDao> cacheProvider, Provider<RemoteDataSource> database, Provider<CachedToSeriesMapper> episodesApi, Provider<SeriesMapper> responseProvider, Provider<SeriesCacheMapper> mapper, Provider<ValidityStore> networkClient, Provider<io.reactivex.Scheduler> ioScheduler, Provider<io.reactivex.Scheduler> mainScheduler) {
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
    return provide(settings, showProvider, cacheProvider, database, episodesApi, responseProvider, mapper, networkClient, ioScheduler, mainScheduler);
  }

  /**
   * Static entry point for creating the factory; the parameters pass straight through in the same
   * order as the constructor's.
   */
  public static SeriesRepositoryFactory create(Provider<Logger> settings, Provider<SeriesCache<Series>> showProvider, Provider<SeriesDao> cacheProvider, Provider<RemoteDataSource> database, Provider<CachedToSeriesMapper> episodesApi, Provider<SeriesMapper> responseProvider, Provider<SeriesCacheMapper> mapper, Provider<ValidityStore> networkClient, Provider<io.reactivex.Scheduler> ioScheduler, Provider<io.reactivex.Scheduler> mainScheduler) {
    return new SeriesRepositoryFactory(settings, showProvider, cacheProvider, database, episodesApi, responseProvider, mapper, networkClient, ioScheduler, mainScheduler);
  }

  /** Proxies {@link SeriesRetrieverImpl#SeriesRetrieverImpl} */
  public static SeriesRetrieverImpl provide(Provider<Logger> settings, Provider<SeriesCache<Series>> showProvider, Provider<SeriesDao> cacheProvider, Provider<RemoteDataSource> database, Provider<CachedToSeriesMapper> episodesApi, Provider<SeriesMapper> responseProvider, Provider<SeriesCacheMapper> mapper, Provider<ValidityStore> networkClient, Provider<io.reactivex.Scheduler> ioScheduler, Provider<io.reactivex.Scheduler> mainScheduler) {
    // Each provider's get() is called exactly once per call, left to right, so each resulting
    // SeriesRetrieverImpl receives whatever each provider returns at that moment.
    return new SeriesRetrieverImpl(settings.get(), showProvider.get(), cacheProvider.get(), database.get(), episodesApi.get(), responseProvider.get(), mapper.get(), networkClient.get(), ioScheduler.get(), mainScheduler.get());
  }
}
