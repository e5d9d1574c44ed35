/*
 * Supplies the AdInitializer from AdModule, and throws via Preconditions.checkNotNull if the
 * module returns null rather than handing null on.
 */
package com.dornetor.tvaddict.ads;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AdInitializerProvider {
  public static AdInitializer provideAdInitializer(Context context) {
    AdInitializer adInitializer = AdModule.provideAdInitializer(context);
    Preconditions.checkNotNull(adInitializer, "Cannot return null from a non-@Nullable @Provides method");
    return adInitializer;
  }
}
