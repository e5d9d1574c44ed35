/*
 * Supplies a TvdbApi by calling the held module's provideTvdbApi with no arguments; get() and the
 * static proxy lead to the same call, which runs on every request and throws NullPointerException
 * if the module returns null.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.tvdbv2.TvdbApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TvdbClientFactory implements Factory<TvdbApi> {
  private final AppModule module;

  public TvdbClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TvdbApi get() {
    return proxyProvideTvdbClient(module);
  }

  public static TvdbClientFactory create(AppModule module) {
    return new TvdbClientFactory(module);
  }

  public static TvdbApi proxyProvideTvdbClient(AppModule instance) {
    return provideTvdbClient(instance);
  }

  public static TvdbApi provideTvdbClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTvdbApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
