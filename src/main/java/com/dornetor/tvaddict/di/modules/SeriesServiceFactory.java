/*
 * Dagger factory that assembles a SeasonsRepository from seven injected dependencies. The
 * providers are stored untouched and resolved only inside provide(), which every get() call
 * reaches. Each call therefore builds a new SeasonsRepository from the values the providers
 * currently return.
 */
package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.cache.validation.ValidityStore;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesServiceFactory implements Factory<SeasonsRepository> {
  private final Provider<Logger> settings;

  /**
   * configProvider supplies the SeriesService, seriesApi the SourceLoader, episodesProvider the
   * ReviewStore, networkClient the ValidityStore and settings the Logger; the names do not
   * describe the types.
   */
  private final Provider<SeriesService> configProvider;

  private final Provider<SeriesDao> cacheProvider;

  private final Provider<SourceLoader> seriesApi;

  private final Provider<ReviewStore> episodesProvider;

  private final Provider<ValidityStore> networkClient;

  /**
   * Only one scheduler is injected here, and it is passed last to the SeasonsRepository
   * constructor.
   */
  private final Provider<io.reactivex.Scheduler> mainScheduler;

  public SeriesServiceFactory(Provider<Logger> settings, Provider<SeriesService> configProvider, Provider<SeriesDao> cacheProvider, Provider<SourceLoader> seriesApi, Provider<ReviewStore> episodesProvider, Provider<ValidityStore> networkClient, Provider<io.reactivex.Scheduler> mainScheduler) {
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

  /**
   * Pass-through static constructor; its argument order matches the instance constructor's.
   */
  public static SeriesServiceFactory create(Provider<Logger> settings, Provider<SeriesService> configProvider, Provider<SeriesDao> cacheProvider, Provider<SourceLoader> seriesApi, Provider<ReviewStore> episodesProvider, Provider<ValidityStore> networkClient, Provider<io.reactivex.Scheduler> mainScheduler) {
    return new SeriesServiceFactory(settings, configProvider, cacheProvider, seriesApi, episodesProvider, networkClient, mainScheduler);
  }

  /** Proxies {@link SeasonsRepository#SeasonsRepository} */
  public static SeasonsRepository provide(Provider<Logger> settings, Provider<SeriesService> configProvider, Provider<SeriesDao> cacheProvider, Provider<SourceLoader> seriesApi, Provider<ReviewStore> episodesProvider, Provider<ValidityStore> networkClient, Provider<io.reactivex.Scheduler> mainScheduler) {
    // Each provider's get() runs once per call, left to right, and the results go into the
    // SeasonsRepository constructor in exactly this parameter order.
    return new SeasonsRepository(settings.get(), configProvider.get(), cacheProvider.get(), seriesApi.get(), episodesProvider.get(), networkClient.get(), mainScheduler.get());
  }
}
