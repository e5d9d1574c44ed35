/*
 * Dagger factory creating a new UnwatchedSeriesFactory on each get(), with no dependencies;
 * create() returns one shared instance of this factory.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;

public final class ViewTrackerFactory implements Factory<UnwatchedSeriesFactory> {
  private static final ViewTrackerFactory INSTANCE = new ViewTrackerFactory();

  public static ViewTrackerFactory create() {
    return INSTANCE;
  }

  public static UnwatchedSeriesFactory newInstance() {
    return new UnwatchedSeriesFactory();
  }

  @Override
  public UnwatchedSeriesFactory get() {
    return newInstance();
  }
}
