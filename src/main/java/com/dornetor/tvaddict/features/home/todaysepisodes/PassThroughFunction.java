package com.dornetor.tvaddict.features.home.todaysepisodes;

import f.a.k_2;
import f.a.x.g_2;

/**
 * A function which ignores its input and always returns the same source.
 */
public final class PassThroughFunction implements g_2 {

  /** The source which is returned */
  private final k_2 source;

  /**
   * @param source The source to be returned
   */
  public PassThroughFunction(k_2 source) {
    this.source = source;
  }

  /**
   * Ignores the input, so every upstream item maps to the same source.
   */
  @Override
  public final Object apply(Object o) throws Exception {
    return source;
  }
}
