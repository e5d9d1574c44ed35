/*
 * A Dagger factory that hands out the CacheDao by asking the database provider for the database on
 * every get.
 */
package com.dornetor.tvaddict.core.data.cache;

import com.dornetor.tvaddict.core.data.cache.validity.CacheDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The CacheDao of the series cache database.
 */
public final class CacheDaoFactory implements Factory<CacheDao> {
  private final Provider<SeriesDatabase> databaseProvider;

  /**
   * Private; instances come only from create.
   */
  private CacheDaoFactory(Provider<SeriesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static CacheDaoFactory create(Provider<SeriesDatabase> databaseProvider) {
    return new CacheDaoFactory(databaseProvider);
  }

  @Override
  public CacheDao get() {
    // Nothing is kept here: every get calls the provider again, and whether that returns one
    // shared database depends on the provider.
    return databaseProvider.get().cacheValidationDao();
  }
}
