package com.dornetor.tvaddict.features.home.todaysepisodes;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A function which ignores its input and always returns the same source.
 */
public final class PassThroughFunction implements Function {

  /** The source which is returned */
  private final Observable source;

  /**
   * @param source The source to be returned
   */
  public PassThroughFunction(Observable source) {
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
