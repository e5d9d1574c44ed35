package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.di.StringFormatter;

import e.c.b_2;

import g.a.a_2;

/**
 * Produces UnwatchedEpisodeDataMapper despite its name. Each get() asks stringFormatter again and
 * builds a new mapper.
 */
public final class EpisodesRepositoryFactory implements b_2<UnwatchedEpisodeDataMapper> {
  private final a_2<StringFormatter> stringFormatter;

  public EpisodesRepositoryFactory(a_2<StringFormatter> stringFormatter) {
    this.stringFormatter = stringFormatter;
  }

  public static EpisodesRepositoryFactory create(a_2<StringFormatter> stringFormatter) {
    return new EpisodesRepositoryFactory(stringFormatter);
  }

  public static UnwatchedEpisodeDataMapper newInstance(a_2<StringFormatter> stringFormatter) {
    return new UnwatchedEpisodeDataMapper(stringFormatter.get());
  }

  @Override
  public UnwatchedEpisodeDataMapper get() {
    return newInstance(stringFormatter);
  }
}
