/*
 * Dagger factory for a SourceCache of the remote tvdbv2 Episode. get() resolves a SourceApi from
 * the provider and hands it to the module's instance method wrapEpisodeSource, which wraps it in a
 * new SourceCache.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.schedulers.SourceCache;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EpisodeSourceProvider implements Factory<SourceCache<Episode>> {
  /**
   * Kept because wrapEpisodeSource is an instance method of EpisodeModule; a null module would
   * throw a NullPointerException on the first get().
   */
  private final EpisodeModule module;

  private final Provider<SourceApi<Episode>> sourceProvider;

  public EpisodeSourceProvider(
      EpisodeModule module,
      Provider<SourceApi<Episode>> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SourceCache<Episode> get() {
    return proxyProvideEpisodeSource(module, sourceProvider);
  }

  public static EpisodeSourceProvider create(
      EpisodeModule module,
      Provider<SourceApi<Episode>> sourceProvider) {
    return new EpisodeSourceProvider(module, sourceProvider);
  }

  public static SourceCache<Episode> proxyProvideEpisodeSource(
      EpisodeModule instance,
      Provider<SourceApi<Episode>> source) {
    return wrapEpisodeSource(instance, source.get());
  }

  public static SourceCache<Episode> wrapEpisodeSource(
      EpisodeModule instance,
      SourceApi<Episode> source) {
    // Guards the module result like the other factories do, throwing a NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(
        instance.wrapEpisodeSource(source),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
