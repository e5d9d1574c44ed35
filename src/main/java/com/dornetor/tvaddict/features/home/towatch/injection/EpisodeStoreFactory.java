/*
 * Dagger factory giving the UnwatchedEpisodesWriter side of an EpisodeCache. Each get() takes a
 * cache from its provider and hands it through ToWatchModule.provideUnwatchedEpisodesWriter, which
 * returns that same object as the writer interface.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpisodeStoreFactory implements Factory<UnwatchedEpisodesWriter> {
  private final Provider<EpisodeCache> episodeCache;

  public EpisodeStoreFactory(Provider<EpisodeCache> episodeCache) {
    this.episodeCache = episodeCache;
  }

  public static EpisodeStoreFactory create(Provider<EpisodeCache> episodeCache) {
    return new EpisodeStoreFactory(episodeCache);
  }

  public static UnwatchedEpisodesWriter newInstance(Provider<EpisodeCache> episodeCache) {
    return proxyProvideUnwatchedEpisodesWriter(episodeCache.get());
  }

  public static UnwatchedEpisodesWriter proxyProvideUnwatchedEpisodesWriter(EpisodeCache episodeCache) {
    // checkNotNull throws a NullPointerException with this message on a null result. The module
    // returns its argument unchanged, so only a null from the cache provider triggers it.
    return Preconditions.checkNotNull(ToWatchModule.provideUnwatchedEpisodesWriter(episodeCache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnwatchedEpisodesWriter get() {
    return newInstance(episodeCache);
  }
}
