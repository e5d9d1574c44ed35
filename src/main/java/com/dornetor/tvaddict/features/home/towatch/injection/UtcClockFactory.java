/*
 * Dagger factory creating a new UtcClock on each get(); create() returns one shared factory, since
 * the factory keeps no state.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;

public final class UtcClockFactory implements Factory<UtcClock> {
  private static final UtcClockFactory INSTANCE = new UtcClockFactory();

  public static UtcClockFactory create() {
    return INSTANCE;
  }

  public static UtcClock newInstance() {
    return new UtcClock();
  }

  @Override
  public UtcClock get() {
    return newInstance();
  }
}
