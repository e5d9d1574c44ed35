package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.schedulers.SourceCache;
import com.dornetor.tvaddict.tvdbv2.model.TvdbEpisode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Keeps the EpisodeModule instance because wrapEpisodeSource is an instance method, unlike the
 * static repository bindings.
 */
public final class EpisodeSourceProvider implements Factory<SourceCache<TvdbEpisode>> {
  private final EpisodeModule module;

  private final Provider<SourceApi<TvdbEpisode>> sourceProvider;

  public EpisodeSourceProvider(
      EpisodeModule module,
      Provider<SourceApi<TvdbEpisode>> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SourceCache<TvdbEpisode> get() {
    return proxyProvideEpisodeSource(module, sourceProvider);
  }

  public static EpisodeSourceProvider create(
      EpisodeModule module,
      Provider<SourceApi<TvdbEpisode>> sourceProvider) {
    return new EpisodeSourceProvider(module, sourceProvider);
  }

  public static SourceCache<TvdbEpisode> proxyProvideEpisodeSource(
      EpisodeModule instance,
      Provider<SourceApi<TvdbEpisode>> source) {
    // Each get() creates a new SourceCache wrapper around the source supplied by the provider.
    return wrapEpisodeSource(instance, source.get());
  }

  public static SourceCache<TvdbEpisode> wrapEpisodeSource(
      EpisodeModule instance,
      SourceApi<TvdbEpisode> source) {
    return Preconditions.checkNotNull(
        instance.wrapEpisodeSource(source),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
