/*
 * Reads the current epoch time in milliseconds from a new UTC calendar on each call.
 */
package com.dornetor.tvaddict.cache.validation;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class SystemClock implements Clock {

  @Override
  public long currentMillis() {
    return GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
  }
}
