/*
 * Creates EpisodeNotificationMapper objects, each built around the TimestampParser that the
 * provider returns at creation time. The static create builds the factory, newInstance builds a
 * mapper directly, and get() delegates to newInstance.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import com.dornetor.tvaddict.data.remote.TimestampParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeNotificationDataSourceFactory implements
    Factory<EpisodeNotificationMapper> {
  private final Provider<TimestampParser> dataSourceProvider;

  public EpisodeNotificationDataSourceFactory(
      Provider<TimestampParser> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static EpisodeNotificationDataSourceFactory create(
      final Provider<TimestampParser> dataSourceProvider) {
    return new EpisodeNotificationDataSourceFactory(dataSourceProvider);
  }

  public static EpisodeNotificationMapper newInstance(
      Provider<TimestampParser> dataSourceProvider) {
    // A new mapper is constructed on every call; the parser is fetched from the provider at this
    // point.
    return new EpisodeNotificationMapper(dataSourceProvider.get());
  }

  @Override
  public EpisodeNotificationMapper get() {
    return newInstance(dataSourceProvider);
  }
}
