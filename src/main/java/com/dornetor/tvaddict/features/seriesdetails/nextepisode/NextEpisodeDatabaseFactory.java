package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.di3.RemoteDataSource;

import e.c.b_2;

import g.a.a_2;

/**
 * Despite its name, this factory produces a FavouriteSeriesUpdater, built from a single
 * RemoteDataSource on every get() call.
 */
public final class NextEpisodeDatabaseFactory implements b_2<FavouriteSeriesUpdater> {
  private final a_2<RemoteDataSource> databaseProvider;

  public NextEpisodeDatabaseFactory(a_2<RemoteDataSource> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static NextEpisodeDatabaseFactory create(
      a_2<RemoteDataSource> databaseProvider) {
    return new NextEpisodeDatabaseFactory(databaseProvider);
  }

  public static FavouriteSeriesUpdater newInstance(a_2<RemoteDataSource> databaseProvider) {
    return new FavouriteSeriesUpdater(databaseProvider.get());
  }

  @Override
  public FavouriteSeriesUpdater get() {
    return newInstance(databaseProvider);
  }
}
