package com.dornetor.tvaddict.features.home.towatch;

import f.a.k_2;
import f.a.x.g_2;

// Maps every incoming item to the observable given at construction.
public final class ProvideSelfFunction implements g_2 {
  private final k_2 observable;

  public ProvideSelfFunction(k_2 observable) {
    this.observable = observable;
  }

  @Override
  public final Object apply(Object ignored) throws Exception {
    return observable;
  }
}
