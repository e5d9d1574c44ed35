/*
 * Dagger-style factory that builds a NextEpisodeDependencies from a SeriesIds provider on each
 * request.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextEpisodeDependenciesFactory implements Factory<NextEpisodeDependencies> {
  private final Provider<SeriesIds> sourceProvider;

  public NextEpisodeDependenciesFactory(
      Provider<SeriesIds> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static NextEpisodeDependenciesFactory create(
      Provider<SeriesIds> sourceProvider) {
    return new NextEpisodeDependenciesFactory(sourceProvider);
  }

  /**
   * Pulls one SeriesIds from the provider per call; sitting in the same package lets it reach the
   * package-private constructor.
   */
  public static NextEpisodeDependencies newInstance(Provider<SeriesIds> sourceProvider) {
    return new NextEpisodeDependencies(sourceProvider.get());
  }

  @Override
  public NextEpisodeDependencies get() {
    return newInstance(sourceProvider);
  }
}
