/*
 * Supplies the current time in milliseconds; SystemClock is the implementation shown here.
 */
package com.dornetor.tvaddict.cache.validation;

public interface Clock {

  long currentMillis();
}
