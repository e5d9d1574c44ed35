/*
 * Supplies the debounce interval as a boxed Integer from one shared stateless instance; get()
 * passes through two static helpers to SeasonsDefaults.getDebounceMillis().
 */
package com.dornetor.tvaddict.features.seasons.data;

import dagger.internal.Factory;

public final class DebounceMillisFactory implements Factory<Integer> {
  private static final DebounceMillisFactory INSTANCE = new DebounceMillisFactory();

  @Override
  public Integer get() {
    return proxyProvideDebounceMillis();
  }

  public static DebounceMillisFactory create() {
    return INSTANCE;
  }

  public static Integer proxyProvideDebounceMillis() {
    return provideDebounceMillis();
  }

  public static int provideDebounceMillis() {
    return SeasonsDefaults.getDebounceMillis();
  }
}
