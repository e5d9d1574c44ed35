/*
 * Wraps SeriesDetailsModule.provideThirdCount as a Dagger Factory of Integer: get() delegates to
 * provideInstance, which calls the int proxy and boxes its result.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import dagger.internal.Factory;

public final class ThirdCountFactory implements Factory<Integer> {
  private final SeriesDetailsModule module;

  public ThirdCountFactory(SeriesDetailsModule module) {
    this.module = module;
  }

  public static ThirdCountFactory create(SeriesDetailsModule module) {
    return new ThirdCountFactory(module);
  }

  public static Integer provideInstance(SeriesDetailsModule module) {
    return proxyThirdCount(module);
  }

  /**
   * Returns the module's primitive value, which SeriesDetailsModule itself sets to 10.
   */
  public static int proxyThirdCount(SeriesDetailsModule module) {
    return module.provideThirdCount();
  }

  @Override public Integer get() {
    return provideInstance(module);
  }
}
