/*
 * Supplies EpisodeUserMapper objects for injection through one shared factory object; each get or
 * create call constructs a new mapper, and nothing is cached.
 */
package com.dornetor.tvaddict.series.sync;

public final class EpisodeUserMapperFactory implements dagger.internal.Factory<EpisodeUserMapper> {
  private static final EpisodeUserMapperFactory instance = new EpisodeUserMapperFactory();

  public static EpisodeUserMapperFactory getInstance() {
    return instance;
  }

  public static EpisodeUserMapper create() {
    return new EpisodeUserMapper();
  }

  @Override
  public EpisodeUserMapper get() {
    return create();
  }
}
