/*
 * Produces the SeriesService for the component. It holds the AppModule and the providers for
 * SeriesEpisodesApi and TokenProvider. Each get() resolves both providers and calls
 * AppModule.provideSeriesService with the results. The factory itself does not cache, and
 * AppComponentImpl wraps it in DoubleCheck so the service is built once.
 */
package com.dornetor.tvaddict.di2;

import javax.inject.Provider;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<SeriesService> {
  private final AppModule module;

  private final Provider<SeriesEpisodesApi> seriesEpisodesApiProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  public PresenterFactory(AppModule module,
      Provider<SeriesEpisodesApi> seriesEpisodesApiProvider,
      Provider<TokenProvider> tokenProviderProvider) {
    this.module = module;
    this.seriesEpisodesApiProvider = seriesEpisodesApiProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public SeriesService get() {
    return proxyProvideSeriesService(module, seriesEpisodesApiProvider, tokenProviderProvider);
  }

  public static PresenterFactory create(AppModule module,
      Provider<SeriesEpisodesApi> seriesEpisodesApiProvider,
      Provider<TokenProvider> tokenProviderProvider) {
    return new PresenterFactory(module, seriesEpisodesApiProvider, tokenProviderProvider);
  }

  public static SeriesService provideSeriesService(AppModule instance,
      SeriesEpisodesApi episodesGateway, TokenProvider tokenProvider) {
    // A null result from the module method raises a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNull(instance.provideSeriesService(episodesGateway, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeriesService proxyProvideSeriesService(AppModule instance,
      Provider<SeriesEpisodesApi> seriesEpisodesApiProvider,
      Provider<TokenProvider> tokenProviderProvider) {
    // The providers are resolved only at this point, so creating the factory does not yet build
    // the SeriesEpisodesApi or the TokenProvider.
    return provideSeriesService(instance, seriesEpisodesApiProvider.get(), tokenProviderProvider.get());
  }
}
