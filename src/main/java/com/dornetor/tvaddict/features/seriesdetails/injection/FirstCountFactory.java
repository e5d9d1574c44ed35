/*
 * Wraps SeriesDetailsModule.provideFirstCount as a Dagger Factory of Integer: get() delegates to
 * provideInstance, which calls the int proxy and boxes its result.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import dagger.internal.Factory;

public final class FirstCountFactory implements Factory<Integer> {
  private final SeriesDetailsModule module;

  public FirstCountFactory(SeriesDetailsModule module) {
    this.module = module;
  }

  public static FirstCountFactory create(SeriesDetailsModule module) {
    return new FirstCountFactory(module);
  }

  public static Integer provideInstance(SeriesDetailsModule module) {
    return proxyFirstCount(module);
  }

  /**
   * Returns the module's primitive value, which SeriesDetailsModule itself sets to 5.
   */
  public static int proxyFirstCount(SeriesDetailsModule module) {
    return module.provideFirstCount();
  }

  @Override public Integer get() {
    return provideInstance(module);
  }
}
