package com.dornetor.tvaddict.features.actors;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// Ignores the emitted item and always returns the given source.
public final class PassThroughFunction implements Function {
  private final Observable source;

  public PassThroughFunction(Observable source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object item) throws Exception {
    return source;
  }
}
