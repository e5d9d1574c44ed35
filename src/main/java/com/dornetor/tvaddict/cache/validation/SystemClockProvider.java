/*
 * Dagger factory with no state whose shared INSTANCE returns a brand-new SystemClock from every
 * get(); this class caches no clock.
 */
package com.dornetor.tvaddict.cache.validation;

import dagger.internal.Factory;

public final class SystemClockProvider implements Factory<SystemClock> {
  private static final SystemClockProvider INSTANCE = new SystemClockProvider();

  @Override
  public SystemClock get() {
    return newSystemClock();
  }

  public static SystemClockProvider create() {
    return INSTANCE;
  }

  public static SystemClock newSystemClock() {
    return new SystemClock();
  }
}
