package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import e.c.b_2;

import g.a.a_2;

public final class SeriesIdsFactory implements b_2<SeriesIds> {
  private final a_2<Integer> firstIdProvider;

  private final a_2<Integer> secondIdProvider;

  public SeriesIdsFactory(a_2<Integer> firstIdProvider, a_2<Integer> secondIdProvider) {
    this.firstIdProvider = firstIdProvider;
    this.secondIdProvider = secondIdProvider;
  }

  public static SeriesIdsFactory create(a_2<Integer> firstIdProvider,
      a_2<Integer> secondIdProvider) {
    return new SeriesIdsFactory(firstIdProvider, secondIdProvider);
  }

  public static SeriesIds newInstance(a_2<Integer> firstIdProvider,
      a_2<Integer> secondIdProvider) {
    // The providers yield Integer, so a null from either throws NullPointerException on unboxing
    // before SeriesIds is built.
    return new SeriesIds(firstIdProvider.get(), secondIdProvider.get());
  }

  @Override
  public SeriesIds get() {
    return newInstance(firstIdProvider, secondIdProvider);
  }
}
