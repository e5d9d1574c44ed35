/*
 * Dagger factory giving the UnwatchedEpisodesSource side of an EpisodeCache. Each get() takes a
 * cache from its provider and passes it through ToWatchModule.provideUnwatchedEpisodesSource,
 * which returns the same object as that interface.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpisodeSinkFactory implements Factory<UnwatchedEpisodesSource> {
  private final Provider<EpisodeCache> episodeCache;

  public EpisodeSinkFactory(Provider<EpisodeCache> episodeCache) {
    this.episodeCache = episodeCache;
  }

  public static EpisodeSinkFactory create(Provider<EpisodeCache> episodeCache) {
    return new EpisodeSinkFactory(episodeCache);
  }

  public static UnwatchedEpisodesSource newInstance(Provider<EpisodeCache> episodeCache) {
    return proxyProvideUnwatchedEpisodesSource(episodeCache.get());
  }

  public static UnwatchedEpisodesSource proxyProvideUnwatchedEpisodesSource(EpisodeCache episodeCache) {
    // checkNotNull throws a NullPointerException with this message if the result is null. The
    // module returns its argument, so that happens only when the cache provider yields null.
    return Preconditions.checkNotNull(ToWatchModule.provideUnwatchedEpisodesSource(episodeCache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnwatchedEpisodesSource get() {
    return newInstance(episodeCache);
  }
}
