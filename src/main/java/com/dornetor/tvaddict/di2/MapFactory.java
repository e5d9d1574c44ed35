/*
 * Builds a Cache<Integer, Download> on demand. get() resolves the ClientApiContract provider and
 * passes the result to AppModule.provideWeakCache, so every call yields a new WeakCache unless the
 * caller memoizes this factory.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.cache.weak.Cache;
import com.dornetor.tvaddict.di.modules.Download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.example.app.client.ClientApiContract;

public final class MapFactory implements Factory<Cache<Integer, Download>> {
  private final Provider<ClientApiContract> clientApiProvider;

  public MapFactory(Provider<ClientApiContract> clientApiProvider) {
    this.clientApiProvider = clientApiProvider;
  }

  @Override
  public Cache<Integer, Download> get() {
    return proxyProvideWeakCache(clientApiProvider);
  }

  public static MapFactory create(Provider<ClientApiContract> clientApiProvider) {
    return new MapFactory(clientApiProvider);
  }

  public static Cache<Integer, Download> provideWeakCache(ClientApiContract cache) {
    // checkNotNull turns a null result from the module into a NullPointerException with the given
    // message instead of returning null.
    return Preconditions.checkNotNull(AppModule.provideWeakCache(cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Cache<Integer, Download> proxyProvideWeakCache(Provider<ClientApiContract> clientApiProvider) {
    return provideWeakCache(clientApiProvider.get());
  }
}
