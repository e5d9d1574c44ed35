/*
 * Dagger Factory that builds a new ShowCacheLoader on each get() from a SeriesDao and a
 * SchedulerProvider, both taken from their Providers at call time rather than at construction.
 */
package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;

import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class ShowCacheLoaderFactory implements dagger.internal.Factory<ShowCacheLoader> {
  private final Provider<SeriesDao> seriesDaoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ShowCacheLoaderFactory(Provider<SeriesDao> seriesDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.seriesDaoProvider = seriesDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ShowCacheLoaderFactory create(Provider<SeriesDao> seriesDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ShowCacheLoaderFactory(seriesDaoProvider, schedulerProvider);
  }

  public static ShowCacheLoader newInstance(Provider<SeriesDao> seriesDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The DAO is requested before the scheduler provider; if either Provider throws, no
    // ShowCacheLoader is created.
    return new ShowCacheLoader(seriesDaoProvider.get(), schedulerProvider.get());
  }

  @Override
  public ShowCacheLoader get() {
    return newInstance(seriesDaoProvider, schedulerProvider);
  }
}
