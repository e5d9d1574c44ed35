/*
 * Supplies an EpisodeApi from the held module's provideEpisodeApi, which takes no arguments; get()
 * and the static proxy make the same call, repeated on every request with nothing cached, and a
 * null return fails the non-null check.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.api.episode.EpisodeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiskCacheFactory implements Factory<EpisodeApi> {
  private final AppModule module;

  public DiskCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EpisodeApi get() {
    return proxyProvideEpisodeApi(module);
  }

  public static DiskCacheFactory create(AppModule module) {
    return new DiskCacheFactory(module);
  }

  public static EpisodeApi proxyProvideEpisodeApi(AppModule instance) {
    return provideEpisodeApi(instance);
  }

  public static EpisodeApi provideEpisodeApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideEpisodeApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
