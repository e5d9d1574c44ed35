package com.dornetor.tvaddict.features.home.towatch;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// Maps every incoming item to the observable given at construction.
public final class ProvideSelfFunction implements Function {
  private final Observable observable;

  public ProvideSelfFunction(Observable observable) {
    this.observable = observable;
  }

  @Override
  public final Object apply(Object ignored) throws Exception {
    return observable;
  }
}
