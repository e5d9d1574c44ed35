/*
 * Dagger factory that hands out a fresh SeriesCacheMapper on every get(); the factory itself has
 * no state, so the single shared INSTANCE serves all callers.
 */
package com.dornetor.tvaddict.di.modules;

import dagger.internal.Factory;

public final class SeriesMapperFactory2 implements Factory<SeriesCacheMapper> {
  private static final SeriesMapperFactory2 INSTANCE = new SeriesMapperFactory2();

  @Override
  public SeriesCacheMapper get() {
    return newMapper();
  }

  public static SeriesMapperFactory2 getInstance() {
    return INSTANCE;
  }

  /** Proxies {@link SeriesCacheMapper#SeriesCacheMapper} */
  public static SeriesCacheMapper newMapper() {
    return new SeriesCacheMapper();
  }
}
