/*
 * Builds an ImageRepository from an ImageApi and a TokenProvider: get() passes the stored module
 * and both providers to the static proxy, which resolves them and calls the module's
 * provideImageRepository. The null check makes a null repository fail at once instead of reaching
 * the code that asked for it. Nothing is kept between calls, so every request resolves both
 * providers again.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.image.ImageApi;
import com.dornetor.tvaddict.api.image.ImageRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EpisodeFactory implements Factory<ImageRepository> {
  private final AppModule module;

  private final Provider<ImageApi> imageApiProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  public EpisodeFactory(AppModule module, Provider<ImageApi> imageApiProvider,
  Provider<TokenProvider> tokenProviderProvider) {
    this.module = module;
    this.imageApiProvider = imageApiProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public ImageRepository get() {
    return proxyProvideImageRepository(module, imageApiProvider, tokenProviderProvider);
  }

  public static EpisodeFactory create(AppModule module, Provider<ImageApi> imageApiProvider,
      Provider<TokenProvider> tokenProviderProvider) {
    return new EpisodeFactory(module, imageApiProvider, tokenProviderProvider);
  }

  public static ImageRepository proxyProvideImageRepository(AppModule instance,
      Provider<ImageApi> imageApiProvider, Provider<TokenProvider> tokenProviderProvider) {
    // Resolution order is image API first, then token provider; both are fetched per request.
    return provideImageRepository(instance, imageApiProvider.get(), tokenProviderProvider.get());
  }

  public static ImageRepository provideImageRepository(AppModule instance, ImageApi imageApi,
      TokenProvider tokenProvider) {
    return Preconditions.checkNotNull(instance.provideImageRepository(imageApi, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
