package com.dornetor.tvaddict.features.home.towatch.injection;

import e.c.b_2;
import e.c.c_2;

import g.a.a_2;

public final class EpisodeSinkFactory implements b_2<UnwatchedEpisodesSource> {
  private final a_2<EpisodeCache> episodeCache;

  public EpisodeSinkFactory(a_2<EpisodeCache> episodeCache) {
    this.episodeCache = episodeCache;
  }

  public static EpisodeSinkFactory create(a_2<EpisodeCache> episodeCache) {
    return new EpisodeSinkFactory(episodeCache);
  }

  /**
   * Calls episodeCache.get() each time. This source sees writes only if the provider hands the
   * writer the same EpisodeCache.
   */
  public static UnwatchedEpisodesSource newInstance(a_2<EpisodeCache> episodeCache) {
    return proxyProvideUnwatchedEpisodesSource(episodeCache.get());
  }

  public static UnwatchedEpisodesSource proxyProvideUnwatchedEpisodesSource(EpisodeCache episodeCache) {
    return c_2.a(ToWatchModule.provideUnwatchedEpisodesSource(episodeCache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnwatchedEpisodesSource get() {
    return newInstance(episodeCache);
  }
}
