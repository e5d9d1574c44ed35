/*
 * Assembles an EpisodeService from three inputs, an EpisodeApi, a TokenProvider and a Logger, each
 * held as a Provider. get() forwards the module and the providers to proxyProvideEpisodeService,
 * which resolves them in that order and calls the module's provideEpisodeService.
 * provideEpisodeService rejects a null service with a NullPointerException. Nothing is cached, so
 * each request resolves all three providers and calls the module once more.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.episode.EpisodeApi;
import com.dornetor.tvaddict.api.episode.EpisodeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListServiceFactory implements Factory<EpisodeService> {
  private final AppModule module;

  private final Provider<EpisodeApi> episodeApiProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<Logger> loggerProvider;

  public ListServiceFactory(AppModule module, Provider<EpisodeApi> episodeApiProvider,
  Provider<TokenProvider> tokenProviderProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.episodeApiProvider = episodeApiProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EpisodeService get() {
    return proxyProvideEpisodeService(module, episodeApiProvider, tokenProviderProvider, loggerProvider);
  }

  public static ListServiceFactory create(AppModule module,
      Provider<EpisodeApi> episodeApiProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<Logger> loggerProvider) {
    return new ListServiceFactory(module, episodeApiProvider, tokenProviderProvider, loggerProvider);
  }

  public static EpisodeService proxyProvideEpisodeService(AppModule instance,
      Provider<EpisodeApi> episodeApiProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<Logger> loggerProvider) {
    // Arguments are evaluated left to right, so the API provider is asked first and the Logger
    // last; if an earlier provider throws, the later ones are never asked.
    return provideEpisodeService(instance, episodeApiProvider.get(), tokenProviderProvider.get(), loggerProvider.get());
  }

  public static EpisodeService provideEpisodeService(AppModule instance, EpisodeApi episodeApi,
      TokenProvider tokenProvider, Logger logger) {
    return Preconditions.checkNotNull(instance.provideEpisodeService(episodeApi, tokenProvider, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
