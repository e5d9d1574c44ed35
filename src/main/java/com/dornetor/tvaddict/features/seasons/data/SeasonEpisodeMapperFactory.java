/*
 * Creates a new SeasonEpisodeMapper on each get() call, resolving the StringFormatter provider at
 * that moment, so every mapper receives whatever instance the provider returns then.
 */
package com.dornetor.tvaddict.features.seasons.data;

import com.dornetor.tvaddict.di.StringFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonEpisodeMapperFactory implements Factory<SeasonEpisodeMapper> {
  private final Provider<StringFormatter> formatter;

  public SeasonEpisodeMapperFactory(Provider<StringFormatter> formatter) {
    this.formatter = formatter;
  }

  @Override
  public SeasonEpisodeMapper get() {
    return provideSeasonEpisodeMapper(formatter);
  }

  public static SeasonEpisodeMapperFactory create(Provider<StringFormatter> formatter) {
    return new SeasonEpisodeMapperFactory(formatter);
  }

  public static SeasonEpisodeMapper provideSeasonEpisodeMapper(Provider<StringFormatter> formatter) {
    // The mapper constructor is package-private, so this factory must stay in the same package as
    // SeasonEpisodeMapper.
    return new SeasonEpisodeMapper(formatter.get());
  }
}
