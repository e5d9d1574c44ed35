/*
 * A Dagger factory that hands out the ImageDao by asking the database provider for the database on
 * every get.
 */
package com.dornetor.tvaddict.core.data.cache;

import com.dornetor.tvaddict.core.data.cache.image.ImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The ImageDao of the series cache database.
 */
public final class ImageDaoFactory implements Factory<ImageDao> {
  private final Provider<SeriesDatabase> databaseProvider;

  /**
   * Private; instances come only from create.
   */
  private ImageDaoFactory(Provider<SeriesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static ImageDaoFactory create(Provider<SeriesDatabase> databaseProvider) {
    return new ImageDaoFactory(databaseProvider);
  }

  @Override
  public ImageDao get() {
    // Nothing is kept here: every get calls the provider again, and whether that returns one
    // shared database depends on the provider.
    return databaseProvider.get().cachedImagesDao();
  }
}
