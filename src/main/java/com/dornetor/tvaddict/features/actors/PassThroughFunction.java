package com.dornetor.tvaddict.features.actors;

import f.a.x.g_2;

// Ignores the emitted item and always returns the given source.
public final class PassThroughFunction implements g_2 {
  private final f.a.k_2 source;

  public PassThroughFunction(f.a.k_2 source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object item) throws Exception {
    return source;
  }
}
