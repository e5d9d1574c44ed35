/*
 * Builds the SeriesSearchClient used for searching series. It keeps a SearchModule instance
 * because provideSearchRepository is an instance method. get resolves the search service and the
 * token provider, and the module wraps them in a new DefaultSeriesSearchClient.
 */
package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.search.SeriesSearchClient;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchApiProvider implements Factory<SeriesSearchClient> {
  /**
   * Needed to call the instance method provideSearchRepository; it is passed in rather than
   * created, so the caller decides which module object is used.
   */
  private final SearchModule module;
  private final Provider<SeriesSearchService> apiProvider;
  private final Provider<TokenProvider> tokenProviderProvider;

  public SearchApiProvider(SearchModule module, Provider<SeriesSearchService> apiProvider, Provider<TokenProvider> tokenProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  public static SearchApiProvider create(SearchModule module, Provider<SeriesSearchService> apiProvider, Provider<TokenProvider> tokenProviderProvider) {
    return new SearchApiProvider(module, apiProvider, tokenProviderProvider);
  }

  public static SeriesSearchClient provideSearchApi(SearchModule instance,
      Provider<SeriesSearchService> apiProvider, Provider<TokenProvider> tokenProviderProvider) {
    return proxyProvideSearchApi(instance, apiProvider.get(), tokenProviderProvider.get());
  }

  public static SeriesSearchClient proxyProvideSearchApi(SearchModule instance, SeriesSearchService api, TokenProvider tokenProvider) {
    // Throws NullPointerException with this message if the module returns null; the shown module
    // always returns a new client.
    return Preconditions.checkNotNull(instance.provideSearchRepository(api, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SeriesSearchClient get() {
    return provideSearchApi(module, apiProvider, tokenProviderProvider);
  }
}
