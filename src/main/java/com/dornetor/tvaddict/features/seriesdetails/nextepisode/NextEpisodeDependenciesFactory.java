package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import e.c.b_2;

import g.a.a_2;

public final class NextEpisodeDependenciesFactory implements b_2<NextEpisodeDependencies> {
  private final a_2<SeriesIds> sourceProvider;

  public NextEpisodeDependenciesFactory(
      a_2<SeriesIds> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static NextEpisodeDependenciesFactory create(
      a_2<SeriesIds> sourceProvider) {
    return new NextEpisodeDependenciesFactory(sourceProvider);
  }

  /**
   * Resolves sourceProvider once per call, so each get() yields a new NextEpisodeDependencies with
   * its own SeriesIds lookup.
   */
  public static NextEpisodeDependencies newInstance(a_2<SeriesIds> sourceProvider) {
    return new NextEpisodeDependencies(sourceProvider.get());
  }

  @Override
  public NextEpisodeDependencies get() {
    return newInstance(sourceProvider);
  }
}
