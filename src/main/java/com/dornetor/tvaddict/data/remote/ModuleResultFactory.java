/*
 * Supplies the remote source for a single tvdbv2 episode, the single-item counterpart of
 * ListResultProviderFactory: get resolves the EpisodeService and calls provideEpisodeSource on the
 * stored EpisodeModule.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.schedulers.SourceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleResultFactory implements Factory<SourceApi<com.dornetor.tvaddict.tvdbv2.episode.Episode>> {
  private final EpisodeModule module;

  private final Provider<EpisodeService> provider;

  public ModuleResultFactory(EpisodeModule module, Provider<EpisodeService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SourceApi<com.dornetor.tvaddict.tvdbv2.episode.Episode> get() {
    return provideFromProvider(module, provider);
  }

  public static ModuleResultFactory create(EpisodeModule module,
      Provider<EpisodeService> provider) {
    return new ModuleResultFactory(module, provider);
  }

  public static SourceApi<com.dornetor.tvaddict.tvdbv2.episode.Episode> provideFromProvider(EpisodeModule module,
      Provider<EpisodeService> provider) {
    // The EpisodeService provider is resolved here on every call, while the module stays the
    // instance given to the constructor.
    return provideResult(module, provider.get());
  }

  public static SourceApi<com.dornetor.tvaddict.tvdbv2.episode.Episode> provideResult(EpisodeModule module,
      EpisodeService episodeService) {
    // A null result from the module method fails fast here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideEpisodeSource(episodeService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
