/*
 * Supplies the AdSource from AdModule, and fails through Preconditions.checkNotNull when the
 * module returns null rather than passing null to callers.
 */
package com.dornetor.tvaddict.ads;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AdSourceProvider {
  public static AdSource provideAdSource(Context context, AdInitializer adInitializer) {
    AdSource adSource = AdModule.provideAdSource(context, adInitializer);
    Preconditions.checkNotNull(adSource, "Cannot return null from a non-@Nullable @Provides method");
    return adSource;
  }
}
