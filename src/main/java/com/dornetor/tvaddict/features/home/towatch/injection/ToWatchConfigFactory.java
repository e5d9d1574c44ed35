/*
 * Dagger factory creating a new ToWatchConfig on every get(). Because the factory keeps no state,
 * create() returns one shared instance of it.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;

public final class ToWatchConfigFactory implements Factory<ToWatchConfig> {
  private static final ToWatchConfigFactory INSTANCE = new ToWatchConfigFactory();

  public static ToWatchConfigFactory create() {
    return INSTANCE;
  }

  public static ToWatchConfig newInstance() {
    return new ToWatchConfig();
  }

  @Override
  public ToWatchConfig get() {
    return newInstance();
  }
}
