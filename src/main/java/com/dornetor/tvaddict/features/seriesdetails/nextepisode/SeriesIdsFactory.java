/*
 * Dagger-style factory that builds a SeriesIds from two Integer providers on every request.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesIdsFactory implements Factory<SeriesIds> {
  /**
   * The first provider feeds the constructor's first argument, seriesCount, and the second feeds
   * episodeCount; both share a type, so swapped wiring still compiles.
   */
  private final Provider<Integer> firstIdProvider;

  private final Provider<Integer> secondIdProvider;

  public SeriesIdsFactory(Provider<Integer> firstIdProvider, Provider<Integer> secondIdProvider) {
    this.firstIdProvider = firstIdProvider;
    this.secondIdProvider = secondIdProvider;
  }

  public static SeriesIdsFactory create(Provider<Integer> firstIdProvider,
      Provider<Integer> secondIdProvider) {
    return new SeriesIdsFactory(firstIdProvider, secondIdProvider);
  }

  public static SeriesIds newInstance(Provider<Integer> firstIdProvider,
      Provider<Integer> secondIdProvider) {
    // Unboxes both Integers, so a provider returning null throws NullPointerException here.
    return new SeriesIds(firstIdProvider.get(), secondIdProvider.get());
  }

  @Override
  public SeriesIds get() {
    return newInstance(firstIdProvider, secondIdProvider);
  }
}
