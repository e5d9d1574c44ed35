package com.dornetor.tvaddict.features.home.towatch.injection;

import e.c.b_2;

/**
 * create() always returns the shared factory, but get() builds a new EpisodeCache on each call.
 */
public final class EpisodeCacheFactory implements b_2<EpisodeCache> {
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
