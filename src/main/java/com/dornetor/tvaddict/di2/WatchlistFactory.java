/*
 * Supplies an AuthApi from the held module's provideTrackerRepository, which takes no arguments;
 * get() goes through the static proxy on each call, nothing is cached, and a null return fails the
 * non-null check.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.api.auth.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchlistFactory implements Factory<AuthApi> {
  private final AppModule module;

  public WatchlistFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthApi get() {
    return proxyProvideAuthApi(module);
  }

  public static WatchlistFactory create(AppModule module) {
    return new WatchlistFactory(module);
  }

  public static AuthApi proxyProvideAuthApi(AppModule instance) {
    return provideAuthApi(instance);
  }

  public static AuthApi provideAuthApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackerRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
