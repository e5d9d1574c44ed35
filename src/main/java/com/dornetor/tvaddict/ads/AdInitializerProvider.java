package com.dornetor.tvaddict.ads;

import android.content.Context;

import e.c.b_2;
import e.c.c_2;

public final class AdInitializerProvider implements b_2<AdInitializer> {
  /**
   * Delegates to AdModule. The message states that the result must not be null.
   */
  public static AdInitializer provideAdInitializer(Context context) {
    AdInitializer adInitializer = AdModule.provideAdInitializer(context);
    c_2.a(adInitializer, "Cannot return null from a non-@Nullable @Provides method");
    return adInitializer;
  }
}
