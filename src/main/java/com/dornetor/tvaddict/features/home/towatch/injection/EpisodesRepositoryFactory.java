/*
 * Dagger factory building a new UnwatchedEpisodeDataMapper on each get(), using the
 * StringFormatter that its provider yields at that moment.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.di.StringFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodesRepositoryFactory implements Factory<UnwatchedEpisodeDataMapper> {
  private final Provider<StringFormatter> stringFormatter;

  public EpisodesRepositoryFactory(Provider<StringFormatter> stringFormatter) {
    this.stringFormatter = stringFormatter;
  }

  public static EpisodesRepositoryFactory create(Provider<StringFormatter> stringFormatter) {
    return new EpisodesRepositoryFactory(stringFormatter);
  }

  /**
   * The provider is asked on every call, so whether two mappers share a formatter depends on how
   * that provider is scoped.
   */
  public static UnwatchedEpisodeDataMapper newInstance(Provider<StringFormatter> stringFormatter) {
    return new UnwatchedEpisodeDataMapper(stringFormatter.get());
  }

  @Override
  public UnwatchedEpisodeDataMapper get() {
    return newInstance(stringFormatter);
  }
}
