/*
 * Clock returning System.currentTimeMillis(), the milliseconds since the Unix epoch, a count that
 * is the same in every time zone, UTC included.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class UtcClock implements Clock {
  private final Calendar calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
