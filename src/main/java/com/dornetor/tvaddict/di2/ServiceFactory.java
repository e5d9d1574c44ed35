/*
 * Supplies ActorApi by calling AppModule.provideShowServiceGateway, which creates the REST
 * interface through TvdbServiceFactory. get() builds a new one on every call, and AppComponentImpl
 * memoizes it in actorApiProvider.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.api.actor.ActorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ActorApi> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActorApi get() {
    return proxyProvideShowServiceGateway(module);
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static ActorApi provideShowServiceGateway(AppModule instance) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideShowServiceGateway(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActorApi proxyProvideShowServiceGateway(AppModule instance) {
    return provideShowServiceGateway(instance);
  }
}
