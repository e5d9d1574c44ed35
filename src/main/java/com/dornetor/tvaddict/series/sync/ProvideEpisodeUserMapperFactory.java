/*
 * Adapts ModuleProviders.provideEpisodeUserMapper to the injection Factory interface. get calls
 * provide, which calls provideChecked; that method throws NullPointerException on a null result
 * and otherwise returns the mapper.
 */
package com.dornetor.tvaddict.series.sync;

public final class ProvideEpisodeUserMapperFactory implements dagger.internal.Factory<EpisodeUserMapper> {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final ProvideEpisodeUserMapperFactory instance = new ProvideEpisodeUserMapperFactory();

  public static ProvideEpisodeUserMapperFactory getInstance() {
    return instance;
  }

  public static EpisodeUserMapper provide() {
    return provideChecked();
  }

  public static EpisodeUserMapper provideChecked() {
    EpisodeUserMapper proxyResult = ModuleProviders.provideEpisodeUserMapper();
    dagger.internal.Preconditions.checkNotNull(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (EpisodeUserMapper) proxyResult;
  }

  @Override
  public EpisodeUserMapper get() {
    return provide();
  }
}
