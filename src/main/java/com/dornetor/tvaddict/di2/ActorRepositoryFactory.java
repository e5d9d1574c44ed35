/*
 * Supplies an ActorRepository on demand by pulling an ActorApi and a TokenProvider from their
 * providers and handing both to the module's provideActorRepository, rejecting a null result. The
 * instance path (create, then get) and the static path (provideActorRepository with ready objects)
 * end in the same null-checked module call. Nothing is cached here, so each get() asks both
 * providers and the module again.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.api.actor.ActorApi;
import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActorRepositoryFactory implements Factory<ActorRepository> {
  private final AppModule module;

  private final Provider<ActorApi> actorApiProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  public ActorRepositoryFactory(AppModule module, Provider<ActorApi> actorApiProvider,
  Provider<TokenProvider> tokenProviderProvider) {
    this.module = module;
    this.actorApiProvider = actorApiProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public ActorRepository get() {
    return proxyProvideActorRepository(module, actorApiProvider, tokenProviderProvider);
  }

  public static ActorRepositoryFactory create(AppModule module, Provider<ActorApi> actorApiProvider,
      Provider<TokenProvider> tokenProviderProvider) {
    return new ActorRepositoryFactory(module, actorApiProvider, tokenProviderProvider);
  }

  public static ActorRepository proxyProvideActorRepository(AppModule instance,
      Provider<ActorApi> actorApiProvider, Provider<TokenProvider> tokenProviderProvider) {
    // Both providers are resolved here, actor API first, at the moment of each request rather than
    // at construction.
    return provideActorRepository(instance, actorApiProvider.get(), tokenProviderProvider.get());
  }

  public static ActorRepository provideActorRepository(AppModule instance, ActorApi actorApi,
      TokenProvider tokenProvider) {
    return Preconditions.checkNotNull(instance.provideActorRepository(actorApi, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
