/*
 * Dagger factory for the debounce interval: get() boxes the int that
 * ToWatchModule.provideDebounceMillis returns, 300. Because the factory keeps no state, create()
 * returns one shared factory.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;

public final class DebounceMillisFactory implements Factory<Integer> {
  private static final DebounceMillisFactory INSTANCE = new DebounceMillisFactory();

  public static DebounceMillisFactory create() {
    return INSTANCE;
  }

  public static Integer newInstance() {
    return proxyProvideDebounceMillis();
  }

  public static int proxyProvideDebounceMillis() {
    return ToWatchModule.provideDebounceMillis();
  }

  @Override
  public Integer get() {
    return newInstance();
  }
}
