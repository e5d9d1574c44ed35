/*
 * Supplies EpisodeInformationMapper instances for injection through the shared INSTANCE, which
 * needs no dependencies.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class EpisodeInformationMapperFactory implements Factory<EpisodeInformationMapper> {
  @Override
  public EpisodeInformationMapper get() {
    return newInstance();
  }

  private static final EpisodeInformationMapperFactory INSTANCE = new EpisodeInformationMapperFactory();

  public static EpisodeInformationMapperFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Creates a fresh mapper per call through the public no-argument constructor; the mapper keeps
   * no fields.
   */
  public static EpisodeInformationMapper newInstance() {
    return new EpisodeInformationMapper();
  }
}
