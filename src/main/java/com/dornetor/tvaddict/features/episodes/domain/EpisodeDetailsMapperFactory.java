/*
 * Supplies EpisodeDetailsMapper instances for injection through the shared INSTANCE, which needs
 * no dependencies.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class EpisodeDetailsMapperFactory implements Factory<EpisodeDetailsMapper> {
  @Override
  public EpisodeDetailsMapper get() {
    return newInstance();
  }

  private static final EpisodeDetailsMapperFactory INSTANCE = new EpisodeDetailsMapperFactory();

  public static EpisodeDetailsMapperFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Returns a new mapper each time; the mapper holds no state, so separate instances behave the
   * same.
   */
  public static EpisodeDetailsMapper newInstance() {
    return new EpisodeDetailsMapper();
  }
}
