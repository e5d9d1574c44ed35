/*
 * Hands out new SeriesUserMapper objects for injection. The factory is one shared instance, and
 * get simply delegates to create, which caches nothing.
 */
package com.dornetor.tvaddict.series.sync;

public final class SeriesUserMapperFactory implements dagger.internal.Factory<SeriesUserMapper> {
  private static final SeriesUserMapperFactory instance = new SeriesUserMapperFactory();

  public static SeriesUserMapperFactory getInstance() {
    return instance;
  }

  public static SeriesUserMapper create() {
    return new SeriesUserMapper();
  }

  @Override
  public SeriesUserMapper get() {
    return create();
  }
}
