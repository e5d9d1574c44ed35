/*
 * Dagger factory with no state for the value 24 from ClockModule.hoursPerDay. create() always
 * returns the one shared INSTANCE, and get() boxes the primitive result into an Integer.
 */
package com.dornetor.tvaddict.cache.validation;

import dagger.internal.Factory;

public final class HoursPerDayProvider implements Factory<Integer> {
  private static final HoursPerDayProvider INSTANCE = new HoursPerDayProvider();

  @Override
  public Integer get() {
    return provideHoursPerDay();
  }

  public static HoursPerDayProvider create() {
    return INSTANCE;
  }

  public static Integer provideHoursPerDay() {
    return proxyProvideHoursPerDay();
  }

  public static int proxyProvideHoursPerDay() {
    return ClockModule.hoursPerDay();
  }
}
