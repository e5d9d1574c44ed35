/*
 * A Dagger factory that hands out the EpisodeDao by asking the database provider for the database
 * on every get.
 */
package com.dornetor.tvaddict.core.data.cache;

import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The EpisodeDao of the series cache database.
 */
public final class EpisodeDaoFactory implements Factory<EpisodeDao> {
  private final Provider<SeriesDatabase> databaseProvider;

  /**
   * Private; instances come only from create.
   */
  private EpisodeDaoFactory(Provider<SeriesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static EpisodeDaoFactory create(Provider<SeriesDatabase> databaseProvider) {
    return new EpisodeDaoFactory(databaseProvider);
  }

  @Override
  public EpisodeDao get() {
    // Nothing is kept here: every get calls the provider again, and whether that returns one
    // shared database depends on the provider.
    return databaseProvider.get().cachedEpisodesDao();
  }
}
