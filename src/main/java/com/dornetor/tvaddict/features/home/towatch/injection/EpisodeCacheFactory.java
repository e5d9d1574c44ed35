/*
 * Dagger factory that builds a new EpisodeCache, with its own subjects and an empty map, on every
 * get(); create() returns one shared factory.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;

public final class EpisodeCacheFactory implements Factory<EpisodeCache> {
  private static final EpisodeCacheFactory INSTANCE = new EpisodeCacheFactory();

  public static EpisodeCacheFactory create() {
    return INSTANCE;
  }

  public static EpisodeCache newInstance() {
    return new EpisodeCache();
  }

  @Override
  public EpisodeCache get() {
    return newInstance();
  }
}
