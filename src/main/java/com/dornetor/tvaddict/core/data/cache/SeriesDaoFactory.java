/*
 * A Dagger factory that hands out the SeriesDao by asking the database provider for the database
 * on every get.
 */
package com.dornetor.tvaddict.core.data.cache;

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The SeriesDao of the series cache database.
 */
public final class SeriesDaoFactory implements Factory<SeriesDao> {
  private final Provider<SeriesDatabase> databaseProvider;

  /**
   * Private; instances come only from create.
   */
  private SeriesDaoFactory(Provider<SeriesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static SeriesDaoFactory create(Provider<SeriesDatabase> databaseProvider) {
    return new SeriesDaoFactory(databaseProvider);
  }

  @Override
  public SeriesDao get() {
    // Nothing is kept here: every get calls the provider again, and whether that returns one
    // shared database depends on the provider.
    return databaseProvider.get().cachedSeriesDao();
  }
}
