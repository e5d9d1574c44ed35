/*
 * Wraps SeriesDetailsModule.provideSecondCount as a Dagger Factory of Integer: get() delegates to
 * provideInstance, which calls the int proxy and boxes its result.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import dagger.internal.Factory;

public final class SecondCountFactory implements Factory<Integer> {
  private final SeriesDetailsModule module;

  public SecondCountFactory(SeriesDetailsModule module) {
    this.module = module;
  }

  public static SecondCountFactory create(SeriesDetailsModule module) {
    return new SecondCountFactory(module);
  }

  public static Integer provideInstance(SeriesDetailsModule module) {
    return proxySecondCount(module);
  }

  /**
   * Returns the module's primitive value, which SeriesDetailsModule itself sets to 2.
   */
  public static int proxySecondCount(SeriesDetailsModule module) {
    return module.provideSecondCount();
  }

  @Override public Integer get() {
    return provideInstance(module);
  }
}
