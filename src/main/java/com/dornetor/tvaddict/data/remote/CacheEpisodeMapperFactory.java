/*
 * Dagger factory with no state for CacheEpisodeMapper. create() hands out one shared INSTANCE,
 * while each get() builds a new mapper because none is cached.
 */
package com.dornetor.tvaddict.data.remote;

import dagger.internal.Factory;

public final class CacheEpisodeMapperFactory implements Factory<CacheEpisodeMapper> {
  private static final CacheEpisodeMapperFactory INSTANCE = new CacheEpisodeMapperFactory();

  @Override
  public CacheEpisodeMapper get() {
    return newCacheEpisodeMapper();
  }

  public static CacheEpisodeMapperFactory create() {
    return INSTANCE;
  }

  public static CacheEpisodeMapper newCacheEpisodeMapper() {
    return new CacheEpisodeMapper();
  }
}
