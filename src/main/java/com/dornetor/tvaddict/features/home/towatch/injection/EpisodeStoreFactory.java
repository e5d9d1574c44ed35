package com.dornetor.tvaddict.features.home.towatch.injection;

import e.c.b_2;
import e.c.c_2;

import g.a.a_2;

public final class EpisodeStoreFactory implements b_2<UnwatchedEpisodesWriter> {
  private final a_2<EpisodeCache> episodeCache;

  public EpisodeStoreFactory(a_2<EpisodeCache> episodeCache) {
    this.episodeCache = episodeCache;
  }

  public static EpisodeStoreFactory create(a_2<EpisodeCache> episodeCache) {
    return new EpisodeStoreFactory(episodeCache);
  }

  /**
   * Calls episodeCache.get() each time. Whether this writer shares a cache with
   * EpisodeSinkFactory's source depends on that provider returning one instance.
   */
  public static UnwatchedEpisodesWriter newInstance(a_2<EpisodeCache> episodeCache) {
    return proxyProvideUnwatchedEpisodesWriter(episodeCache.get());
  }

  public static UnwatchedEpisodesWriter proxyProvideUnwatchedEpisodesWriter(EpisodeCache episodeCache) {
    return c_2.a(ToWatchModule.provideUnwatchedEpisodesWriter(episodeCache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnwatchedEpisodesWriter get() {
    return newInstance(episodeCache);
  }
}
