/*
 * Exposes the given AdMobLoader as an AdLoader after passing it to the module; the argument
 * itself, checked non-null, is what is returned.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdMobLoader;
import dagger.internal.Preconditions;

public final class AdLoaderFactory {
  public static AdLoader provideAdLoader(AdMobLoader adMobLoader) {
    AppModule.provideAdLoader(adMobLoader);
    return Preconditions.checkNotNull(adMobLoader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
