/*
 * Supplies the remote source for lists of tvdbv2 episodes: get resolves the EpisodeService
 * provider and passes the service to provideEpisodeListSource on the EpisodeModule given at
 * construction. The module is held directly rather than through a Provider, so every get call uses
 * the same module object, while the service is fetched anew each time.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.schedulers.SourceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class ListResultProviderFactory implements Factory<SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> {
  private final EpisodeModule module;

  private final Provider<EpisodeService> provider;

  public ListResultProviderFactory(EpisodeModule module, Provider<EpisodeService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> get() {
    return provideFromProvider(module, provider);
  }

  public static ListResultProviderFactory create(EpisodeModule module,
      Provider<EpisodeService> provider) {
    return new ListResultProviderFactory(module, provider);
  }

  public static SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> provideFromProvider(EpisodeModule module,
      Provider<EpisodeService> provider) {
    return provideResult(module, provider.get());
  }

  public static SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> provideResult(EpisodeModule module,
      EpisodeService episodeService) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideEpisodeListSource(episodeService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
