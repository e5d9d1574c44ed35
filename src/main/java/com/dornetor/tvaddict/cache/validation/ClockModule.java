/*
 * Binds concrete types to their interfaces and supplies two hour counts: 24 per day and 24 * 14 =
 * 336 per two weeks.
 */
package com.dornetor.tvaddict.cache.validation;

public class ClockModule {
  private static final int HOURS_PER_DAY = 24;
  private static final int HOURS_PER_TWO_WEEKS = HOURS_PER_DAY * 14;

  static ValidityStore bindFactory(ValidityStoreImpl syncStore) {
    return syncStore;
  }

  static Clock bindClock(SystemClock clock) {
    return clock;
  }

  static int hoursPerDay() {
    return HOURS_PER_DAY;
  }

  static int hoursPerTwoWeeks() {
    return HOURS_PER_TWO_WEEKS;
  }
}
