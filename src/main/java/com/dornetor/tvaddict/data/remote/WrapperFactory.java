/*
 * Exposes the EpisodeCacheRepository as the EpisodeApi binding: get resolves the repository and
 * returns that same instance. Callers of EpisodeApi and of the repository therefore share whatever
 * object the provider supplies.
 */
package com.dornetor.tvaddict.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WrapperFactory implements Factory<EpisodeApi> {
  private final Provider<EpisodeCacheRepository> source;

  public WrapperFactory(Provider<EpisodeCacheRepository> source) {
    this.source = source;
  }

  @Override
  public EpisodeApi get() {
    return provideFromProvider(source);
  }

  public static WrapperFactory create(Provider<EpisodeCacheRepository> source) {
    return new WrapperFactory(source);
  }

  public static EpisodeApi provideFromProvider(Provider<EpisodeCacheRepository> source) {
    return provideService(source.get());
  }

  public static EpisodeApi provideService(EpisodeCacheRepository source) {
    // The repository goes to EpisodeModule.upcast before the null check, and the object returned
    // below is source itself.
    EpisodeModule.upcast(source);
    return Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
  }
}
