/*
 * Lets Dagger build the Room series database: create keeps the Context provider, and every get
 * call takes a Context from it and builds a new database object.
 */
package com.dornetor.tvaddict.core.data.cache;

import android.content.Context;

import androidx.room.Room;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the series cache database ("CachedSeriesDatabase", the file the Koin database module
 * opens too). A schema change drops the cache, which is rebuilt from the series database.
 */
public final class SeriesDatabaseFactory implements Factory<SeriesDatabase> {
  private final Provider<Context> contextProvider;

  private SeriesDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SeriesDatabaseFactory create(Provider<Context> contextProvider) {
    return new SeriesDatabaseFactory(contextProvider);
  }

  @Override
  public SeriesDatabase get() {
    // A new instance comes back on every call, so sharing one database depends on the caller
    // holding on to it.
    return Room.databaseBuilder(contextProvider.get(), SeriesDatabase.class, "CachedSeriesDatabase")
        .fallbackToDestructiveMigration()
        .build();
  }
}
