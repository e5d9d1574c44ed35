/*
 * Dagger factory for TvdbEpisodeMapper. Each get() resolves a TimestampParser from its provider
 * and builds a new mapper around it, so this class shares no mapper between calls. It constructs
 * the mapper directly and has no null check, since new never yields null.
 */
package com.dornetor.tvaddict.data.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TvdbEpisodeMapperFactory implements Factory<TvdbEpisodeMapper> {
  private final Provider<TimestampParser> imageUrlResolverProvider;

  public TvdbEpisodeMapperFactory(Provider<TimestampParser> imageUrlResolverProvider) {
    this.imageUrlResolverProvider = imageUrlResolverProvider;
  }

  @Override
  public TvdbEpisodeMapper get() {
    return provideTvdbEpisodeMapper(imageUrlResolverProvider);
  }

  public static TvdbEpisodeMapperFactory create(
      Provider<TimestampParser> imageUrlResolverProvider) {
    return new TvdbEpisodeMapperFactory(imageUrlResolverProvider);
  }

  public static TvdbEpisodeMapper provideTvdbEpisodeMapper(
      Provider<TimestampParser> imageUrlResolverProvider) {
    return new TvdbEpisodeMapper(imageUrlResolverProvider.get());
  }
}
