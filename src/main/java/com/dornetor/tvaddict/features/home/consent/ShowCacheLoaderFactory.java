package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;

import g.a.a_2;

/**
 * Builds a new ShowCacheLoader on every get(), resolving both providers each time.
 */
public final class ShowCacheLoaderFactory implements e.c.b_2<ShowCacheLoader> {
  private final a_2<SeriesDao> seriesDaoProvider;

  private final a_2<d.b.a.d.a_2> schedulerProvider;

  public ShowCacheLoaderFactory(a_2<SeriesDao> seriesDaoProvider,
      a_2<d.b.a.d.a_2> schedulerProvider) {
    this.seriesDaoProvider = seriesDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ShowCacheLoaderFactory create(a_2<SeriesDao> seriesDaoProvider,
      a_2<d.b.a.d.a_2> schedulerProvider) {
    return new ShowCacheLoaderFactory(seriesDaoProvider, schedulerProvider);
  }

  public static ShowCacheLoader newInstance(a_2<SeriesDao> seriesDaoProvider,
      a_2<d.b.a.d.a_2> schedulerProvider) {
    // The scheduler value is passed to ShowCacheLoader's api parameter, which is declared with a
    // different type. The two types must stay assignment-compatible for this to compile.
    return new ShowCacheLoader(seriesDaoProvider.get(), schedulerProvider.get());
  }

  @Override
  public ShowCacheLoader get() {
    return newInstance(seriesDaoProvider, schedulerProvider);
  }
}
