/*
 * Supplies SeriesMapper objects: create returns one shared factory instance, and each get builds a
 * new mapper with the package-private constructor.
 */
package com.dornetor.tvaddict.di.modules;

import dagger.internal.Factory;

public final class SeriesMapperFactory implements Factory<SeriesMapper> {
  private static final SeriesMapperFactory INSTANCE = new SeriesMapperFactory();

  public static SeriesMapperFactory create() {
    return INSTANCE;
  }

  public static SeriesMapper newSeriesMapper() {
    return new SeriesMapper();
  }

  @Override
  public SeriesMapper get() {
    return newSeriesMapper();
  }
}
