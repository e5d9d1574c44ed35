/*
 * Dagger-style factory that turns a RemoteDataSource provider into FavouriteSeriesUpdater
 * instances.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.di3.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextEpisodeDatabaseFactory implements Factory<FavouriteSeriesUpdater> {
  private final Provider<RemoteDataSource> databaseProvider;

  public NextEpisodeDatabaseFactory(Provider<RemoteDataSource> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static NextEpisodeDatabaseFactory create(
      Provider<RemoteDataSource> databaseProvider) {
    return new NextEpisodeDatabaseFactory(databaseProvider);
  }

  /**
   * Calls databaseProvider.get() on every invocation, so whether updaters share a data source
   * depends on how that provider is scoped.
   */
  public static FavouriteSeriesUpdater newInstance(Provider<RemoteDataSource> databaseProvider) {
    return new FavouriteSeriesUpdater(databaseProvider.get());
  }

  @Override
  public FavouriteSeriesUpdater get() {
    return newInstance(databaseProvider);
  }
}
