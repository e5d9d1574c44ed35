/*
 * Dagger factory with no state for ClockModule.hoursPerTwoWeeks, which is 336. create() returns
 * the single shared INSTANCE, and provideHoursPerTwoWeeks autoboxes the int from the proxy method
 * into an Integer.
 */
package com.dornetor.tvaddict.cache.validation;

import dagger.internal.Factory;

public final class HoursPerTwoWeeksProvider implements Factory<Integer> {
  private static final HoursPerTwoWeeksProvider INSTANCE = new HoursPerTwoWeeksProvider();

  @Override
  public Integer get() {
    return provideHoursPerTwoWeeks();
  }

  public static HoursPerTwoWeeksProvider create() {
    return INSTANCE;
  }

  public static Integer provideHoursPerTwoWeeks() {
    return proxyProvideHoursPerTwoWeeks();
  }

  public static int proxyProvideHoursPerTwoWeeks() {
    return ClockModule.hoursPerTwoWeeks();
  }
}
