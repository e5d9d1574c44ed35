package com.dornetor.tvaddict.ads;

import android.content.Context;

import e.c.b_2;
import e.c.c_2;

public final class AdSourceProvider implements b_2<AdSource> {
  /**
   * Delegates to AdModule. The message states that a null AdSource is not allowed here.
   */
  public static AdSource provideAdSource(Context context, AdInitializer adInitializer) {
    AdSource adSource = AdModule.provideAdSource(context, adInitializer);
    c_2.a(adSource, "Cannot return null from a non-@Nullable @Provides method");
    return adSource;
  }
}
