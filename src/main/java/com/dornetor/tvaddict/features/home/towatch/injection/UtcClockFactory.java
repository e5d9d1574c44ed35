package com.dornetor.tvaddict.features.home.towatch.injection;

import e.c.b_2;

public final class UtcClockFactory implements b_2<UtcClock> {
  private static final UtcClockFactory INSTANCE = new UtcClockFactory();

  public static UtcClockFactory create() {
    return INSTANCE;
  }

  /**
   * Creates a new UtcClock, and with it a new Calendar, on every call.
   */
  public static UtcClock newInstance() {
    return new UtcClock();
  }

  @Override
  public UtcClock get() {
    return newInstance();
  }
}
